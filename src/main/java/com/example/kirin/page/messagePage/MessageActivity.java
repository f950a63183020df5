/*
 * Shows the user's notice list ten items at a time. init sets the title bar, requests page 1 and
 * builds the RecyclerView with its refresh layout. The response callback fills MessageAdapter, so
 * settingRecyclerView must have created the adapter before a response is handled. The page field
 * is shared by the load-more listener, which steps it up before each request, and by noData, which
 * steps it back when a later page brings no list. A page shorter than ten items is read as the
 * last one and turns load-more off.
 */
package com.example.kirin.page.messagePage;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.kirin.R;
import com.example.kirin.base.BaseActivity;
import com.example.kirin.bean.ListNoticeResultBean;
import com.example.kirin.bean.UserInfoBean;
import com.example.kirin.util.RetrofitUtil;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息页
 */
public class MessageActivity extends BaseActivity implements View.OnClickListener {

    private ArrayList<UserInfoBean> list = new ArrayList<>();
    private MessageAdapter adapter;
    /**
     * 1-based number of the page to request next; only onRefresh resets it to 1.
     */
    private int page = 1;
    @BindView(R.id.refreshLayout)
    TwinklingRefreshLayout refreshLayout;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.rl_empty)
    RelativeLayout rlEmpty;

    @Override
    protected void init() {
        super.init();
        titleSetting();
        getdata();
        settingRecyclerView();
    }

    private void titleSetting() {
        setTitle("消息");
        // The back area is wired to this activity's onClick, which closes the page.
        findViewById(R.id.tv_address).setOnClickListener(this);
        setLeft("", R.mipmap.nav_button_back_black);
    }

    /**
     * 获取数据
     */
    private void getdata() {
        listNotice();
    }

    /**
     * 获取消息列表
     */
    private void listNotice() {
        RetrofitUtil retrofitUtil = new RetrofitUtil(getSupportFragmentManager());
        // The page size is fixed at 10, and the short-page checks below compare against the same
        // number.
        retrofitUtil.listNotice(page, 10, new RetrofitUtil.onListener() {
            @Override
            public void OnListener(Object object) {
                ListNoticeResultBean bean = (ListNoticeResultBean) object;
                // A null response, envelope or list is handled by noData, which ends the refresh
                // or load-more.
                if (bean == null) {
                    noData();
                    return;
                }
                ListNoticeResultBean.DataBeanX dataBeanX = bean.getData();
                if (dataBeanX == null) {
                    noData();
                    return;
                }
                List<ListNoticeResultBean.DataBeanX.DataBean> data = dataBeanX.getData();
                if (data == null) {
                    noData();
                    return;
                }
                // The first page replaces the adapter's list and shows the empty view only when it
                // has no items; later pages are appended.
                if (page == 1) {
                    if (data.size() == 0) {
                        rlEmpty.setVisibility(View.VISIBLE);
                    } else {
                        rlEmpty.setVisibility(View.GONE);
                    }
                    adapter.setmDatas(data);
                    refreshLayout.finishRefreshing();
                    if (data.size() != 10) {
                        refreshLayout.setEnableRefresh(false);
                    }
                } else {
                    adapter.addmDatas(data);
                    refreshLayout.finishLoadmore();
                }
                // For example, a page of 10 keeps load-more on, while a page of 7 marks the end
                // and disables it.
                if (data.size() != 10) {
                    refreshLayout.setEnableLoadmore(false);
                }
            }
        });
    }

    /**
     * An answer without a list shows the empty view only for page 1 and finishes the refresh.
     * On a later page it finishes the load-more and steps page back, so the next load-more asks
     * for the same page again.
     */
    private void noData() {
        if (page == 1) {
            rlEmpty.setVisibility(View.VISIBLE);
            refreshLayout.finishRefreshing();
        } else {
            page--;
            refreshLayout.finishLoadmore();
        }
    }

    /**
     * 设置recyclerView
     */
    private void settingRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        rvList.setLayoutManager(layoutManager);
        adapter = new MessageAdapter();
        rvList.setAdapter(adapter);
        // Pull-to-refresh starts off and is not switched on anywhere in this class, so after the
        // first page only load-more drives requests.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadmore(true);
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                page = 1;
                listNotice();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // Incremented before the request; if the answer carries no list, noData steps it
                // back.
                page++;
                listNotice();
            }
        });
    }

    @Override
    protected int getContentResid() {
        return R.layout.activity_message;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields to views in the content layout.
        ButterKnife.bind(this);
    }

    @Override
    public void onClick(View view) {
        finish();
    }
}
