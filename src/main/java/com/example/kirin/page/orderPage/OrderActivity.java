/*
 * Shows the user's orders as four swipeable tabs, one OrderFragment per order status, built once
 * in init and handed with mTitles to a SlidingTabLayout that drives the ViewPager. The tab opened
 * first comes from the StatusUtil.ORDER intent extra, and event-bus messages about receipt or
 * payment make every tab reload.
 */
package com.example.kirin.page.orderPage;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.example.kirin.R;
import com.example.kirin.base.BaseActivity;
import com.example.kirin.evenbus.MessageEvent;
import com.example.kirin.util.StatusUtil;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;

/**
 * 我的订单：四个订单状态页，打开 StatusUtil.ORDER（1..4）对应的页
 */
public class OrderActivity extends BaseActivity implements View.OnClickListener {
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * Titles pair by index with the fragments added in init, so reordering one list requires
     * reordering the other.
     */
    private final String[] mTitles = {"待付款", "待收货", "已完成", "已关闭"};

    @Override
    protected int getContentResid() {
        return R.layout.activity_order;
    }

    @Override
    protected void init() {
        super.init();
        setTitle("我的订单");
        setLeft("", R.mipmap.nav_button_back_black);
        findViewById(R.id.tv_address).setOnClickListener(this);
        mFragments.add(new OrderFragment(StatusUtil.WAIT_PAY));
        mFragments.add(new OrderFragment(StatusUtil.WAIT_ROG));
        mFragments.add(new OrderFragment(StatusUtil.COMPLETE));
        mFragments.add(new OrderFragment(StatusUtil.CANCELLED));
        SlidingTabLayout tl2 = findViewById(R.id.tl_2);
        tl2.setViewPager((ViewPager) findViewById(R.id.vp), mTitles, this, mFragments);
        // The extra is one-based while tabs are zero-based: a missing extra defaults to 1 and
        // opens tab 0, and an extra of 3 opens tab 2, the COMPLETE list.
        tl2.setCurrentTab(getIntent().getIntExtra(StatusUtil.ORDER, 1) - 1);
    }

    @Override
    public void messageEventBus(MessageEvent messageEvent) {
        super.messageEventBus(messageEvent);
        // Either event can move an order from one list to another, so all four fragments refetch,
        // not only the visible one.
        if ("confirmReceipt".equals(messageEvent.getString()) || "orderPayQuery".equals(messageEvent.getString())) {
            for (Fragment fragment : mFragments) {
                ((OrderFragment) fragment).getData();
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Only tv_address is given this listener, so any click that reaches here closes the page.
        finish();
    }
}
