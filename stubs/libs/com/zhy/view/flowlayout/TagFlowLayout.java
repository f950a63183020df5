/* Stand-in for the FlowLayout library (not served): only the members this app calls. */
package com.zhy.view.flowlayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;

import java.util.HashSet;
import java.util.Set;

/**
 * One tag per adapter item, laid out in rows. A tap toggles the tag's selection (the tag view's
 * selected/checked state, max_select honoured when the app declares that attribute; 1 = single
 * choice) and then reports the tap.
 */
public class TagFlowLayout extends FlowLayout {
    /**
     * Selection is not saved with instance state here, so it resets on recreation, whereas the
     * library saves and restores the chosen positions.
     */
    private final Set<Integer> selected = new HashSet<>();
    private int maxSelect = -1;
    private TagAdapter adapter;
    private OnTagClickListener listener;

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        int attr = attrs == null ? 0 : getResources().getIdentifier("max_select", "attr", context.getPackageName());
        if (attr != 0) {
            TypedArray a = context.obtainStyledAttributes(attrs, new int[]{attr});
            maxSelect = a.getInt(0, -1);
            a.recycle();
        }
    }

    public void setAdapter(TagAdapter adapter) {
        this.adapter = adapter;
        adapter.owner = this;
        changeAdapter();
    }

    public TagAdapter getAdapter() {
        return adapter;
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        this.listener = listener;
    }

    public Set<Integer> getSelectedList() {
        return new HashSet<>(selected);
    }

    @SuppressWarnings("unchecked")
    void changeAdapter() {
        removeAllViews();
        selected.clear();
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            View tag = adapter.getView(this, i, adapter.getItem(i));
            // Tags are added bare, so mark sets state on the adapter's own view, whereas the
            // library wraps each tag in a checkable parent whose state the child duplicates.
            addView(tag);
            if (adapter.preChecked.contains(i)) mark(i, tag, true);
            tag.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    toggle(position, v);
                    if (listener != null) listener.onTagClick(v, position, TagFlowLayout.this);
                }
            });
        }
    }

    private void toggle(int position, View tag) {
        if (selected.contains(position)) {
            mark(position, tag, false);
            return;
        }
        if (maxSelect == 1 && selected.size() == 1) {
            int old = selected.iterator().next();
            mark(old, getChildAt(old), false);
        } else if (maxSelect > 0 && selected.size() >= maxSelect) {
            return;
        }
        mark(position, tag, true);
    }

    private void mark(int position, View tag, boolean on) {
        if (on) selected.add(position);
        else selected.remove(position);
        tag.setSelected(on);
        if (tag instanceof Checkable) ((Checkable) tag).setChecked(on);
        if (on) adapter.onSelected(position, tag);
        else adapter.unSelected(position, tag);
    }
}
