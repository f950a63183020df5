/*
 * Cycles a single line of text through a string array on a timer, animating between two TextViews.
 * A java.util.Timer thread runs MyTask at the chosen interval. The task only posts message 1 to
 * mHandler, whose handler advances index and calls setText. Leaving the window cancels the timer,
 * and returning rebuilds it with the last interval. Tapping the text passes the shown string to
 * the click listener.
 */
package com.example.kirin.page.assistantPage;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.example.kirin.R;
import com.example.kirin.interfac.setOnSwitchClickListener;

import java.util.Timer;
import java.util.TimerTask;

public class TextSwitchView extends TextSwitcher
        implements ViewSwitcher.ViewFactory {

    /**
     * 需要显示的字符串数组（必须）
     */
    private String[] resources = new String[]{};

    /**
     * 显示的资源id（第几个）
     */
    private int index = -1;

    /**
     * Set in init() and nulled on detach; onAttachedToWindow treats null as the sign that a new
     * timer and task are needed.
     */
    private Timer timer;
    /**
     * The interval last given to setTextStillTime, so switching starts again when the view is
     * attached again.
     */
    private long stillTime;
    private Context context;
    private setOnSwitchClickListener onSwitchClickListener;

    public TextSwitchView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public TextSwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }


    /**
     * 初始化方法
     */
    private void init() {
        if (this.timer == null) {
            this.timer = new Timer();
        }
        // setFactory makes the switcher call makeView for its two children, which use context, so
        // both constructors assign it before init().
        this.setFactory(this);
        this.setInAnimation(AnimationUtils.loadAnimation(context, R.anim.in_animation));
        this.setOutAnimation(AnimationUtils.loadAnimation(context, R.anim.out_animation));
    }

    public void setResources(String[] resources) {
        this.resources = resources;
    }

    /**
     * 自动轮播时间 时间到自动切换
     *
     * @param time 单位：毫秒
     */
    public void setTextStillTime(long time) {
        this.stillTime = time;
        if (this.timer == null) {
            this.timer = new Timer();
        } else {
            // init() creates the timer and only a detach drops it, so while attached this branch is
            // the one that schedules. Each call adds another fixed-rate task to the same timer, and
            // each task advances the text independently.
            this.timer.scheduleAtFixedRate(new MyTask(), 1, time);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (this.timer == null) {
            this.timer = new Timer();
            // stillTime is 0 until setTextStillTime runs, so nothing is scheduled before an
            // interval is chosen.
            if (stillTime > 0) {
                this.timer.scheduleAtFixedRate(new MyTask(), 1, stillTime);
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Off the window the timer stops, so its thread no longer posts updates or holds the view.
        this.timer.cancel();
        this.timer = null;
        super.onDetachedFromWindow();
    }

    private class MyTask extends TimerTask {

        @Override
        public void run() {
            mHandler.sendEmptyMessage(1);
        }
    }

    /**
     * Built without a Looper argument, so messages run on the thread that constructs the view,
     * which lets updateText change the view from timer ticks.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    index = next();
                    updateText();
                    break;
            }
            super.handleMessage(msg);
        }
    };

    /**
     * Wraps past the end: with three strings and index 2, i is 3, which exceeds 2, so 3 - 3 gives
     * 0. As index starts at -1, the first tick shows resources[0].
     */
    private int next() {
        int i = index + 1;
        if (i > resources.length - 1) {
            i = i - resources.length;
        }
        return i;
    }

    private void updateText() {
        this.setText(resources[index]);
    }

    @Override
    public View makeView() {
        TextView tv = new TextView(context);
        tv.setTextColor(context.getResources().getColor(R.color.tv_333));
        tv.setMaxLines(1);
        tv.setEllipsize(TextUtils.TruncateAt.END);
        tv.setTextSize(12);
        // Each of the two child views reports its own text, so the listener gets the string shown
        // when it was tapped.
        tv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onSwitchClickListener != null) {
                    onSwitchClickListener.onClick(tv.getText().toString());
                }
            }
        });
        return tv;
    }

    /**
     * 条目点击事件回调
     */
    public void setOnSwitchClickListener(setOnSwitchClickListener onSwitchClickListener) {
        this.onSwitchClickListener = onSwitchClickListener;
    }
}
