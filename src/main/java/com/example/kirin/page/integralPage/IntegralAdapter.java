/*
 * Binds point or rebate records to item_integral_adapter rows, showing title, creation time and
 * signed amount; rows take no clicks.
 */
package com.example.kirin.page.integralPage;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.kirin.R;
import com.example.kirin.base.BaseRecyclerAdapter;
import com.example.kirin.bean.IntegralBillInfoResultBean;

/**
 * 积分 / 返利明细：名目、时间、变动数额
 */
public class IntegralAdapter extends BaseRecyclerAdapter<IntegralBillInfoResultBean.DataBean> {
    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        // Rows are inflated without attaching, so RecyclerView adds them itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_integral_adapter, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBind(RecyclerView.ViewHolder holder, int RealPosition, IntegralBillInfoResultBean.DataBean bean) {
        // A plus sign is added only for amounts above zero; negatives bring their own minus and
        // zero has none. So 20 shows "+20", -5 shows "-5" and 0 shows "0".
        if (holder instanceof MyHolder) {
            ((MyHolder) holder).tv_title.setText(bean.getTitle());
            ((MyHolder) holder).tv_time.setText(bean.getCreate_time_str());
            ((MyHolder) holder).tv_money.setText((bean.getAmount() > 0 ? "+" : "") + bean.getAmount());
        }
    }

    /**
     * Caches the three text views so each bind avoids findViewById.
     */
    class MyHolder extends Holder {
        TextView tv_title;
        TextView tv_time;
        TextView tv_money;

        public MyHolder(View itemView) {
            super(itemView);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_time = itemView.findViewById(R.id.tv_time);
            tv_money = itemView.findViewById(R.id.tv_money);
        }
    }
}
