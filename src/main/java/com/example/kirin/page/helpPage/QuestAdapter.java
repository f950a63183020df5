/*
 * Recycler adapter for UserInfoBean rows. onCreate inflates item_quest_adapter into a MyHolder.
 * onBind casts the holder but sets no views from the bean.
 */
package com.example.kirin.page.helpPage;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.example.kirin.R;
import com.example.kirin.base.BaseRecyclerAdapter;
import com.example.kirin.bean.UserInfoBean;

public class QuestAdapter extends BaseRecyclerAdapter<UserInfoBean> {
    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup viewGroup, int i) {
        // attachToRoot is false because the RecyclerView adds the row itself.
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_quest_adapter,
                viewGroup,false);
        return new MyHolder(v);
    }

    @Override
    public void onBind(RecyclerView.ViewHolder viewHolder, int i, UserInfoBean bean) {
        if (viewHolder instanceof MyHolder){
            MyHolder myHolder = (MyHolder) viewHolder;
        }
    }

    class MyHolder extends Holder{

        public MyHolder(View itemView) {
            super(itemView);
        }
    }
}
