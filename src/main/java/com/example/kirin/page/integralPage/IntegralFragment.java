/*
 * Shows a paged list of integral bill records of one type, given as vouchersType and also stored
 * in the arguments so a fragment the system rebuilds gets it back. init sets a white colour
 * through PublicUtils, wires the list and refresh layout, then asks for page 1. Load-more raises
 * page and refresh resets it to 1, both going through getDiscountInfo. Its callback replaces or
 * appends items, toggles the empty view, and turns load-more off once a page does not hold exactly
 * 10 records.
 */
package com.example.kirin.page.integralPage;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;

import com.example.kirin.R;
import com.example.kirin.base.BaseFragment;
import com.example.kirin.bean.IntegralBillInfoResultBean;
import com.example.kirin.util.PublicUtils;
import com.example.kirin.util.RetrofitUtil;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 积分
 */
public class IntegralFragment extends BaseFragment {
    @BindView(R.id.rl_empty)
    RelativeLayout rlEmpty;
    // 积分类型
    private int vouchersType;
    @BindView(R.id.refreshLayout)
    TwinklingRefreshLayout refreshLayout;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    private IntegralAdapter adapter;
    //当前页
    private int page = 1;

    public IntegralFragment(int vouchersType) {
        this.vouchersType = vouchersType;
        Bundle bundle = new Bundle();
        bundle.putInt("vouchersType", vouchersType);
        setArguments(bundle);
    }

    /**
     * Used when the system recreates the fragment; vouchersType is then read back from the
     * arguments in onCreate.
     */
    public IntegralFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fragment the system rebuilds gets its type back from the arguments.
        if (getArguments() != null) {
            vouchersType = getArguments().getInt("vouchersType");
        }
    }

    @Override
    protected int getContentResid() {
        return R.layout.fragment_integral;
    }

    @Override
    protected void init() {

        PublicUtils.setCorlor(getActivity(), getResources().getColor(R.color.white));
        //设置RecyclerView
        settingRecyclerView();
        //刷新数据
        getdata();
    }

    //刷新数据
    private void getdata() {
        getDiscountInfo();
    }

    //获取积分明细
    private void getDiscountInfo() {
        Map<String, String> map = new HashMap<>();
        // Both values go as strings: type 2 on the third page sends integral_type "2" and page_no
        // "3".
        map.put("integral_type", String.valueOf(vouchersType));
        map.put("page_no", String.valueOf(page));
        new RetrofitUtil().listIntegralBillInfo(map, new RetrofitUtil.onListener() {
            @Override
            public void OnListener(Object object) {
                IntegralBillInfoResultBean bean = (IntegralBillInfoResultBean) object;
                List<IntegralBillInfoResultBean.DataBean> data = bean.getData();
                // A null list finishes the refresh or load-more and leaves the current items in
                // place. Page 1 shows the empty view; a later page is asked for again on the next
                // load-more.
                if (null == data) {
                    if (page == 1) {
                        rlEmpty.setVisibility(View.VISIBLE);
                        refreshLayout.finishRefreshing();
                    } else {
                        page--;
                        refreshLayout.finishLoadmore();
                    }
                    return;
                }
                // Page 1 replaces the adapter's items; any later page appends to them.
                if (page == 1) {
                    if (data.size() != 0) {
                        rlEmpty.setVisibility(View.GONE);
                    } else {
                        rlEmpty.setVisibility(View.VISIBLE);
                    }
                    adapter.setmDatas(data);
                    refreshLayout.finishRefreshing();
                    // A first page without exactly 10 records is taken as the only page: pull-down
                    // is switched off here and load-more below, e.g. 7 records stop both, while 10
                    // keep load-more on for page 2.
                    if (data.size() != 10) {
                        refreshLayout.setEnableRefresh(false);
                    }
                } else {
                    adapter.addmDatas(data);
                    refreshLayout.finishLoadmore();
                }
                // Any page without exactly 10 records ends paging, e.g. page 3 with 4 records is
                // appended and load-more turns off.
                if (data.size() != 10) {
                    refreshLayout.setEnableLoadmore(false);
                }
            }
        });
    }

    //设置线性布局
    private void settingRecyclerView() {
        SimpleItemAnimator itemAnimator = (SimpleItemAnimator) rvList.getItemAnimator();
        // Change animations are turned off so updating items does not make their rows flash.
        itemAnimator.setSupportsChangeAnimations(false);
        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new IntegralAdapter();
        rvList.setAdapter(adapter);
        //刷新控件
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
                // page moves forward first so getDiscountInfo sends the next page number, e.g. 1
                // becomes 2 before the request.
                page++;
                getdata();
            }
        });
    }
}
