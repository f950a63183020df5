/*
 * Binds one shop's cart items into rows that show the check state, quantity, price, name, image,
 * spec values and weight. Taps never change the bean. Instead itemAllSelect posts a MessageEvent
 * tagged "购物车" that carries the parent position set by the outer adapter, the row index and a
 * quantity, so the rows show new values only after new data is bound. selectShow decides both
 * whether the selector and quantity controls are visible, fixed when each holder is built, and
 * whether taps post anything.
 */
package com.example.kirin.page.shoppingCartPage;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.kirin.R;
import com.example.kirin.base.BaseRecyclerAdapter;
import com.example.kirin.bean.CartAllSkuResultBean;
import com.example.kirin.evenbus.MessageEvent;
import com.example.kirin.util.BindImageUtils;
import com.example.kirin.util.L;

import org.greenrobot.eventbus.EventBus;
import org.raphets.roundimageview.RoundImageView;

public class ShoppingAdapter extends BaseRecyclerAdapter<CartAllSkuResultBean.DataBean.CartListBean.SkuListBean> {

    private Context context;
    /**
     * This is the index of this adapter's shop in the outer list, copied into every event next to
     * the row index.
     */
    private int parent_position;

    public void setSelectShow(boolean selectShow) {
        this.selectShow = selectShow;
    }

    /**
     * This must be set before the first holders are created, because MyHolder reads it in its
     * constructor to choose visibility, while the click handlers read its current value on each
     * tap.
     */
    private boolean selectShow = true;

    public void setParent_position(int parent_position) {
        this.parent_position = parent_position;
    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        // The context is kept for onBind, which loads the check icons from its resources.
        context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shopping, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBind(RecyclerView.ViewHolder viewHolder, final int RealPosition, final CartAllSkuResultBean.DataBean.CartListBean.SkuListBean data) {
        if (viewHolder instanceof ShoppingAdapter.MyHolder) {
            // Only a checked value of exactly 1 shows the selected icon; every other value shows
            // the unselected one.
            if (data.getChecked() == 1) {
                ((MyHolder) viewHolder).img_select.setImageDrawable(context.getResources().getDrawable(R.mipmap.shopping_trolley_select));
            } else {
                ((MyHolder) viewHolder).img_select.setImageDrawable(context.getResources().getDrawable(R.mipmap.shopping_trolley_unselected));
            }

            ((MyHolder) viewHolder).tv_num_change.setText(String.valueOf(data.getNum()));
            ((MyHolder) viewHolder).tv_size_num.setText("数量：" + data.getNum());
            ((MyHolder) viewHolder).tv_money.setText("¥" + data.getOriginal_price());
            ((MyHolder) viewHolder).tv_title.setText(data.getName());
            BindImageUtils.displayImage(((MyHolder) viewHolder).img_tire, data.getGoods_image());

            String specText = "";
            // Each spec value is appended with two spaces, so values a and b give "a  b  " with a
            // trailing gap, and an empty list leaves the label blank.
            for (CartAllSkuResultBean.DataBean.CartListBean.SkuListBean.SpecListBean spec : data.getSpec_list()) {
                specText += spec.getSpec_value() + "  ";
            }
            ((MyHolder) viewHolder).tv_size.setText(specText);
            ((MyHolder) viewHolder).tv_weight.setText("重量:" + data.getGoods_weight() + "kg");

            ((MyHolder) viewHolder).img_reduce.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (selectShow) {
                        int num = data.getNum();
                        // The quantity sent never drops below 1: at num 3 the event carries 2, and
                        // at num 1 nothing is posted.
                        if (num > 1) {
                            num = num - 1;
                            itemAllSelect(RealPosition, num);
                        }
                    }
                }
            });
            ((MyHolder) viewHolder).img_add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (selectShow) {
                        // No upper limit is checked here; at num 3 the event carries 4.
                        int num = data.getNum() + 1;
                        itemAllSelect(RealPosition, num);
                    }
                }
            });
            ((MyHolder) viewHolder).itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (selectShow) {
                        // A tap on the row body sends num 0 rather than a quantity, which sets it
                        // apart from the plus and minus events.
                        itemAllSelect(RealPosition, 0);
                    }
                }
            });
        }
    }

    class MyHolder extends Holder {

        RoundImageView img_tire;
        ImageView img_select, img_reduce, img_add;
        RelativeLayout rl_num_change, rl_item;
        TextView tv_num_change, tv_money, tv_size_num, tv_title, tv_size, tv_weight;

        public MyHolder(View view) {
            super(view);
            img_tire = view.findViewById(R.id.img_tire);
            img_select = view.findViewById(R.id.img_select);
            img_reduce = view.findViewById(R.id.img_reduce);
            img_add = view.findViewById(R.id.img_add);
            rl_num_change = view.findViewById(R.id.rl_num_change);
            tv_num_change = view.findViewById(R.id.tv_num_change);
            tv_money = view.findViewById(R.id.tv_money);
            rl_item = view.findViewById(R.id.rl_item);
            tv_size_num = view.findViewById(R.id.tv_size_num);
            // Visibility is decided once, from selectShow as it is now, and later changes to it do
            // not reach holders already built.
            if (selectShow) {
                img_select.setVisibility(View.VISIBLE);
                rl_num_change.setVisibility(View.VISIBLE);

            } else {
                img_select.setVisibility(View.GONE);
                rl_num_change.setVisibility(View.GONE);
                // The "数量：" text is forced visible only when selectShow is false; otherwise it
                // keeps its layout visibility.
                tv_size_num.setVisibility(View.VISIBLE);
            }

            tv_title = view.findViewById(R.id.tv_title);
            tv_size = view.findViewById(R.id.tv_size);
            tv_weight = view.findViewById(R.id.tv_weight);
        }
    }

    /**
     * Builds and posts one item event with the tag, this adapter's parent_position, the row index
     * and num.
     */
    private void itemAllSelect(int childPosition, int num) {
        L.e("itemAllSelect--------------------");
        MessageEvent messageEvent = new MessageEvent();
        messageEvent.setString("购物车");
        messageEvent.setParent_position(parent_position);
        messageEvent.setChild_position(childPosition);
        messageEvent.setNum(num);
        EventBus.getDefault().post(messageEvent);
    }
}
