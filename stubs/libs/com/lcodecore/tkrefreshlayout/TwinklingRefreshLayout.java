/* Stand-in for the TwinklingRefreshLayout library (not served): only the members this app calls. */
package com.lcodecore.tkrefreshlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * Holds the list (first child). Pulling down at its top starts a refresh, pulling up at its end a
 * load-more (each when enabled); a spinner shows until finishRefreshing / finishLoadmore.
 */
public class TwinklingRefreshLayout extends FrameLayout {
    private final ProgressBar progress;
    private final int slop;
    private RefreshListenerAdapter listener;
    private boolean enableRefresh = true, enableLoadmore = true, refreshing, loading;
    private float downY;

    public TwinklingRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        slop = ViewConfiguration.get(context).getScaledTouchSlop();
        progress = new ProgressBar(context);
        progress.setVisibility(GONE);
    }

    public void setOnRefreshListener(RefreshListenerAdapter listener) {
        this.listener = listener;
    }

    public void setEnableRefresh(boolean enable) {
        enableRefresh = enable;
    }

    public void setEnableLoadmore(boolean enable) {
        enableLoadmore = enable;
    }

    public void startRefresh() {
        if (!enableRefresh || refreshing || listener == null) return;
        refreshing = true;
        showProgress(Gravity.TOP);
        listener.onRefresh(this);
    }

    public void startLoadMore() {
        if (!enableLoadmore || loading || listener == null) return;
        loading = true;
        showProgress(Gravity.BOTTOM);
        listener.onLoadMore(this);
    }

    public void finishRefreshing() {
        refreshing = false;
        if (!loading) progress.setVisibility(GONE);
    }

    public void finishLoadmore() {
        loading = false;
        if (!refreshing) progress.setVisibility(GONE);
    }

    private void showProgress(int gravity) {
        if (progress.getParent() == null) addView(progress, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        ((LayoutParams) progress.getLayoutParams()).gravity = gravity | Gravity.CENTER_HORIZONTAL;
        progress.setVisibility(VISIBLE);
        progress.requestLayout();
    }

    private int pull(MotionEvent ev) {
        float dy = ev.getY() - downY;
        View list = getChildAt(0);
        if (dy > slop && enableRefresh && (list == progress || !list.canScrollVertically(-1))) return 1;
        if (dy < -slop && enableLoadmore && (list == progress || !list.canScrollVertically(1))) return -1;
        return 0;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) downY = ev.getY();
        return ev.getActionMasked() == MotionEvent.ACTION_MOVE && pull(ev) != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) downY = ev.getY();
        // Unlike the library, which drags the list and shows an animated header or footer while
        // the finger moves, this stub does nothing until release and then starts a refresh or
        // load-more only after a pull of more than four touch slops, showing a plain spinner.
        if (ev.getActionMasked() == MotionEvent.ACTION_UP && Math.abs(ev.getY() - downY) > 4 * slop) {
            int direction = pull(ev);
            if (direction > 0) startRefresh();
            else if (direction < 0) startLoadMore();
        }
        return true;
    }
}
