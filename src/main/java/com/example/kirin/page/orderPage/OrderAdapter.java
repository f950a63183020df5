/*
 * Binds order rows: each row shows the order number, a status label, a nested list of its SKUs,
 * the total and up to three action buttons, all chosen from the order's main status. Button taps
 * are not handled here; setBtn forwards them with a button code and the row position to the
 * listener given through setOnBtnListener, and nothing fires if none is set.
 */
package com.example.kirin.page.orderPage;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.kirin.R;
import com.example.kirin.base.BaseRecyclerAdapter;
import com.example.kirin.bean.OrderResultBean;
import com.example.kirin.interfac.setOnNumChangeListener;

/**
 * 订单列表；按钮回调 OnNumChangeListener(num, position)：0 取消订单，1 去支付，2 确认收货
 */
public class OrderAdapter extends BaseRecyclerAdapter<OrderResultBean.DataBeanX.DataBean> {
    /**
     * Indexed directly by order_status_main; index 0 is a placeholder so the codes 1 to 6 map
     * straight onto labels, and codes 3 and 4 share one label.
     */
    private static final String[] STATUS = {"", "待付款", "待发货", "卖家已发货", "卖家已发货", "交易成功", "交易关闭"};
    private setOnNumChangeListener onBtnListener;

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_adapter, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBind(RecyclerView.ViewHolder holder, final int RealPosition, OrderResultBean.DataBeanX.DataBean bean) {
        if (holder instanceof MyHolder) {
            final MyHolder myHolder = (MyHolder) holder;
            int status = bean.getOrder_status_main();
            myHolder.tv_order_sn.setText("订单编号：" + bean.getSn());
            // The bounds check turns status 0, negatives and codes of 7 or more into an empty
            // label instead of an ArrayIndexOutOfBoundsException; for example status 5 reads
            // STATUS[5].
            myHolder.tv_order_status.setText(status > 0 && status < STATUS.length ? STATUS[status] : "");
            // The nested adapter lives in the holder, so each bind only swaps its data.
            myHolder.adapter.setmDatas(bean.getSku_list());
            myHolder.tv_order_total.setText("合计：¥" + bean.getOrder_price());
            // Cancel and pay appear together, and only for status 1.
            myHolder.tv_cancel.setVisibility(status == 1 ? View.VISIBLE : View.GONE);
            myHolder.tv_pay.setVisibility(status == 1 ? View.VISIBLE : View.GONE);
            // Confirm needs both status 4 and shop_status 0; status 3 shows the same label but
            // never this button.
            myHolder.tv_confirm.setVisibility(status == 4 && bean.getShop_status() == 0 ? View.VISIBLE : View.GONE);
            // Listeners are reset on every bind because holders are recycled and the captured
            // position must match the row now shown.
            setBtn(myHolder.tv_cancel, 0, RealPosition);
            setBtn(myHolder.tv_pay, 1, RealPosition);
            setBtn(myHolder.tv_confirm, 2, RealPosition);
            // 点商品列表与点整行一样进入订单详情
            myHolder.adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(int position, Object data) {
                    // Delegating to performClick keeps row-tap handling in one place; if itemView
                    // has no click listener, the tap does nothing.
                    myHolder.itemView.performClick();
                }
            });
        }
    }

    /**
     * The listener field is read at click time, not when the button is bound, so setting it after
     * binding still takes effect.
     */
    private void setBtn(View view, final int num, final int position) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onBtnListener != null) {
                    onBtnListener.OnNumChangeListener(num, position);
                }
            }
        });
    }

    class MyHolder extends Holder {
        TextView tv_order_sn;
        TextView tv_order_status;
        TextView tv_order_total;
        TextView tv_cancel;
        TextView tv_pay;
        TextView tv_confirm;
        RecyclerView rv_list;
        OrderItemAdapter adapter;

        public MyHolder(View itemView) {
            super(itemView);
            tv_order_sn = itemView.findViewById(R.id.tv_order_sn);
            tv_order_status = itemView.findViewById(R.id.tv_order_status);
            tv_order_total = itemView.findViewById(R.id.tv_order_total);
            tv_cancel = itemView.findViewById(R.id.tv_cancel);
            tv_pay = itemView.findViewById(R.id.tv_pay);
            tv_confirm = itemView.findViewById(R.id.tv_confirm);
            rv_list = itemView.findViewById(R.id.rv_list);
            // Each holder gets its own vertical LinearLayoutManager and OrderItemAdapter once, at
            // creation, and onBind reuses them.
            rv_list.setLayoutManager(new LinearLayoutManager(itemView.getContext()));
            adapter = new OrderItemAdapter();
            rv_list.setAdapter(adapter);
        }
    }

    /**
     * Stores the single receiver for every button tap; a later call replaces the earlier one.
     */
    public void setOnBtnListener(setOnNumChangeListener onBtnListener) {
        this.onBtnListener = onBtnListener;
    }
}
