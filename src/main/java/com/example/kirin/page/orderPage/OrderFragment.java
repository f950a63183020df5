/*
 * Shows the orders of one status as a paged list and handles the actions on each row. listOrder
 * fetches a page of 10 for orderStatus and page. Page 1 replaces the adapter's data and later
 * pages are appended, and the refresh layout's pull and load-more callbacks set page before
 * calling it. A row tap opens OrderDetalTwoActivity with the order's sn. Row buttons arrive in
 * OnNumChangeListener, which picks cancel, open detail or confirm receipt from the order's main
 * status, and successful cancel or confirm requests post a MessageEvent on the default EventBus.
 */
package com.example.kirin.page.orderPage;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;

import com.example.kirin.R;
import com.example.kirin.base.BaseFragment;
import com.example.kirin.base.BaseRecyclerAdapter;
import com.example.kirin.bean.BaseResultBean;
import com.example.kirin.bean.OrderResultBean;
import com.example.kirin.dialog.DeleteDialog;
import com.example.kirin.evenbus.MessageEvent;
import com.example.kirin.interfac.setOnItemClickListener;
import com.example.kirin.interfac.setOnNumChangeListener;
import com.example.kirin.util.PublicUtils;
import com.example.kirin.util.RetrofitUtil;
import com.example.kirin.util.ToastUtil;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class OrderFragment extends BaseFragment implements BaseRecyclerAdapter.OnItemClickListener, setOnNumChangeListener {
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    private OrderAdapter adapter;
    @BindView(R.id.refreshLayout)
    TwinklingRefreshLayout refreshLayout;
    @BindView(R.id.rl_empty)
    RelativeLayout rlEmpty;
    /**
     * One-based page number shared by listOrder, the refresh callbacks and finishWithoutList; it
     * holds the page being requested or the last one loaded.
     */
    private int page = 1;
    private String orderStatus;

    public OrderFragment(){
    }

    /**
     * The status is also written into the arguments under "vouchersType", so onCreate can restore
     * it when the system recreates the fragment through the empty constructor, which sets nothing
     * itself.
     */
    public OrderFragment(String orderStatus){
        this.orderStatus=orderStatus;
        Bundle bundle=new Bundle();
        bundle.putString("vouchersType",orderStatus);
        setArguments(bundle);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            orderStatus = getArguments().getString("vouchersType");
        }
    }

    @Override
    protected int getContentResid() {
        return R.layout.fragment_order;
    }

    @Override
    protected void init() {
        PublicUtils.setCorlor(getActivity(), getResources().getColor(R.color.white));
        // getData runs before settingRecyclerView creates the adapter, which is why the response
        // handler checks adapter for null before using it.
        getData();
        settingRecyclerView();
    }

    public void getData() {
        page = 1;
        listOrder();
    }

    private void listOrder() {
        // Passes an empty first argument, then the status, the page and a page size of 10; the
        // callback gets the result as Object and casts it.
        new RetrofitUtil().listOrder("", orderStatus, page, 10, new RetrofitUtil.onListener() {
            @Override
            public void OnListener(Object result) {
                OrderResultBean bean = (OrderResultBean) result;
                if (bean == null) {
                    if (rlEmpty != null) {
                        rlEmpty.setVisibility(View.VISIBLE);
                    }
                    return;
                }
                OrderResultBean.DataBeanX data = bean.getData();
                if (data == null) {
                    if (rlEmpty != null) {
                        rlEmpty.setVisibility(View.VISIBLE);
                    }
                    finishWithoutList();
                    return;
                }
                List<OrderResultBean.DataBeanX.DataBean> datas = data.getData();
                // A missing inner list returns without touching the empty view; only the refresh
                // or load-more animation ends.
                if (datas == null) {
                    finishWithoutList();
                    return;
                }

                // On page 1 the empty view follows the list size: 0 items shows it and any other
                // count hides it.
                if (page == 1) {
                    if (datas.size() == 0) {
                        if (rlEmpty != null) {
                            rlEmpty.setVisibility(View.VISIBLE);
                        }
                    } else {
                        if (rlEmpty != null) {
                            rlEmpty.setVisibility(View.GONE);
                        }
                    }
                    if (adapter != null) {
                        // setmDatas replaces the whole list, and load-more is switched back on,
                        // undoing a short last page from an earlier load.
                        adapter.setmDatas(datas);
                        refreshLayout.finishRefreshing();
                        refreshLayout.setEnableLoadmore(true);
                    }
                } else {
                    if (adapter != null) {
                        // Appends to the list; for example, after a full first page, load-more
                        // sets page to 2 and these rows follow the first 10.
                        adapter.addmDatas(datas);
                        refreshLayout.finishLoadmore();
                    }
                }
                // The page size of 10 here must match the size passed to listOrder. A shorter page
                // is taken as the last one and turns load-more off until page 1 is loaded again.
                if (datas.size() != 10) {
                    if (refreshLayout != null) {
                        refreshLayout.setEnableLoadmore(false);
                    }
                }
            }
        });
    }

    /**
     * Ends the animation of a request that brought no list; a later page is asked for again on the
     * next load-more.
     */
    private void finishWithoutList() {
        if (refreshLayout == null) {
            return;
        }
        if (page == 1) {
            refreshLayout.finishRefreshing();
        } else {
            // Example: load-more raised page to 3; a response without a list sets it back to 2, so
            // the next load-more asks for 3 again.
            page--;
            refreshLayout.finishLoadmore();
        }
    }

    private void settingRecyclerView() {
        SimpleItemAnimator simpleItemAnimator = (SimpleItemAnimator) rvList.getItemAnimator();
        // With change animations off, rows are not cross-faded when the adapter notifies item
        // changes.
        simpleItemAnimator.setSupportsChangeAnimations(false);
        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new OrderAdapter();
        rvList.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        adapter.setOnBtnListener(this);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadmore(true);
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                page = 1;
                listOrder();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // page is raised before the request so listOrder sends the new value;
                // finishWithoutList lowers it again if no list comes back.
                page++;
                listOrder();
            }
        });
    }


    @Override
    public void onItemClick(int position, Object data) {
        // position indexes the adapter's current list; the detail screen receives the order only
        // through the "order_sn" extra.
        OrderResultBean.DataBeanX.DataBean dataBean = adapter.getmDatas().get(position);
        if (dataBean == null) {
            return;
        }
        startActivity(new Intent(getActivity(), OrderDetalTwoActivity.class).putExtra("order_sn", dataBean.getSn()));
    }

    @Override
    public void OnNumChangeListener(int num, int index) {
        // num is the button index the adapter reports and index is the row. Status 1 maps num 0 to
        // the cancel dialog and num 1 to the detail screen; status 4 with shop_status 0 opens the
        // receipt dialog; every other combination does nothing. Example: status 1, num 1 and
        // cancel_left_time 0 only shows a toast.
        OrderResultBean.DataBeanX.DataBean dataBean = adapter.getmDatas().get(index);
        if (dataBean == null) {
            ToastUtil.toast("订单出错了");
            return;
        }
        if (dataBean.getOrder_status_main() == 1) {
            if (num == 0) {
                deleteInvoice(index);
            } else if (num == 1) {
                if (dataBean.getCancel_left_time() != 0) {
                    startActivity(new Intent(getActivity(), OrderDetalTwoActivity.class).putExtra("order_sn", dataBean.getSn()));
                } else {
                    ToastUtil.toast("订单已过期");
                }
            }
        } else if (dataBean.getOrder_status_main() == 4) {
            if (dataBean.getShop_status() == 0) {
                confirmReceiptDialog(dataBean.getSn());
            }
        }
    }

    private void confirmReceipt(String sn) {
        Map<String, Object> map = new HashMap<>();
        map.put("order_sn", sn);
        new RetrofitUtil().confirmReceipt(map, new RetrofitUtil.onListener() {
            @Override
            public void OnListener(Object result) {
                BaseResultBean bean = (BaseResultBean) result;
                // A successful result reloads page 1 and posts "confirmReceipt"; a null or failed
                // result shows nothing.
                if(bean!=null){
                    if(bean.isSuccess()){
                        page=1;
                        listOrder();
                        MessageEvent mMessageEvent = new MessageEvent();
                        mMessageEvent.setString("confirmReceipt");
                        EventBus.getDefault().post(mMessageEvent);
                    }
                }

            }
        });
    }

    private void confirmReceiptDialog(String sn) {
        // Only dialog index 0 goes on to confirmReceipt; any other index sends no request.
        new DeleteDialog().getDialog((AppCompatActivity) getActivity(), getResources().getString(R.string.delivery_of_goods), new setOnItemClickListener() {
            @Override
            public void OnItemClickListener(int index) {
                if (index == 0) {
                    confirmReceipt(sn);
                }
            }
        });
    }

    private void deleteInvoice(int index) {
        // The row index is captured here and read back in cancelOrder only after the user picks
        // index 0.
        new DeleteDialog().getDialog((AppCompatActivity) getActivity(), getResources().getString(R.string.cancellation_of_order), new setOnItemClickListener() {
            @Override
            public void OnItemClickListener(int position) {
                if (position == 0) {
                    cancelOrder(index);
                }

            }
        });
    }

    private void cancelOrder(int index) {
        // The order is looked up again when the user confirms, so it is whatever is at index in
        // the adapter's list at that moment.
        OrderResultBean.DataBeanX.DataBean dataBean = adapter.getmDatas().get(index);
        if (dataBean == null) {
            ToastUtil.toast("订单出错了");
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("order_sn", dataBean.getSn());
        map.put("reason", "");
        new RetrofitUtil(getFragmentManager()).cancelOrder(map, new RetrofitUtil.onListener() {
            @Override
            public void OnListener(Object result) {
                BaseResultBean bean = (BaseResultBean) result;
                if (bean == null) {
                    ToastUtil.toast("订单出错了");
                    return;
                }
                // The server message is toasted on success and on failure alike. Only success
                // posts "orderPayQuery" with orderPayType -1, and this handler does not reload the
                // list itself.
                ToastUtil.toast(bean.getMsg());
                if (!bean.isSuccess()) return;
                MessageEvent mMessageEvent = new MessageEvent();
                mMessageEvent.setString("orderPayQuery");
                mMessageEvent.setOrderPayType(-1);
                EventBus.getDefault().post(mMessageEvent);
            }
        });
    }
}
