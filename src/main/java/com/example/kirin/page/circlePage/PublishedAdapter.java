/*
 * Supplies the cells of the publish screen's grid: onCreate inflates item_published_adapter for
 * each cell, and MyHolder looks up its img_published image view. onBind sets nothing, so every
 * cell shows the layout as inflated, whatever UserInfoBean it is given.
 */
package com.example.kirin.page.circlePage;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.kirin.R;
import com.example.kirin.base.BaseRecyclerAdapter;
import com.example.kirin.bean.UserInfoBean;

public class PublishedAdapter extends BaseRecyclerAdapter<UserInfoBean> {
    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        // Inflated against parent without attaching, so the grid's layout manager can size and add
        // the cell itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_published_adapter, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBind(RecyclerView.ViewHolder holder, int position, UserInfoBean bean) {
        if (holder instanceof MyHolder) {

        }
    }

    class MyHolder extends BaseRecyclerAdapter.Holder {
        ImageView img_published;

        public MyHolder(View itemView) {
            super(itemView);
            img_published = itemView.findViewById(R.id.img_published);
        }
    }

}
