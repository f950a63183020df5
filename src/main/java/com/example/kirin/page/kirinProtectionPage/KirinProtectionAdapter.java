/*
 * Builds the rows of a RecyclerView list over UserInfoBean items. onCreate inflates one item
 * layout per row, reads a color from resources into the shared color field and wraps the view in
 * MyHolder, which finds its child views once. onBind then uses that color to re-color the current
 * text of the car, phone and tire number views, and reads nothing from the bean.
 */
package com.example.kirin.page.kirinProtectionPage;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.kirin.R;
import com.example.kirin.base.BaseRecyclerAdapter;
import com.example.kirin.bean.UserInfoBean;
import com.example.kirin.util.PublicUtils;

/**
 * kirinProtection适配器
 */
public class KirinProtectionAdapter extends BaseRecyclerAdapter<UserInfoBean> {
    /**
     * Written in every onCreate and read in onBind; a holder is always created before it is bound,
     * so the value is set by the time onBind uses it.
     */
    private int color;
    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        color = parent.getContext().getResources().getColor(R.color.tv_004EA2);
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_kirin_protection_adapter, parent, false);
        return new MyHolder(inflate);
    }

    @Override
    public void onBind(RecyclerView.ViewHolder holder, int position, UserInfoBean bean) {
        if (holder instanceof MyHolder) {
            MyHolder myHolder = (MyHolder) holder;
            // Each call passes start 5 and an end equal to the view's current text length, for
            // example 5 and 12 for a 12-character text; the text itself stays as the layout or an
            // earlier bind left it.
            PublicUtils.changeTextColor(myHolder.tv_car_num, 5, myHolder.tv_car_num.getText().toString().length(), color);
            PublicUtils.changeTextColor(myHolder.tv_phone_num, 5, myHolder.tv_phone_num.getText().toString().length(), color);
            PublicUtils.changeTextColor(myHolder.tv_tire_num, 5, myHolder.tv_tire_num.getText().toString().length(), color);
        }
    }

    class MyHolder extends BaseRecyclerAdapter.Holder {
        TextView tv_application_time;
        TextView tv_application_status;
        TextView tv_effective_time;
        TextView tv_car_num;
        ImageView img_picture;
        TextView tv_phone_num;
        TextView tv_tire_num;

        public MyHolder(View inflate) {
            super(inflate);
            tv_application_time=inflate.findViewById(R.id.tv_application_time);
            tv_application_status=inflate.findViewById(R.id.tv_application_status);
            img_picture=inflate.findViewById(R.id.img_picture);
            tv_car_num=inflate.findViewById(R.id.tv_car_num);
            tv_phone_num=inflate.findViewById(R.id.tv_phone_num);
            tv_tire_num=inflate.findViewById(R.id.tv_tire_num);
            tv_effective_time=inflate.findViewById(R.id.tv_effective_time);
        }
    }

}
