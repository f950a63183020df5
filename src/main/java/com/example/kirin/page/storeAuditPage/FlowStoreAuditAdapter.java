/*
 * Supplies TextView tags for a TagFlowLayout from a list of strings, and recolours a tag when the
 * layout selects or deselects it. The select flag is read only in getView, so setSelect must be
 * called before the layout builds its tags to affect them.
 */
package com.example.kirin.page.storeAuditPage;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.example.kirin.R;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

/**
 * 门店认证标签；选中的标签为蓝底白字，setSelect(false) 时标签不可点选
 */
public class FlowStoreAuditAdapter extends TagAdapter<String> {
    private Context context;
    private boolean select = true;

    public FlowStoreAuditAdapter(Context context, List<String> datas) {
        super(datas);
        this.context = context;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    @Override
    public View getView(FlowLayout parent, int position, String s) {
        // Inflates history_item, whose root must be a TextView or the cast fails.
        TextView tv = (TextView) LayoutInflater.from(context).inflate(R.layout.history_item, parent, false);
        tv.setText(s);
        // Applied per tag at creation; tags built earlier keep their previous enabled state.
        tv.setEnabled(select);
        return tv;
    }

    @Override
    public void onSelected(int position, View view) {
        // The selected background colour is reused as the unselected text colour, so the two
        // states swap one colour between background and text.
        view.setBackgroundColor(0xFF004EA2);
        ((TextView) view).setTextColor(Color.WHITE);
    }

    @Override
    public void unSelected(int position, View view) {
        // The look before any callback runs comes from history_item itself, not from this method.
        view.setBackgroundColor(0xFFEEF3FA);
        ((TextView) view).setTextColor(0xFF004EA2);
    }
}
