/*
 * Renders one history record per row, showing its time and item count and hosting a nested
 * RecyclerView whose HistoryItemAdapter lists the record's gmodes. The scan type picks the row
 * style. StatusUtil.MDRK rows read 入库, hide img_code and use base_color; all others read 出库 and
 * show img_code. Tapping a nested item opens InStoreActivity or OutOrderDetailActivity with the
 * record's batch_no and a form extra of HistoryFragment. context is captured in onCreate and read
 * by both the holder constructor and onBind.
 */
package com.example.kirin.page.historyPage;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.kirin.R;
import com.example.kirin.base.BaseRecyclerAdapter;
import com.example.kirin.bean.HistoryQueryResultBean;
import com.example.kirin.page.scanPage.inStorePage.InStoreActivity;
import com.example.kirin.page.scanPage.outStorePage.OutOrderDetailActivity;
import com.example.kirin.util.StatusUtil;

public class HistoryAdapter extends BaseRecyclerAdapter<HistoryQueryResultBean.DataBean> {

    /**
     * Set on every onCreate before the holder is built, so MyHolder's layout manager and onBind's
     * resource and startActivity calls get a non-null context.
     */
    private Context context;

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup viewGroup, int viewType) {
        context = viewGroup.getContext();
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_in_history,
                viewGroup,false);
        return new MyHolder(view);
    }

    @Override
    public void onBind(RecyclerView.ViewHolder viewHolder, int position, final HistoryQueryResultBean.DataBean data) {
        if (viewHolder instanceof MyHolder){
            MyHolder myHolder = (MyHolder) viewHolder;
            myHolder.tv_time.setText(data.getCreate_datetime());
            // Example: a total_num of 5 shows 共计：5条.
            myHolder.tv_total.setText("共计：" + data.getTotal_num() + "条");

            // Each holder builds its HistoryItemAdapter once, in its constructor. A rebind only
            // swaps that adapter's data and listener rather than creating a new adapter.
            HistoryItemAdapter adapter = (HistoryItemAdapter) myHolder.rv_list.getAdapter();
            adapter.setmDatas(data.getGmodes());

            if (data.getScan_type() == StatusUtil.MDRK){
                myHolder.img_code.setVisibility(View.GONE);
                myHolder.img_color.setBackgroundColor(context.getResources().getColor(R.color.base_color));
                myHolder.tv_name.setText("入库");

                // A new listener on each bind captures this row's data, so a recycled holder opens
                // the batch of the record it now shows.
                adapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(int position, Object item) {
                        context.startActivity(new Intent(context, InStoreActivity.class)
                                .putExtra("form","HistoryFragment")
                                .putExtra("batch_no",data.getBatch_no()));
                    }
                });


            }else {
                myHolder.img_code.setVisibility(View.VISIBLE);
                myHolder.img_color.setBackgroundColor(context.getResources().getColor(R.color.tv_004EA2));
                myHolder.tv_name.setText("出库");

                adapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(int position, Object item) {
                        context.startActivity(new Intent(context, OutOrderDetailActivity.class)
                                .putExtra("form","HistoryFragment")
                                .putExtra("batch_no",data.getBatch_no()));
                    }
                });
            }

        }
    }

    class MyHolder extends Holder{

        TextView tv_time,tv_total,tv_name;

        RecyclerView rv_list;

        HistoryItemAdapter adapter;

        ImageView img_code;
        ImageView img_color;

        public MyHolder(View itemView) {
            super(itemView);

            tv_time = (TextView) itemView.findViewById(R.id.tv_time);
            tv_total = (TextView) itemView.findViewById(R.id.tv_total);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);

            rv_list = (RecyclerView) itemView.findViewById(R.id.rv_list);

            img_code = (ImageView) itemView.findViewById(R.id.img_code);
            img_color = (ImageView) itemView.findViewById(R.id.img_color);

            LinearLayoutManager manager = new LinearLayoutManager(context,LinearLayoutManager.VERTICAL,false);
            rv_list.setLayoutManager(manager);
            adapter = new HistoryItemAdapter();
            rv_list.setAdapter(adapter);
        }
    }
}
