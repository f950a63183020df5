/*
 * Turns product list items into cards for a RecyclerView, choosing a grid or a linear item layout
 * from the manage flag. The constructor sets the flag to true and nothing here changes it, so the
 * grid layout is what gets inflated. onCreate builds a MyHolder that looks up its child views
 * once. onBind fills the image, price and name from the bean and hides the tag flow and web view.
 */
package com.example.kirin.page.homePage;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.kirin.R;
import com.example.kirin.base.BaseRecyclerAdapter;
import com.example.kirin.bean.PageDataResultBean;
import com.example.kirin.util.BindImageUtils;
import com.zhy.view.flowlayout.TagFlowLayout;

import org.raphets.roundimageview.RoundImageView;

/**
 * 首页
 */
public class HomePageAdapter extends BaseRecyclerAdapter<PageDataResultBean.DataBean.ListBean> {
    //控制显示的布局样式
    private boolean manage;

    /**
     * With manage true, onCreate always takes the grid branch.
     */
    public HomePageAdapter() {
        manage = true;
    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        View v = null;
        if (manage) {//创建网格管理器的子布局
            // Passing parent with attachToRoot false lets the item take its layout params from the
            // RecyclerView without being added to it, which the RecyclerView does itself.
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tire_grid_layout, parent, false);
        } else {//创建线性管理器的子布局
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tire_linear_layout, parent, false);
        }
        return new MyHolder(v);
    }

    @Override
    public void onBind(RecyclerView.ViewHolder holder, int viewType, PageDataResultBean.DataBean.ListBean bean) {
        // Holders of any other type and null beans are skipped, so such a view keeps whatever it
        // showed before.
        if (holder instanceof MyHolder) {
            if (null != bean) {
                MyHolder viewHolder = (MyHolder) holder;
                String thumbnail = bean.getThumbnail();
                BindImageUtils.displayImage(viewHolder.img_tire, thumbnail);
                // String.valueOf prints the raw price value with no currency sign or fixed
                // decimals.
                viewHolder.tv_money.setText(String.valueOf(bean.getPrice()));
                viewHolder.tv_title.setText(bean.getGoods_name());
                // The tag flow and web view are part of the item layout but are always hidden for
                // these cards.
                viewHolder.fl_type.setVisibility(View.GONE);
                viewHolder.web_view.setVisibility(View.GONE);
            }
        }
    }

    class MyHolder extends Holder {
        private RoundImageView img_tire;
        private TextView tv_title, tv_money, tv_money_point;
        TagFlowLayout fl_type;
        WebView web_view;

        /**
         * Each child view is found once per inflated item, so onBind does no lookups when views
         * are recycled.
         */
        public MyHolder(View itemView) {
            super(itemView);
            img_tire = (RoundImageView) itemView.findViewById(R.id.img_tire);
            tv_title = (TextView) itemView.findViewById(R.id.tv_title);
            tv_money = (TextView) itemView.findViewById(R.id.tv_money);
            tv_money_point = (TextView) itemView.findViewById(R.id.tv_money_point);
            fl_type = (TagFlowLayout) itemView.findViewById(R.id.fl_type);
            web_view = (WebView) itemView.findViewById(R.id.web_view);
        }
    }
}
