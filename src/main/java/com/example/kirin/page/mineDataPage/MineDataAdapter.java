/*
 * Lays out a two-section list of labels, and the title array passed in through setTitle decides
 * where the sections split. Each bound row is first reset to the ordinary look and then restyled,
 * by its position, as a header, a first-section row or a second-section row. The label text itself
 * comes from each UserInfoBean's name.
 */
package com.example.kirin.page.mineDataPage;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.kirin.R;
import com.example.kirin.base.BaseRecyclerAdapter;
import com.example.kirin.bean.UserInfoBean;

/**
 * mineData适配器
 */
public class MineDataAdapter extends BaseRecyclerAdapter<UserInfoBean> {
    /**
     * Captured in onCreate and read in onBind for the label text color.
     */
    private Context context;
    /**
     * Must be set through setTitle before any row is bound, since onBind reads its length to find
     * the second header.
     */
    private String[] title;
    private String[] picture;
    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mine_data_adpter, parent, false);
        return new MyHolder(inflate);
    }

    @Override
    public void onBind(RecyclerView.ViewHolder holder, int position, UserInfoBean bean) {
        // With a title array of length 5, rows 0 and 5 become bold headers with a divider, rows 1
        // to 4 keep their content text and hide the picture, and rows 6 onward keep the picture
        // and hide the content.
        if (holder instanceof MyHolder) {
            // A reused row starts from the ordinary look: regular grey label, content and picture
            // shown, no divider.
            ((MyHolder) holder).tv_title.setTypeface(Typeface.DEFAULT);
            ((MyHolder) holder).tv_title.setTextColor(context.getResources().getColor(R.color.tv_666));
            ((MyHolder) holder).tv_content.setVisibility(View.VISIBLE);
            ((MyHolder) holder).img_picture.setVisibility(View.VISIBLE);
            ((MyHolder) holder).view_line.setVisibility(View.GONE);
            // first row and the row at title.length are section headers
            if (position == 0 || position == title.length) {
                ((MyHolder) holder).tv_title.setTypeface(Typeface.defaultFromStyle (Typeface.BOLD));
                ((MyHolder) holder).tv_title.setTextColor(context.getResources().getColor(R.color.tv_333));
                ((MyHolder) holder).tv_content.setVisibility(View.GONE);
                ((MyHolder) holder).img_picture.setVisibility(View.GONE);
                ((MyHolder) holder).view_line.setVisibility(View.VISIBLE);
            } else if (position < title.length) {
                ((MyHolder) holder).img_picture.setVisibility(View.GONE);
            } else {
                ((MyHolder) holder).tv_content.setVisibility(View.GONE);
            }
            ((MyHolder) holder).tv_title.setText(bean.getName());
        }
    }
    /**
     * Holds the divider, label, content text and picture views of one row, found once when the row
     * is inflated.
     */
    class MyHolder extends BaseRecyclerAdapter.Holder {
        View view_line;
        TextView tv_title;
        TextView tv_content;
        ImageView img_picture;

        public MyHolder(View inflate) {
            super(inflate);
            view_line=inflate.findViewById(R.id.view_line);
            tv_title=inflate.findViewById(R.id.tv_title);
            tv_content=inflate.findViewById(R.id.tv_content);
            img_picture=inflate.findViewById(R.id.img_picture);
        }
    }

    public void setPicture(String[] picture) {
        this.picture = picture;
    }

    /**
     * Changing the array after rows are shown moves the second header only in rows bound
     * afterwards.
     */
    public void setTitle(String[] title) {
        this.title = title;
    }
}
