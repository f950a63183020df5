/*
 * Shows a SKU's specs in the selection sheet, one row per spec. Each row shows the spec name as
 * its title and a TagFlowLayout holding the spec's single value as a pre-selected tag. Rows are
 * inflated in onCreate and filled in onBind. Tapping a tag only writes a log line.
 */
package com.example.kirin.page.commodityInfoPage;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.kirin.R;
import com.example.kirin.base.BaseRecyclerAdapter;
import com.example.kirin.bean.GoodsSkuDetailResultBean;
import com.example.kirin.util.L;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class CommodityInfoAdapter extends BaseRecyclerAdapter<GoodsSkuDetailResultBean.DataBean.SpecListBean> {
    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_commodity_info_adapter, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBind(RecyclerView.ViewHolder viewHolder, int position, GoodsSkuDetailResultBean.DataBean.SpecListBean data) {
        // Holders of any other type are left unfilled.
        if (!(viewHolder instanceof MyHolder))
            return;
        MyHolder holder = (MyHolder) viewHolder;
        holder.tv_title.setText(data.getSpec_name());
        // The tag adapter is attached on every bind, so a recycled holder shows its new spec's
        // value.
        List<String> mVals = new ArrayList<>();/*数据*/
        // Each spec carries exactly one value, so the tag list always has a single entry.
        mVals.add(data.getSpec_value()); /*增加一组数据*/
        TagAdapter<String> tagAdapter = new TagAdapter<String>(mVals) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                // Inflated with the row's flow layout as parent for layout params but not
                // attached, so the TagFlowLayout can add it itself.
                TextView tv = (TextView) LayoutInflater.from(parent.getContext()).inflate(R.layout.history_item,
                        holder.id_flowlayout, false);
                tv.setText(s);
                return tv;
            }
        };

        // Marks index 0, the only tag, as selected before the adapter is set, so it is drawn
        // selected from the start.
        tagAdapter.setSelectedList(0);
        holder.id_flowlayout.setAdapter(tagAdapter);

        holder.id_flowlayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {

                L.e("--------点击数据获取------");
                return false;
            }
        });

    }

    /**
     * Caches the title and flow layout lookups so rebinding a row avoids findViewById.
     */
    class MyHolder extends BaseRecyclerAdapter.Holder {
        TextView tv_title; //title
        TagFlowLayout id_flowlayout;

        public MyHolder(View itemView) {
            super(itemView);
            tv_title = itemView.findViewById(R.id.tv_title);
            id_flowlayout = itemView.findViewById(R.id.id_flowlayout);
        }
    }

}
