/*
 * Turns each string of a list into a tag view for a FlowLayout by inflating history_item as a
 * TextView and setting the text.
 */
package com.example.kirin.page.homePage;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.example.kirin.R;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

/**
 * 商品活动标签
 */
public class FlowAdapter extends TagAdapter<String> {
    private Context context;

    public FlowAdapter(Context context, List<String> datas) {
        super(datas);
        this.context = context;
    }

    @Override
    public View getView(FlowLayout parent, int position, String s) {
        // history_item's root must be a TextView or the cast throws.
        TextView tv = (TextView) LayoutInflater.from(context).inflate(R.layout.history_item, parent, false);
        tv.setText(s);
        return tv;
    }
}
