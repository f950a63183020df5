/*
 * Binds a feed of UserInfoBean posts to a RecyclerView, choosing a text-only row or a
 * text-plus-image-grid row for each item. getItemViewType picks the type from the size of the
 * item's image list, onCreateViewHolder inflates the matching layout, and onBindViewHolder fills
 * the avatar, content, like count and like icon. The like icon and the full-text toggle write
 * their state back into the bean, so a rebind after notifyDataSetChanged or recycling shows the
 * changed state. Tapping a grid image opens the shared ImageWatcher on that post's image URLs.
 */
package com.example.kirin.page.circlePage;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ch.ielse.view.imagewatcher.ImageWatcher;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.example.example.friendtest.adapters.NineImageAdapter;
import com.example.example.friendtest.widgets.NineGridView;
import com.example.kirin.R;
import com.example.kirin.bean.UserInfoBean;
import com.example.kirin.interfac.setOnItemClickListener;
import com.example.kirin.util.BindImageUtils;

import java.util.ArrayList;
import java.util.List;

public class CirclePageAdapter extends RecyclerView.Adapter<CirclePageAdapter.MyViewHolder> {
    private List<UserInfoBean> data = new ArrayList<>();
    private Activity activity;
    private RequestOptions mRequestOptions;
    private ImageWatcher mImageWatcher;
    private DrawableTransitionOptions mDrawableTransitionOptions;
    private setOnItemClickListener mListener;

    public CirclePageAdapter(Activity activity, ImageWatcher mImageWatcher) {
        this.activity = activity;
        this.mImageWatcher = mImageWatcher;
        // Built once and shared by every NineImageAdapter this adapter creates: images are
        // center-cropped and cross-faded in.
        mRequestOptions = new RequestOptions().centerCrop();
        mDrawableTransitionOptions = DrawableTransitionOptions.withCrossFade();
    }

    public List<UserInfoBean> getData() {
        return data;
    }

