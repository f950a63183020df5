/*
 * Fills item_history_item_adapter rows with one goods entry each, showing its name and count; rows
 * take no clicks.
 */
package com.example.kirin.page.historyPage;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.kirin.R;
import com.example.kirin.base.BaseRecyclerAdapter;
import com.example.kirin.bean.HistoryQueryResultBean;

/**
 * 出入库批次里的商品：名称和数量
 */
public class HistoryItemAdapter extends BaseRecyclerAdapter<HistoryQueryResultBean.DataBean.GmodesBean> {
    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false so RecyclerView attaches the row itself while the
        // parent's layout params still apply.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_history_item_adapter, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBind(RecyclerView.ViewHolder holder, int RealPosition, HistoryQueryResultBean.DataBean.GmodesBean bean) {
        // The count is shown after an x, so a goods_num of 3 reads "x3"; holders of other types
        // are left untouched.
        if (holder instanceof MyHolder) {
            ((MyHolder) holder).tv_goods_name.setText(bean.getGoods_name());
            ((MyHolder) holder).tv_goods_num.setText("x" + bean.getGoods_num());
        }
    }

    /**
     * Looks up both text views once per inflated row, so binding does not search the tree again.
     */
    class MyHolder extends Holder {
        TextView tv_goods_name;
        TextView tv_goods_num;

        public MyHolder(View itemView) {
            super(itemView);
            tv_goods_name = itemView.findViewById(R.id.tv_goods_name);
            tv_goods_num = itemView.findViewById(R.id.tv_goods_num);
        }
    }
}
