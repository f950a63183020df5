/*
 * Renders the option rows of the filter pop-up from UserInfoBean items, each showing its name. A
 * row whose isGood flag is set gets the tv_004EA2 colour and the img_select mark, while other rows
 * get tv_333 and lose the mark. The selection lives in the beans themselves, so the caller flips
 * isGood and then refreshes the adapter.
 */
package com.example.kirin.page.shoppingPage;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.kirin.R;
import com.example.kirin.base.BaseRecyclerAdapter;
import com.example.kirin.bean.UserInfoBean;

public class PopAdapter extends BaseRecyclerAdapter<UserInfoBean> {

    private Context context;

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        // Kept for onBind's colour lookups, which only run once a holder has been created here.
        context = parent.getContext();
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pop_layout,parent,false);
        return new MyHolder(inflate);
    }

    @Override
    public void onBind(RecyclerView.ViewHolder holder, int pos, UserInfoBean entity) {
        if(holder instanceof MyHolder){
            MyHolder myHolder = (MyHolder)holder;

            myHolder.tv_item_pop.setText(entity.getName());

            // Both branches set colour and visibility, so a recycled holder never keeps the look
            // of an earlier row.
            if(entity.isGood()){
                myHolder.tv_item_pop.setTextColor(context.getResources().getColor(R.color.tv_004EA2));
                myHolder.img_select.setVisibility(View.VISIBLE);
            }else {
                myHolder.tv_item_pop.setTextColor(context.getResources().getColor(R.color.tv_333));
                myHolder.img_select.setVisibility(View.GONE);
            }

        }

    }

    class MyHolder extends Holder {
        TextView tv_item_pop;
        ImageView img_select;

        public MyHolder(View inflateView) {
            super(inflateView);
            tv_item_pop = inflateView.findViewById(R.id.tv_item_pop);
            img_select = inflateView.findViewById(R.id.img_select);

        }
    }
}
