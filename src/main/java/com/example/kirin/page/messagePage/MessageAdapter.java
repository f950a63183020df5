/*
 * Binds each notice from the list response to a row. onCreate inflates the item layout into
 * MyHolder, and onBind picks an icon from the notice type and copies the send time, content and
 * title into the row's text views.
 */
package com.example.kirin.page.messagePage;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.kirin.R;
import com.example.kirin.base.BaseRecyclerAdapter;
import com.example.kirin.bean.ListNoticeResultBean;
import com.example.kirin.util.StatusUtil;

/**
 * 消息适配器
 */
public class MessageAdapter extends BaseRecyclerAdapter<ListNoticeResultBean.DataBeanX.DataBean> {
    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_message_adapter, parent, false);
        return new MyHolder(inflate);
    }

    @Override
    public void onBind(RecyclerView.ViewHolder holder, int position, ListNoticeResultBean.DataBeanX.DataBean dataBean) {
        if (holder instanceof MyHolder) {
            // Default and order notices share one icon and system notices get another. A type
            // matching none of the three sets no image, so a reused row keeps the icon of the
            // notice it showed before.
            if (dataBean.getNotice_type() == StatusUtil.DEFAULT_NOTICE) {
                ((MyHolder) holder).img_notice.setImageResource(R.mipmap.message_order_message);
            } else if (dataBean.getNotice_type() == StatusUtil.ORDER_NOTICE) {
                ((MyHolder) holder).img_notice.setImageResource(R.mipmap.message_order_message);
            } else if (dataBean.getNotice_type() == StatusUtil.SYSTEM_NOTICE) {
                ((MyHolder) holder).img_notice.setImageResource(R.mipmap.message_system_informs);
            }
            ((MyHolder) holder).tv_content_send_time.setText(dataBean.getSend_time_text());
            ((MyHolder) holder).tv_notice_content.setText(dataBean.getContent());
            ((MyHolder) holder).tv_notice_title.setText(dataBean.getTitle());
        }
    }

    /**
     * Looks up the icon and the three text views once per inflated row, so onBind can set them
     * without searching again.
     */
    class MyHolder extends BaseRecyclerAdapter.Holder {
        private ImageView img_notice;
        private TextView tv_content_send_time;
        private TextView tv_notice_content;
        private TextView tv_notice_title;

        public MyHolder(View inflate) {
            super(inflate);
            img_notice = inflate.findViewById(R.id.img_notice);
            tv_content_send_time = inflate.findViewById(R.id.tv_content_send_time);
            tv_notice_content = inflate.findViewById(R.id.tv_notice_content);
            tv_notice_title = inflate.findViewById(R.id.tv_notice_title);
        }
    }
}
