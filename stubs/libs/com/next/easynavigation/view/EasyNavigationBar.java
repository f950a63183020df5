/* Stand-in for the EasyNavigationBar library (not served): only the members this app calls. */
package com.next.easynavigation.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.List;

/** Fragments above (all added at build, the others hidden), one tab per title below; a tap asks the listener first (true keeps the tab). */
public class EasyNavigationBar extends LinearLayout {
    private final FrameLayout content;
    private final LinearLayout tabBar;
    private String[] titles = {};
    private int[] normalIcons, selectIcons;
    private List<Fragment> fragments;
    private FragmentManager manager;
    private int textSize = 12, iconSize = 22, textTop = 2;
    private int selectColor = 0xFF333333, normalColor = 0xFF666666;
    private OnTabClickListener listener;

    public interface OnTabClickListener {
        boolean onTabClickEvent(View view, int position);
    }

    public EasyNavigationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        content = new FrameLayout(context);
        content.setId(android.R.id.tabcontent);
        addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        tabBar = new LinearLayout(context);
        tabBar.setBackgroundColor(Color.WHITE);
        addView(tabBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public EasyNavigationBar titleItems(String[] titles) { this.titles = titles; return this; }
    public EasyNavigationBar normalIconItems(int[] icons) { normalIcons = icons; return this; }
    public EasyNavigationBar selectIconItems(int[] icons) { selectIcons = icons; return this; }
    public EasyNavigationBar fragmentList(List<Fragment> fragments) { this.fragments = fragments; return this; }
    public EasyNavigationBar fragmentManager(FragmentManager manager) { this.manager = manager; return this; }
    /**
     * The flag is ignored here, so tabs are never swiped, unlike the library, where
     * canScroll(true) lets the user swipe between the fragments.
     */
    public EasyNavigationBar canScroll(boolean canScroll) { return this; }
    public EasyNavigationBar tabTextSize(int sp) { textSize = sp; return this; }
    public EasyNavigationBar iconSize(int dp) { iconSize = dp; return this; }
    public EasyNavigationBar tabTextTop(int dp) { textTop = dp; return this; }
    public EasyNavigationBar selectTextColor(int color) { selectColor = color; return this; }
    public EasyNavigationBar normalTextColor(int color) { normalColor = color; return this; }
    public EasyNavigationBar onTabClickListener(OnTabClickListener listener) { this.listener = listener; return this; }

    public EasyNavigationBar build() {
        tabBar.removeAllViews();
        for (int i = 0; i < titles.length; i++) {
            final int position = i;
            LinearLayout tab = new LinearLayout(getContext());
            tab.setOrientation(VERTICAL);
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(0, dp(5), 0, dp(5));
            tab.addView(new ImageView(getContext()), new LayoutParams(dp(iconSize), dp(iconSize)));
            TextView text = new TextView(getContext());
            text.setText(titles[i]);
            text.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
            LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            lp.topMargin = dp(textTop);
            tab.addView(text, lp);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener == null || !listener.onTabClickEvent(v, position)) select(position);
                }
            });
            tabBar.addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        select(0);
        return this;
    }

    private void select(int position) {
        for (int i = 0; i < tabBar.getChildCount(); i++) {
            ViewGroup tab = (ViewGroup) tabBar.getChildAt(i);
            ((ImageView) tab.getChildAt(0)).setImageResource(i == position ? selectIcons[i] : normalIcons[i]);
            ((TextView) tab.getChildAt(1)).setTextColor(i == position ? selectColor : normalColor);
        }
        if (manager == null || fragments == null) return;
        FragmentTransaction ft = manager.beginTransaction();
        for (int i = 0; i < fragments.size(); i++) {
            Fragment f = fragments.get(i);
            if (i == position) {
                if (f.isAdded()) ft.show(f);
                else ft.add(content.getId(), f);
            } else if (f.isAdded()) {
                ft.hide(f);
            } else {
                ft.add(content.getId(), f).hide(f);
            }
        }
        ft.commitNowAllowingStateLoss();
    }

    private int dp(int dp) {
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }
}
