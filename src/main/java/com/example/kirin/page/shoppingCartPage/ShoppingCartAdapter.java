/*
 * Outer cart list with one row per shop, showing the seller name and the shop's check state. Each
 * row holds a nested vertical list whose ShoppingAdapter gets the shop's item list and this row's
 * position on every bind. Tapping the shop's selector area posts a MessageEvent tagged "购物车" with
 * only the parent position set, while item events come from the nested adapter.
 */
package com.example.kirin.page.shoppingCartPage;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.example.kirin.R;
import com.example.kirin.base.BaseRecyclerAdapter;
import com.example.kirin.bean.CartAllSkuResultBean;
import com.example.kirin.evenbus.MessageEvent;
import com.example.kirin.util.L;

import org.greenrobot.eventbus.EventBus;

public class ShoppingCartAdapter extends BaseRecyclerAdapter<CartAllSkuResultBean.DataBean.CartListBean> {

    private Context context;
    /**
     * This must be set before holders are created, since MyHolder reads it for the selector's
     * visibility and passes it into the nested adapter; the store click reads its value at tap
     * time.
     */
    private boolean selectShow = true;

    public void setSelectShow(boolean selectShow) {
        this.selectShow = selectShow;
    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        // It must be assigned before MyHolder is constructed, because the holder builds its
        // LinearLayoutManager from this context.
        context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shopping_cart, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBind(RecyclerView.ViewHolder viewHolder, int RealPosition, final CartAllSkuResultBean.DataBean.CartListBean data) {
        // The nested adapter belongs to the holder and is reused, and each bind replaces its data
        // and parent position, so a recycled row shows the new shop's items and posts matching
        // positions.
        if (viewHolder instanceof ShoppingCartAdapter.MyHolder) {
            ((MyHolder) viewHolder).tv_shop_name.setText(data.getSeller_name());
            if (data.getChecked() == 1) {
                ((MyHolder) viewHolder).img_select.setImageDrawable(context.getResources().getDrawable(R.mipmap.shopping_trolley_select));
            } else {
                ((MyHolder) viewHolder).img_select.setImageDrawable(context.getResources().getDrawable(R.mipmap.shopping_trolley_unselected));
            }
            ((MyHolder) viewHolder).adapter.setmDatas(data.getSku_list());
            ((MyHolder) viewHolder).adapter.setParent_position(RealPosition);
            ((MyHolder) viewHolder).ll_select_store.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (selectShow) {
                        L.e("itemAllSelect-----------onClick---------");
                        MessageEvent messageEvent = new MessageEvent();
                        messageEvent.setString("购物车");
                        // Child position and num are left at the MessageEvent defaults, which is
                        // what separates a shop-level event from the item events that fill them
                        // in.
                        messageEvent.setParent_position(RealPosition);
                        EventBus.getDefault().post(messageEvent);

                    }
                }
            });
        }
    }


    class MyHolder extends Holder {

        ImageView img_select;
        TextView tv_shop_name;
        RecyclerView rv_list;
        ShoppingAdapter adapter;
        LinearLayout ll_select_store;

        public MyHolder(View view) {
            super(view);
            img_select = view.findViewById(R.id.img_select);
            if (selectShow) {
                img_select.setVisibility(View.VISIBLE);
            } else {
                img_select.setVisibility(View.GONE);
            }
            tv_shop_name = view.findViewById(R.id.tv_shop_name);
            // The nested list is set up once per holder: change animations are switched off so
            // updated items redraw without the default change animation, then it gets a vertical
            // layout manager and its own ShoppingAdapter.
            rv_list = view.findViewById(R.id.rv_list);
            ll_select_store = view.findViewById(R.id.ll_select_store);

            ((SimpleItemAnimator) rv_list.getItemAnimator()).setSupportsChangeAnimations(false);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
            rv_list.setLayoutManager(linearLayoutManager);
            adapter = new ShoppingAdapter();
            adapter.setSelectShow(selectShow);
            rv_list.setAdapter(adapter);
        }
    }
}
