/*
 * Binds customer records to item_customer_adapter rows, showing name, phone and car code, plus an
 * action label chosen by type. Each row's tap hands its position to the setOnDeleteListener, and
 * the screen decides from its own type what that position means. type is read when a row binds and
 * the listener when a row is tapped, so type should be set before the list fills.
 */
package com.example.kirin.page.customerPage;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.kirin.R;
import com.example.kirin.base.BaseRecyclerAdapter;
import com.example.kirin.bean.CustomerResultBean;
import com.example.kirin.interfac.setOnDeleteListener;

/**
 * 客户列表；点击一行回调 OnDeleteListener(position)，type 1 选择客户，2 拨打电话
 */
public class CustomerAdapter extends BaseRecyclerAdapter<CustomerResultBean.DataBean> {
    /**
     * Only 1 shows "选择"; the default 0 and any other value show "拨打".
     */
    private int type;
    private setOnDeleteListener onDeleteListener;

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_customer_adapter, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBind(RecyclerView.ViewHolder holder, final int RealPosition, CustomerResultBean.DataBean bean) {
        if (holder instanceof MyHolder) {
            ((MyHolder) holder).tv_name.setText(bean.getSuser_name());
            ((MyHolder) holder).tv_phone.setText(bean.getSuser_phone());
            ((MyHolder) holder).tv_car.setText(bean.getSuser_car_code());
            ((MyHolder) holder).tv_action.setText(type == 1 ? "选择" : "拨打");
            // A fresh listener is set on every bind, so a recycled row reports the position it was
            // last bound to.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With no listener set, taps do nothing.
                    if (onDeleteListener != null) {
                        onDeleteListener.OnDeleteListener(RealPosition);
                    }
                }
            });
        }
    }

    class MyHolder extends Holder {
        TextView tv_name;
        TextView tv_phone;
        TextView tv_car;
        TextView tv_action;

        public MyHolder(View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_phone = itemView.findViewById(R.id.tv_phone);
            tv_car = itemView.findViewById(R.id.tv_car);
            tv_action = itemView.findViewById(R.id.tv_action);
        }
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setOnDeleteListener(setOnDeleteListener onDeleteListener) {
        this.onDeleteListener = onDeleteListener;
    }
}
