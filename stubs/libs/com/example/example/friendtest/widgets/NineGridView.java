/* Stand-in for the friends-circle module's NineGridView (not served): only the members this app calls. */
package com.example.example.friendtest.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.example.example.friendtest.adapters.NineImageAdapter;

import java.util.ArrayList;
import java.util.List;

/** Lays up to nine pictures out in a grid of three columns and reports taps on them. */
public class NineGridView extends ViewGroup {
    private final List<ImageView> imageViews = new ArrayList<>();
    private final int gap;
    private OnImageClickListener listener;

    public interface OnImageClickListener {
        void onImageClick(int position, View view);
    }

    public NineGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gap = (int) (4 * context.getResources().getDisplayMetrics().density);
    }

    public void setOnImageClickListener(OnImageClickListener listener) {
        this.listener = listener;
    }

    public List<ImageView> getImageViews() {
        return imageViews;
    }

    public void setAdapter(NineImageAdapter adapter) {
        removeAllViews();
        imageViews.clear();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            final int position = i;
            ImageView view = adapter.getView(i);
            view.setOnClickListener(v -> {
                if (listener != null) listener.onImageClick(position, v);
            });
            imageViews.add(view);
            addView(view);
        }
    }

    private int cell(int width) {
        return (width - getPaddingLeft() - getPaddingRight() - 2 * gap) / 3;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int cell = cell(width);
        int rows = (getChildCount() + 2) / 3;
        int spec = MeasureSpec.makeMeasureSpec(Math.max(cell, 0), MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) getChildAt(i).measure(spec, spec);
        setMeasuredDimension(width, rows == 0 ? 0 : rows * cell + (rows - 1) * gap + getPaddingTop() + getPaddingBottom());
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int cell = cell(r - l);
        for (int i = 0; i < getChildCount(); i++) {
            int left = getPaddingLeft() + (i % 3) * (cell + gap);
            int top = getPaddingTop() + (i / 3) * (cell + gap);
            getChildAt(i).layout(left, top, left + cell, top + cell);
        }
    }
}
