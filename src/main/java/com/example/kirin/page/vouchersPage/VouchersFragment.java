/*
 * Loads coupons one page at a time for a single coupon type and used_status, and shows them in a
 * RecyclerView inside a TwinklingRefreshLayout. Pull-to-refresh resets page to 1, and that page
 * replaces the list. Load-more raises page, and its result is appended. The page field is shared
 * by the refresh listeners and the request callback, which steps it back when a later page returns
 * no data. An empty first page shows rlEmpty.
 */
package com.example.kirin.page.vouchersPage;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;

import com.example.kirin.R;
import com.example.kirin.base.BaseFragment;
import com.example.kirin.bean.CouponInfoResultBean;
import com.example.kirin.util.PublicUtils;
import com.example.kirin.util.RetrofitUtil;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VouchersFragment extends BaseFragment {

    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.refreshLayout)
    TwinklingRefreshLayout refreshLayout;
    @BindView(R.id.rl_empty)
    RelativeLayout rlEmpty;
    /**
     * Sent as used_status, the tab's status constant.
     */
    private int vouchersType;
    /**
     * Sent as coupon_type: 3 or 2, as VouchersActivity sets it.
     */
    private int ticketType;
    private VouchersAdapter adapter;
    /**
     * One-based page number, sent as page_no.
     */
    private int page = 1;

    /**
     * Both types also go into the arguments bundle, so onCreate can restore them when the system
     * recreates the fragment through the empty constructor.
     */
    public VouchersFragment(int vouchersType, int ticketType) {
        this.vouchersType = vouchersType;
        this.ticketType = ticketType;
        Bundle bundle = new Bundle();
        bundle.putInt("vouchersType", vouchersType);
        bundle.putInt("ticketType", ticketType);
        setArguments(bundle);
    }

    /**
     * Leaves both types at 0 until onCreate reads the arguments.
     */
    public VouchersFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fragment the system rebuilds gets its types back from the arguments.
        if (getArguments() != null) {
            vouchersType = getArguments().getInt("vouchersType");
            ticketType = getArguments().getInt("ticketType");
        }
    }

    @Override
    protected int getContentResid() {
        return R.layout.fragment_vouchers;
    }

    @Override
    protected void init() {
        PublicUtils.setCorlor(getActivity(), getResources().getColor(R.color.white));
        getData();
        settingRecyclerView();
    }

    private void getData() {
        // Argument order matters: ticketType is the coupon type and vouchersType is the used
        // status.
        listCouponInfo(ticketType, vouchersType);
    }

    /**
     * 查看优惠券列表
     */
    private void listCouponInfo(int couponType, int usedStatus) {
        Map<String, String> map = new HashMap<>();
        map.put("coupon_type", String.valueOf(couponType));
        map.put("used_status", String.valueOf(usedStatus));
        map.put("page_no", String.valueOf(page));
        // The page size of 10 matches the short-page test in the callback.
        map.put("page_size", String.valueOf(10));

        // Each request builds a new RetrofitUtil and gives it the fragment manager.
        RetrofitUtil retrofitUtil = new RetrofitUtil(getFragmentManager());
        retrofitUtil.listCouponInfoPage(map, new RetrofitUtil.onListener() {
            @Override
            public void OnListener(Object o) {
                CouponInfoResultBean couponInfoResultBean = (CouponInfoResultBean) o;

                if (couponInfoResultBean != null) {
                    List<CouponInfoResultBean.DataBean> data = couponInfoResultBean.getData();
                    if (data != null) {
                        // A first page replaces the list and turns load-more back on, undoing any
                        // stop left by an earlier short page.
                        if (page == 1){
                            if (data.size() == 0){
                                rlEmpty.setVisibility(View.VISIBLE);
                            }else {
                                rlEmpty.setVisibility(View.GONE);
                            }
                            adapter.setmDatas(data);
                            refreshLayout.finishRefreshing();
                            refreshLayout.setEnableLoadmore(true);
                        }else {
                            // Later pages are appended to the rows already shown.
                            adapter.addmDatas(data);
                            refreshLayout.finishLoadmore();
                        }
                        // A short page is taken as the last one. With 25 coupons the pages return
                        // 10, 10 and 5, and the third page disables load-more until page 1 again.
                        if (data.size() < 10){
                            refreshLayout.setEnableLoadmore(false);
                        }
                    }else {
                        // Missing data or a null result shows the empty view only on the first
                        // page. Later pages leave the list as it is and are asked for again on the
                        // next load-more. Either way the refresh or load-more is finished.
                        if (page == 1){
                            rlEmpty.setVisibility(View.VISIBLE);
                            refreshLayout.finishRefreshing();
                        }else {
                            page --;
                            refreshLayout.finishLoadmore();
                        }
                    }
                }else {
                    if (page == 1){
                        rlEmpty.setVisibility(View.VISIBLE);
                        refreshLayout.finishRefreshing();
                    }else {
                        page --;
                        refreshLayout.finishLoadmore();
                    }
                }
            }
        });
    }

    private void settingRecyclerView() {
        //局部刷新时不闪烁
        ((SimpleItemAnimator) rvList.getItemAnimator()).setSupportsChangeAnimations(false);
        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new VouchersAdapter();
        rvList.setAdapter(adapter);

        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadmore(true);
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // Refresh starts over from the first page, and the callback then replaces the
                // list.
                page = 1;
                getData();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // page rises before the request is sent. If the request returns no data, the
                // callback lowers it again.
                page ++;
                getData();
            }
        });
    }
}
