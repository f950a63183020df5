/*
 * Shows one bar code per row in the nested list inside each goods row of InStoreAdapter, with each
 * row holding a single text view.
 */
package com.example.kirin.page.scanPage.inStorePage;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.kirin.R;
import com.example.kirin.base.BaseRecyclerAdapter;
import com.example.kirin.bean.ScannerSubmitResultBean;

public class ItemInStoreAdapter extends BaseRecyclerAdapter<ScannerSubmitResultBean.DataBean.GmodesBean.BarCodesBean> {

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_item_in_store, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBind(RecyclerView.ViewHolder holder, int RealPosition, ScannerSubmitResultBean.DataBean.GmodesBean.BarCodesBean data) {
        MyHolder myHolder = (MyHolder) holder;
        // String.valueOf turns the bar code into text, so a numeric code is shown as digits and is
        // not taken as a resource id by setText.
        myHolder.tv_code.setText(String.valueOf(data.getBar_code()));
    }

    class MyHolder extends Holder {
        TextView tv_code;

        public MyHolder(View itemView) {
            super(itemView);
            tv_code = itemView.findViewById(R.id.tv_code);
        }
    }
}
