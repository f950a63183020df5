/*
 * Shows a searchable, paged list of customers, then either hands the chosen one back to the caller
 * or dials its phone, depending on an int extra from the launching intent. init sets the title and
 * hint, sends the first request and builds the list. customer() is the one request path shared by
 * the search button, pull-to-refresh and load-more. Each request sends the shared page counter, a
 * page size of 10 and the search box text. Its callback replaces or appends rows and switches the
 * empty view, refresh and load-more on or off. Row events come back through OnDeleteListener,
 * which acts on the row at the given position.
 */
package com.example.kirin.page.customerPage;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.kirin.R;
import com.example.kirin.base.BaseActivity;
import com.example.kirin.bean.CustomerResultBean;
import com.example.kirin.bean.HistoryQueryRequestBean;
import com.example.kirin.interfac.setOnDeleteListener;
import com.example.kirin.util.PublicUtils;
import com.example.kirin.util.RetrofitUtil;
import com.example.kirin.util.StatusUtil;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import java.util.List;

public class CustomerActivity extends BaseActivity implements View.OnClickListener, setOnDeleteListener {
    @BindView(R.id.et_search_thing)
    EditText etSearchThing;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.refreshLayout)
    TwinklingRefreshLayout refreshLayout;
    @BindView(R.id.rl_empty)
    RelativeLayout rlEmpty;
    /**
     * 1-based page sent with each request: 1 means the rows are replaced, and any higher page
     * appends to them.
     */
    private int page=1;
    private CustomerAdapter adapter;
    private int type;//1 返回所选客户, 2 拨打客户电话

    @Override
    protected void init() {
        super.init();
        titleSetting();
        settingEditText();
        getdata();
        settingRecyclerView();

    }

    private void titleSetting() {
        setTitle(getIntent().getStringExtra("title"));
        findViewById(R.id.tv_address).setOnClickListener(this);
        setLeft("", R.mipmap.nav_button_back_black);
        // Falls back to -1 when the intent has no such extra, and then OnDeleteListener does
        // nothing for any row.
        type=getIntent().getIntExtra(StatusUtil.TYPE,-1);
    }

    private void settingEditText() {
        // The hint asks for a plate number, a customer name or a phone number.
        SpannableString s=new SpannableString("请输入车牌/客户姓名/手机号");
        etSearchThing.setHint(s);
        editJZEnter(etSearchThing);
    }

    @Override
    protected int getContentResid() {
        return R.layout.activity_customer;
    }

    private void getdata() {
        customer();
    }

    private void customer() {
        HistoryQueryRequestBean historyQueryRequestBean = new HistoryQueryRequestBean();
        historyQueryRequestBean.setPage(page);
        historyQueryRequestBean.setLimit(10);
        // The current box text goes with every request, load-more included, so later pages use the
        // same filter as long as the box is not edited in between.
        historyQueryRequestBean.setSearch(etSearchThing.getText().toString());
        new RetrofitUtil(getSupportFragmentManager()).customer(historyQueryRequestBean, new RetrofitUtil.onListener() {
            @Override
            public void OnListener(Object entity) {
                CustomerResultBean resultBean= (CustomerResultBean) entity;
                // A missing response or data list finishes the refresh or load-more, and a later
                // page is asked for again on the next load-more. A missing response on page 1
                // shows the empty view; a missing data list leaves the rows as they are.
                if (resultBean == null) {
                    if (page==1) {
                        rlEmpty.setVisibility(View.VISIBLE);
                        refreshLayout.finishRefreshing();
                    }else {
                        page--;
                        refreshLayout.finishLoadmore();
                    }
                    return;
                }
                List<CustomerResultBean.DataBean> data = resultBean.getData();
                if (data == null) {
                    if (page==1) {
                        refreshLayout.finishRefreshing();
                    }else {
                        page--;
                        refreshLayout.finishLoadmore();
                    }
                    return;
                }
                // Page 1 replaces the whole list and shows the empty view only for a zero-size
                // result.
                if (page==1) {
                    if (data.size()==0){
                        rlEmpty.setVisibility(View.VISIBLE);
                    }else {
                        rlEmpty.setVisibility(View.GONE);
                    }
                    adapter.setmDatas(data);
                    refreshLayout.finishRefreshing();
                    refreshLayout.setEnableLoadmore(true);
                    // A first page shorter than 10 rows also turns pull-to-refresh off.
                    if (data.size()!=10){
                        refreshLayout.setEnableRefresh(false);
                    }
                }else {
                    // Later pages are appended after the rows already shown.
                    adapter.addmDatas(data);
                    refreshLayout.finishLoadmore();
                }
                // A short page is treated as the last one, so load-more stays off until page 1 is
                // loaded again. A page of exactly 10 rows always allows one more request.
                if (data.size()!=10){
                    refreshLayout.setEnableLoadmore(false);
                }
            }
        });
    }

    private void settingRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        rvList.setLayoutManager(manager);
        adapter=new CustomerAdapter();
        adapter.setType(type);
        rvList.setAdapter(adapter);
        adapter.setOnDeleteListener(this);
        // Search resets to page 1, so its result replaces the list instead of being appended.
        tvSearch.setOnClickListener(v -> { page = 1; customer(); });
        // Pull-to-refresh starts off and load-more starts on; the callback changes both after each
        // response.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadmore(true);
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                page=1;
                customer();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // The counter moves before the request is sent, and the callback steps it back
                // when the response or its data list is missing.
                page++;
                customer();
            }
        });
    }

    /**
     * Only the tv_address view uses this listener (the search button has its own), so any click
     * here closes the screen.
     */
    @Override
    public void onClick(View v) {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields through CustomerActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    /**
     * Looks up the row at position in the adapter's data. With type 1 it returns that row to the
     * caller as the dataBean extra with RESULT_OK and closes the screen; with type 2 it dials the
     * row's phone number. Any other type, a null list or an out-of-range position does nothing.
     */
    @Override
    public void OnDeleteListener(int position) {
        List<CustomerResultBean.DataBean> datas = adapter.getmDatas();
        if (datas==null){
            return;
        }
        if (position>=0&&position<datas.size()){
            CustomerResultBean.DataBean dataBean = datas.get(position);
            if (type==1){
                Intent intent=new Intent();
                // putExtra with an object needs DataBean to be Serializable or Parcelable.
                intent.putExtra("dataBean",dataBean);
                setResult(RESULT_OK,intent);
                finish();
            }else if (type==2){
                PublicUtils.callPhone(this,dataBean.getSuser_phone());
            }
        }
    }
}
