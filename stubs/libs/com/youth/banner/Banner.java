/* Stand-in for the Banner library, 1.4 API (not served): only the members this app calls. */
package com.youth.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * One child per image (drawn by the loader), one shown at a time; flips every 2 s while auto play
 * runs, or on a sideways swipe. A tap on a page reports its position.
 */
public class Banner extends FrameLayout {
    private static final long DELAY = 2000;
    private final List<Object> images = new ArrayList<>();
    private final int slop;
    private ImageLoader imageLoader;
    private OnBannerListener listener;
    private int current;
    private float downX;
    private final Runnable flip = new Runnable() {
        @Override
        public void run() {
            show(current + 1);
        }
    };

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        slop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public Banner setImages(List<?> imageUrls) {
        images.clear();
        images.addAll(imageUrls);
        return this;
    }

    public Banner setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    public Banner setOnBannerListener(OnBannerListener listener) {
        this.listener = listener;
        return this;
    }

    public Banner start() {
        removeAllViews();
        for (int i = 0; i < images.size(); i++) {
            final int position = i;
            ImageView page = imageLoader.createImageView(getContext());
            imageLoader.displayImage(getContext(), images.get(i), page);
            page.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) listener.OnBannerClick(position);
                }
            });
            addView(page, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        show(0);
        return this;
    }

    public void startAutoPlay() {
        removeCallbacks(flip);
        if (getChildCount() > 1) postDelayed(flip, DELAY);
    }

    public void stopAutoPlay() {
        removeCallbacks(flip);
    }

    private void show(int position) {
        int count = getChildCount();
        if (count == 0) return;
        current = (position % count + count) % count;
        // Pages switch by visibility alone, with no slide animation, indicator or title, unlike
        // the library's ViewPager-based banner.
        for (int i = 0; i < count; i++) getChildAt(i).setVisibility(i == current ? VISIBLE : GONE);
        startAutoPlay();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) downX = ev.getX();
        return ev.getActionMasked() == MotionEvent.ACTION_MOVE && Math.abs(ev.getX() - downX) > slop;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_UP && Math.abs(ev.getX() - downX) > slop) {
            show(ev.getX() < downX ? current + 1 : current - 1);
        }
        return true;
    }

    @Override
    protected void onDetachedFromWindow() {
        stopAutoPlay();
        super.onDetachedFromWindow();
    }
}
