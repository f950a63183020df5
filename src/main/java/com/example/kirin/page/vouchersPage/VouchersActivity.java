/*
 * Shows coupon lists in three tabs for usable, used and expired coupons, each tab backed by a
 * VouchersFragment. The intent's title extra becomes the screen title and also picks the coupon
 * type handed to every fragment: 3 for "我的代金券" and 2 for "我的赠券". init fills the fragment list in
 * titleSetting before settingTabLayout gives that list to the tab layout, so this order must stay.
 */
package com.example.kirin.page.vouchersPage;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.example.kirin.R;
import com.example.kirin.base.BaseActivity;
import com.example.kirin.util.StatusUtil;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;

public class VouchersActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.tl_2)
    SlidingTabLayout tl2;
    @BindView(R.id.vp)
    ViewPager vp;
    private  ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * Pairs by index with mFragments, whose usable, used and expired fragments are added in the
     * same order.
     */
    private final String[] mTitles = {
            "待使用", "已使用", "已失效"
    };


    @Override
    protected int getContentResid() {
        return R.layout.activity_vouchers;
    }

    @Override
    protected void init() {
        super.init();
        titleSetting();
        settingTabLayout();
    }

    private void titleSetting() {
        String title = getIntent().getStringExtra(StatusUtil.TITLE);
        setTitle(title);
        // tv_address acts as the back control, and onClick finishes the activity when it is
        // tapped.
        findViewById(R.id.tv_address).setOnClickListener(this);
        setLeft("", R.mipmap.nav_button_back_black);
        // A title other than these two adds no fragment.
        if (title.equals("我的代金券")){
            mFragments.add(new VouchersFragment(StatusUtil.CANUSE, 3));
            mFragments.add(new VouchersFragment(StatusUtil.USED, 3));
            mFragments.add(new VouchersFragment(StatusUtil.EXPIRED, 3));
        }else if (title.equals("我的赠券")){
            mFragments.add(new VouchersFragment(StatusUtil.CANUSE, 2));
            mFragments.add(new VouchersFragment(StatusUtil.USED, 2));
            mFragments.add(new VouchersFragment(StatusUtil.EXPIRED, 2));
        }
    }

    private void settingTabLayout() {
        tl2.setViewPager(vp, mTitles, this, mFragments);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_address:
                finish();
                break;
        }
    }
}