    /**
     * Keeps the given list itself, so later addData calls append to the caller's list.
     */
    public void setData(List<UserInfoBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public void addData(List<UserInfoBean> data) {
        this.data.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType comes from getItemViewType, which only returns 0 or 1, so the null return below
        // is not reached for items of this adapter.
        if (viewType == 0) {    //纯文字
            return new OnlyWordViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_recycler_firend_circle_only_word, parent, false));
        } else if (viewType == 1) {    //文字+图片
            return new WordAndImagesViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_recycler_firend_circle_word_and_images, parent, false));
        }
        return null;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        if (holder == null)
            return;
        if (data == null || position >= data.size())
            return;
        BindImageUtils.displayImage(holder.img_avatar, data.get(position).getName());
        // Name, location, time and state text are fixed strings; txt_state is set here and then
        // set again by setContentShowState.
        holder.txt_user_name.setText("姓名");
        holder.txt_content.setText(data.get(position).getContent());
        holder.txt_state.setText("全文");

        holder.txt_location.setText("山东-青岛市");
        holder.txt_publish_time.setText("2012-12-12 12:58:54");
        holder.tv_num.setText(String.valueOf(data.get(position).getNum()));
        setContentShowState(holder, data.get(position));
        // The icon follows isGood on every bind, so a recycled holder does not keep the icon of
        // its previous item.
        if (data.get(position).isGood()) {
            holder.img_click_praise_or_comment.setImageDrawable(activity.getResources().getDrawable(R.mipmap.icon_tags_selected));
        } else {
            holder.img_click_praise_or_comment.setImageDrawable(activity.getResources().getDrawable(R.mipmap.icon_tags_default));
        }
        // Only image rows touch nine_grid_view; text-only rows are bound without it.
        if (holder instanceof WordAndImagesViewHolder) {
            //图片点击事件
            holder.nine_grid_view.setOnImageClickListener((imagePosition, view) -> {
                // position is captured at bind time. The watcher gets the tapped view, every view
                // in the grid and the post's URL list, so it can page between images.
                mImageWatcher.show((ImageView) view, holder.nine_grid_view.getImageViews(), data.get(position).getImageUrl());
            });
            //多图设置
            holder.nine_grid_view.setAdapter(new NineImageAdapter(activity, mRequestOptions,
                    mDrawableTransitionOptions, data.get(position).getImageUrl()));
        }
        holder.img_click_praise_or_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the like and moves the count with it: num 5 and not liked becomes 6 and
                // liked, and a second tap returns to 5 and not liked. notifyDataSetChanged then
                // rebinds all rows so the icon and count redraw.
                int num = data.get(position).getNum();
                if (data.get(position).isGood()) {
                    data.get(position).setNum(num - 1);
                    data.get(position).setGood(false);
                } else {
                    data.get(position).setNum(num + 1);
                    data.get(position).setGood(true);
                }

                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Any item with at least one image URL gets the grid layout.
        if (data.get(position).getImageUrl().size() > 0) {
            return 1;
        }
        return 0;
    }

    public void setmListener(setOnItemClickListener l) {
        mListener = l;
    }

    /**
     * findViewById returns null for an id the inflated layout lacks, so a field is only usable on
     * rows whose layout contains it.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        private ImageView img_avatar;
        private ImageView img_click_praise_or_comment;
        private TextView txt_user_name;
        private TextView txt_content;
        private TextView txt_state;
        private TextView txt_location;
        private TextView txt_publish_time;
        private TextView txt_source;
        private TextView tv_num;
        private NineGridView nine_grid_view;

        public MyViewHolder(View itemView) {
            super(itemView);
            img_avatar = itemView.findViewById(R.id.img_avatar);
            txt_user_name = itemView.findViewById(R.id.txt_user_name);
            txt_content = itemView.findViewById(R.id.txt_content);
            txt_state = itemView.findViewById(R.id.txt_state);
            txt_location = itemView.findViewById(R.id.txt_location);
            txt_publish_time = itemView.findViewById(R.id.txt_publish_time);
            img_click_praise_or_comment = itemView.findViewById(R.id.img_click_praise_or_comment);
            tv_num = itemView.findViewById(R.id.tv_num);
            nine_grid_view = itemView.findViewById(R.id.nine_grid_view);
        }
    }

    class OnlyWordViewHolder extends MyViewHolder {

        public OnlyWordViewHolder(View itemView) {
            super(itemView);
        }
    }

    class WordAndUrlViewHolder extends MyViewHolder {
        LinearLayout layoutUrl;

        public WordAndUrlViewHolder(View itemView) {
            super(itemView);
            layoutUrl = itemView.findViewById(R.id.layout_url);
        }
    }

    class WordAndImagesViewHolder extends MyViewHolder {
        NineGridView nineGridView;

        public WordAndImagesViewHolder(View itemView) {
            super(itemView);
            nineGridView = (NineGridView) itemView.findViewById(R.id.nine_grid_view);
        }
    }

    /**
     * 设置文字的显示状态
     */
    private void setContentShowState(MyViewHolder holder, UserInfoBean bean) {
        /*
         * 需要显示全文时：显示全文和收起，点击全文时文字全部展开，收起时收起到4行
         * 否则：隐藏全文和收起，文字不限行数
         */
        if (bean.isShowCheckAll()) {
            holder.txt_state.setVisibility(View.VISIBLE);
            setTextState(holder,bean.isExpanded());
            // The listener flips expanded on the bean, not the holder, so the chosen state
            // survives scrolling away and back.
            holder.txt_state.setOnClickListener(view -> {
                if (bean.isExpanded()) {
                    bean.setExpanded(false);
                } else {
                    bean.setExpanded(true);
                }
                setTextState(holder,bean.isExpanded());
            });
        } else {
            // Without the toggle the line limit is lifted, so a recycled holder cannot keep a
            // 4-line cap from an earlier item.
            holder.txt_state.setVisibility(View.GONE);
            holder.txt_content.setMaxLines(Integer.MAX_VALUE);
        }
    }

    /**
     * 文字内容的展开和收起
     * @param holder  控件
     */
    private void setTextState(MyViewHolder holder,boolean isExpanded) {
        //设置文字显示状态折叠 和 全文
        if (isExpanded) {
            // Expanded shows every line with the label 收起; collapsed caps the content at 4 lines
            // with the label 全文.
            holder.txt_content.setMaxLines(Integer.MAX_VALUE);
            holder.txt_state.setText("收起");
        } else {
            holder.txt_content.setMaxLines(4);
            holder.txt_state.setText("全文");
        }
    }
}
