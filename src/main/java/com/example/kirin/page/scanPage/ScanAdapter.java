/*
 * Lists scanned outbound results in a RecyclerView, one row per bean with a text and a delete
 * icon. onCreate inflates item_scan_adapter into a MyHolder. onBind fills the text and wires the
 * delete icon to the listener passed to setOnDeleteListener, reporting the row's position.
 */
package com.example.kirin.page.scanPage;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.kirin.R;
import com.example.kirin.base.BaseRecyclerAdapter;
import com.example.kirin.bean.ScanOutboundResultBean;
import com.example.kirin.interfac.setOnDeleteListener;
import com.example.kirin.util.StatusUtil;

public class ScanAdapter extends BaseRecyclerAdapter<ScanOutboundResultBean.DataBean> {

    private setOnDeleteListener onDeleteListener;

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_scan_adapter, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBind(RecyclerView.ViewHolder holder, final int RealPosition, ScanOutboundResultBean.DataBean bean) {
        // Holders of any other type are left as they are.
        if (holder instanceof MyHolder) {

            // A bean whose enable_save equals StatusUtil.CANPUSH shows its goods name; any other
            // value shows its check message instead.
            if (bean.getEnable_save() == StatusUtil.CANPUSH) {
                ((MyHolder) holder).tv_name.setText(bean.getGoods_name());
            } else {
                ((MyHolder) holder).tv_name.setText(bean.getCheck_msg());
            }

            ((MyHolder) holder).img_delete.setOnClickListener(new View.OnClickListener() {
                // A new listener is set on every bind, so it reports the RealPosition of the
                // latest bind; for example, a row rebound at position 3 reports 3.
                @Override
                public void onClick(View v) {
                    // With no listener registered, taps on the delete icon do nothing.
                    if (onDeleteListener != null) {
                        onDeleteListener.OnDeleteListener(RealPosition);
                    }
                }
            });
        }
    }

    /**
     * Finds each row's two views once, when the row is inflated.
     */
    class MyHolder extends Holder {

        ImageView img_delete;
        TextView tv_name;

        public MyHolder(View itemView) {
            super(itemView);
            img_delete = itemView.findViewById(R.id.img_delete);
            tv_name = itemView.findViewById(R.id.tv_name);
        }
    }

    /**
     * The field is read when the icon is clicked, so a listener set later still applies to rows
     * already bound.
     */
    public void setOnDeleteListener(setOnDeleteListener onDeleteListener) {
        this.onDeleteListener = onDeleteListener;
    }
}
