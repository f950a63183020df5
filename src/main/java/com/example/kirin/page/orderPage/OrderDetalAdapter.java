/*
 * Fills one row per SKU in an order's detail: image loaded through BindImageUtils, name, quantity
 * prefixed with x, and price prefixed with the yuan sign. onCreate inflates
 * item_order_detal_adapter into a MyHolder that caches the four views, and onBind writes the
 * bean's values into them.
 */
package com.example.kirin.page.orderPage;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.kirin.R;
import com.example.kirin.base.BaseRecyclerAdapter;
import com.example.kirin.bean.OrdersDetailResultBean;
import com.example.kirin.util.BindImageUtils;

/**
 * 订单详情里的商品行
 */
public class OrderDetalAdapter extends BaseRecyclerAdapter<OrdersDetailResultBean.DataBean.OrderSkuListBean> {
    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_detal_adapter, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBind(RecyclerView.ViewHolder holder, int RealPosition, OrdersDetailResultBean.DataBean.OrderSkuListBean bean) {
        // Any holder not created as MyHolder is left untouched.
        if (holder instanceof MyHolder) {
            MyHolder myHolder = (MyHolder) holder;
            BindImageUtils.displayImage(myHolder.img_goods, bean.getGoods_image());
            myHolder.tv_goods_name.setText(bean.getName());
            // Concatenation prints a quantity of 2 as x2.
            myHolder.tv_goods_num.setText("x" + bean.getNum());
            // The price shown is getOriginal_price, so a SKU whose original price is 99 reads ¥99.
            myHolder.tv_goods_price.setText("¥" + bean.getOriginal_price());
        }
    }

    /**
     * Looks up the four views once per inflated row so rebinding never searches the layout again.
     */
    class MyHolder extends Holder {
        ImageView img_goods;
        TextView tv_goods_name;
        TextView tv_goods_num;
        TextView tv_goods_price;

        public MyHolder(View itemView) {
            super(itemView);
            img_goods = itemView.findViewById(R.id.img_goods);
            tv_goods_name = itemView.findViewById(R.id.tv_goods_name);
            tv_goods_num = itemView.findViewById(R.id.tv_goods_num);
            tv_goods_price = itemView.findViewById(R.id.tv_goods_price);
        }
    }
}
