/*
 * Binds goods search results into cards, inflating the grid or the linear item layout according to
 * manage. Each card shows its thumbnail, price and name. Goods with a nonzero activity id also
 * show the activity name as a tag and a WebView countdown built from the activity end time and
 * available quantity; other goods hide both. TireActivity uses the default grid layout and feeds
 * pages in through setmDatas and addmDatas.
 */
package com.example.kirin.page.shoppingPage;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.kirin.R;
import com.example.kirin.base.BaseRecyclerAdapter;
import com.example.kirin.bean.SearchSpuGoodsResultBean;
import com.example.kirin.page.homePage.FlowAdapter;
import com.example.kirin.util.BindImageUtils;
import com.example.kirin.util.WebViewSettingUtil;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

import org.raphets.roundimageview.RoundImageView;

public class TireAdapter extends BaseRecyclerAdapter<SearchSpuGoodsResultBean.DataBeanX.DataBean> {

    /**
     * Only onCreate reads this, so a change affects holders created afterwards, while existing
     * holders keep their layout.
     */
    private boolean manage = true;
    private Context context;

    public boolean isManage() {
        return manage;
    }

    public void setManage(boolean manage) {
        this.manage = manage;
    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        // Kept for onBind, which passes it to FlowAdapter.
        context = parent.getContext();
        View inflate;
        if (manage) {
            inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tire_grid_layout, parent, false);
        } else {
            inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tire_linear_layout, parent, false);
        }
        return new MyHolder(inflate);
    }

    @Override
    public void onBind(RecyclerView.ViewHolder holder, int pos, SearchSpuGoodsResultBean.DataBeanX.DataBean entity) {
        if (holder instanceof MyHolder) {
            MyHolder myHolder = (MyHolder) holder;

            BindImageUtils.displayImage(myHolder.img_tire, entity.getThumbnail());

            // The price is shown through String.valueOf without further formatting.
            myHolder.tv_money.setText(String.valueOf(entity.getPrice()));
            myHolder.tv_title.setText(entity.getName());

            // Both branches set the visibility of the tag and the web view, so a recycled holder
            // never shows a previous item's activity.
            if (entity.getActivity_id() != 0) {

                myHolder.fl_type.setVisibility(View.VISIBLE);

                List<String> list = new ArrayList<>();
                list.add(entity.getActivity_name());
                // A new single-tag FlowAdapter is built on every bind.
                myHolder.fl_type.setAdapter(new FlowAdapter(context, list));

                myHolder.web_view.setVisibility(View.VISIBLE);
                // Each bind configures the web view again and loads the count_down_sm template
                // filled with this item's end time and quantity.
                new WebViewSettingUtil()
                        .settingWeb(myHolder.web_view)
                        .loadHtml(WebViewSettingUtil.count_down_sm,
                                entity.getActivity_end_datetime(),
                                String.valueOf(entity.getEnable_quantity()));

            } else {
                myHolder.fl_type.setVisibility(View.GONE);
                myHolder.web_view.setVisibility(View.GONE);
            }

        }
    }

    class MyHolder extends Holder {
        private RoundImageView img_tire;
        private TextView tv_title;
        private TextView tv_money;
        private TextView tv_money_point;
        TagFlowLayout fl_type;
        WebView web_view;

        /**
         * One holder class serves both layouts, so both must supply the views that onBind uses.
         */
        public MyHolder(View inflateView) {
            super(inflateView);
            img_tire = (RoundImageView) inflateView.findViewById(R.id.img_tire);
            tv_title = inflateView.findViewById(R.id.tv_title);
            tv_money = inflateView.findViewById(R.id.tv_money);
            tv_money_point = inflateView.findViewById(R.id.tv_money_point);
            fl_type = inflateView.findViewById(R.id.fl_type);
            web_view = inflateView.findViewById(R.id.web_view);
        }
    }
}
