/*
 * Lists the goods of an order with one row per goods entry, showing its name and count. Each row
 * also holds a nested vertical list of that entry's bar codes, drawn by ItemInStoreAdapter. Each
 * holder creates its own nested adapter once, and binding only swaps that adapter's data.
 */
package com.example.kirin.page.scanPage.inStorePage;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.kirin.R;
import com.example.kirin.base.BaseRecyclerAdapter;
import com.example.kirin.bean.ScannerSubmitResultBean;

import java.util.List;

public class InStoreAdapter extends BaseRecyclerAdapter<ScannerSubmitResultBean.DataBean.GmodesBean> {

    /**
     * Set from the parent in onCreate before any holder is built, because the holder constructor
     * needs it for the nested layout manager.
     */
    private Context context;

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        // This assignment must come before new MyHolder below, or the nested LinearLayoutManager
        // would be built without a context.
        context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_in_store, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBind(RecyclerView.ViewHolder holder, int RealPosition, ScannerSubmitResultBean.DataBean.GmodesBean data) {
        MyHolder myHolder = (MyHolder) holder;
        // Reuses the nested adapter made in the holder constructor rather than creating one per
        // bind, so a recycled row keeps its adapter and only gets new bar codes.
        ItemInStoreAdapter adapter = (ItemInStoreAdapter) myHolder.rv_list.getAdapter();
        myHolder.tv_name.setText(data.getGoods_name());
        // Shows the count with a suffix; for example, 3 becomes "3条".
        myHolder.tv_number.setText(data.getGoods_num()+"条");
        List<ScannerSubmitResultBean.DataBean.GmodesBean.BarCodesBean> bar_codes = data.getBar_codes();
        adapter.setmDatas(bar_codes);
    }

    class MyHolder extends Holder {
        TextView tv_name, tv_number;
        RecyclerView rv_list;
        ItemInStoreAdapter adapter;

        public MyHolder(View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_number = itemView.findViewById(R.id.tv_number);
            rv_list = itemView.findViewById(R.id.rv_list);

            LinearLayoutManager layoutManager = new LinearLayoutManager(
                    context, RecyclerView.VERTICAL, false);
            rv_list.setLayoutManager(layoutManager);

            adapter = new ItemInStoreAdapter();
            rv_list.setAdapter(adapter);
        }
    }
}
