/*
 * Binds the product lines of one order into list rows. Each row shows the line's name, "数量 "
 * followed by its count, the original price after a "¥" sign, its image, and a text built from its
 * spec list. MyHolder looks up the row's five views once when the row is created, and onBind only
 * fills them.
 */
package com.example.kirin.page.orderPage;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.kirin.R;
import com.example.kirin.base.BaseRecyclerAdapter;
import com.example.kirin.bean.OrderResultBean;
import com.example.kirin.util.BindImageUtils;

import java.util.List;

import org.raphets.roundimageview.RoundImageView;

public class OrderItemAdapter extends BaseRecyclerAdapter<OrderResultBean.DataBeanX.DataBean.SkuListBean> {
    private Context context;

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        // context is reset from the parent each time a row is created; onBind does not read it.
        context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_item_adapter, parent,false);
        return new MyHolder(view);
    }

    @Override
    public void onBind(RecyclerView.ViewHolder holder, int position, OrderResultBean.DataBeanX.DataBean.SkuListBean bean) {
        // A holder of any other class is left unchanged.
        if(holder instanceof MyHolder){
            MyHolder myHolder= (MyHolder) holder;
            myHolder.tv_title.setText(bean.getName());
            myHolder.tv_buy_num.setText("数量 " + bean.getNum());
            myHolder.tv_money.setText("¥" + bean.getOriginal_price());
            // The image is loaded into the RoundImageView from the line's goods_image value
            // through BindImageUtils.
            BindImageUtils.displayImage(myHolder.img_tire, bean.getGoods_image());
            List<OrderResultBean.DataBeanX.DataBean.SkuListBean.SpecListBean> spec_list = bean.getSpec_list();
            // Each spec adds "name value" followed by two spaces. For example, specs (size, 18)
            // and (color, red) give "size 18  color red  ". A null or empty spec list leaves
            // specText empty, so the view shows "".
            String specText="";
            if (spec_list != null) {
                for(OrderResultBean.DataBeanX.DataBean.SkuListBean.SpecListBean specListBean :spec_list){
                    specText= specText+specListBean.getSpec_name()+" "+specListBean.getSpec_value()+"  ";
                }
            }
            myHolder.tv_size.setText(specText);
        }
    }
    class MyHolder extends BaseRecyclerAdapter<OrderResultBean.DataBeanX.DataBean.SkuListBean>.Holder{
        private RoundImageView img_tire;
        private TextView tv_title;
        private TextView tv_size;
        private TextView tv_buy_num;
        private TextView tv_money;

        /**
         * The ids are looked up once per created row, so recycled rows reuse these references on
         * every bind.
         */
        public MyHolder(View view) {
            super(view);
            img_tire = view.findViewById(R.id.img_tire);
            tv_title = view.findViewById(R.id.tv_title);
            tv_size = view.findViewById(R.id.tv_size);
            tv_buy_num = view.findViewById(R.id.tv_buy_num);
            tv_money = view.findViewById(R.id.tv_money);
        }
    }
}
