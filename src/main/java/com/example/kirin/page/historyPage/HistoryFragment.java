/*
 * Shows one tab of paged history records, 10 per request, filtered by type. init sends the page 1
 * request, then builds the list and refresh layout. The response callback fills or appends rows,
 * toggles the empty view, and finishes the refresh or load-more. page is shared by the callback
 * and the refresh listener: load-more increments it before requesting, refresh resets it to 1, and
 * a null result for a later page steps it back. Tapping a row opens InStoreActivity for MDRK
 * records or OutOrderDetailActivity for MDCK ones.
 */
package com.example.kirin.page.historyPage;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.example.kirin.R;
import com.example.kirin.base.BaseFragment;
import com.example.kirin.base.BaseRecyclerAdapter;
import com.example.kirin.bean.HistoryQueryRequestBean;
import com.example.kirin.bean.HistoryQueryResultBean;
import com.example.kirin.page.scanPage.inStorePage.InStoreActivity;
import com.example.kirin.page.scanPage.outStorePage.OutOrderDetailActivity;
import com.example.kirin.util.PublicUtils;
import com.example.kirin.util.RetrofitUtil;
import com.example.kirin.util.StatusUtil;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import java.util.List;

public class HistoryFragment extends BaseFragment implements BaseRecyclerAdapter.OnItemClickListener {

    @BindView(R.id.rv_list)
    RecyclerView rvList;

    @BindView(R.id.rl_empty)
    RelativeLayout rlEmpty;

    /**
     * Sent as quary_type; InOutHistoryActivity passes ALLKU, MDRK or MDCK.
     */
    private int type;

    /**
     * 1-based index of the most recently requested page.
     */
    private int page = 1;

    private HistoryAdapter adapter;

    @BindView(R.id.refreshLayout)
    TwinklingRefreshLayout refreshLayout;

    /**
     * Also stores type in the arguments, because a fragment rebuilt by the system is created
     * through the no-argument constructor.
     */
    public HistoryFragment(int type) {
        this.type = type;
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        setArguments(bundle);
    }

    public HistoryFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fragment the system rebuilds gets its type back from the arguments.
        if (getArguments() != null) {
            type = getArguments().getInt("type");
        }
    }

    @Override
    protected int getContentResid() {
        return R.layout.fragment_history;
    }

    @Override
    protected void init() {
        super.init();
        PublicUtils.setCorlor(getActivity(),getResources().getColor(R.color.white));
        // The request is sent before settingRecyclerView creates adapter, which the response
        // callback uses.
        getdata();
        settingRecyclerView();
    }



    private void getdata() {
        HistoryQueryRequestBean bean = new HistoryQueryRequestBean();
        // Page size 10; the callback treats any row count other than 10 as the last page.
        bean.setLimit(10);
        bean.setPage(page);
        bean.setQuary_type(type);
        new RetrofitUtil().historyQuery(bean, new RetrofitUtil.onListener() {
            @Override
            public void OnListener(Object data) {
                HistoryQueryResultBean bean = (HistoryQueryResultBean) data;
                // A null response or data list finishes the refresh or load-more, and a later page
                // is asked for again on the next load-more. A null response on page 1 shows the
                // empty view; a null data list leaves the rows unchanged.
                if (bean == null)
                {
                    if (page == 1){
                        rlEmpty.setVisibility(View.VISIBLE);
                        refreshLayout.finishRefreshing();
                    }else {
                        page -= 1;
                        refreshLayout.finishLoadmore();
                    }
                    return;
                }
                List<HistoryQueryResultBean.DataBean> list = bean.getData();
                if (list == null){
                    if (page == 1){
                        refreshLayout.finishRefreshing();
                    }else {
                        page -= 1;
                        refreshLayout.finishLoadmore();
                    }
                    return;
                }
                if (page == 1){
                    if (list.size() == 0) rlEmpty.setVisibility(View.VISIBLE);
                    else rlEmpty.setVisibility(View.GONE);

                    adapter.setmDatas(list);
                    refreshLayout.finishRefreshing();

                    // Example: a first page of 7 rows turns refresh off here and load-more off
                    // below, so no further requests are made.
                    if (list.size() != 10) refreshLayout.setEnableRefresh(false);
                }else {
                    adapter.addmDatas(list);
                    refreshLayout.finishLoadmore();
                }

                // Example: page 1 with 10 rows keeps load-more on, and page 2 with 4 rows is
                // appended and turns it off. If the last page has exactly 10 rows, one more
                // request returns 0 rows and then turns it off.
                if (list.size() != 10) refreshLayout.setEnableLoadmore(false);
            }
        });
    }

    private void settingRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(getContext(),LinearLayoutManager.VERTICAL,false);
        rvList.setLayoutManager(manager);
        adapter = new HistoryAdapter();
        rvList.setAdapter(adapter);
        adapter.setOnItemClickListener(this);

        // Refresh starts off and load-more on; getdata turns load-more off once a page comes back
        // with other than 10 rows.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadmore(true);
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                page = 1;
                getdata();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                page += 1;
                getdata();
            }
        });
    }

    @Override
    public void onItemClick(int position, Object data) {
        // position indexes the adapter's current list. Scan types other than MDRK and MDCK open
        // nothing.
        List<HistoryQueryResultBean.DataBean> mDatas = adapter.getmDatas();
        int scan_type = mDatas.get(position).getScan_type();
        if (scan_type == StatusUtil.MDRK){
            startActivity(new Intent(getActivity(), InStoreActivity.class)
                    .putExtra("form","HistoryFragment")
                    .putExtra("batch_no",mDatas.get(position).getBatch_no()));
        }else if(scan_type == StatusUtil.MDCK){
            startActivity(new Intent(getActivity(), OutOrderDetailActivity.class)
                    .putExtra("form","HistoryFragment")
                    .putExtra("batch_no",mDatas.get(position).getBatch_no()));
        }
    }
}
