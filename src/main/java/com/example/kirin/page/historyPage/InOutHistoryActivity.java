/*
 * Hosts three HistoryFragment tabs, 全部, 入库记录 and 出库记录, built with ALLKU, MDRK and MDCK in that
 * order. They sit in a ViewPager under a SlidingTabLayout, and tv_address closes the activity.
 */
package com.example.kirin.page.historyPage;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.example.kirin.R;
import com.example.kirin.base.BaseActivity;
import com.example.kirin.util.StatusUtil;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;

/**
 * 类功能说明： 出入库历史查询
 */
public class InOutHistoryActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.tl_2)
    SlidingTabLayout tl2;

    @BindView(R.id.vp)
    ViewPager vp;

    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private final String[] mTitles = {"全部", "入库记录", "出库记录"};

    @Override
    protected int getContentResid() {
        return R.layout.activity_in_out_history;
    }

    @Override
    protected void init() {
        super.init();
        titleSetting();
        // Fragment order must match mTitles, since setViewPager pairs the title and fragment at
        // each index.
        mFragments.add(new HistoryFragment(StatusUtil.ALLKU));
        mFragments.add(new HistoryFragment(StatusUtil.MDRK));
        mFragments.add(new HistoryFragment(StatusUtil.MDCK));
        settingTabLayout();
    }


    private void titleSetting() {
        setTitle("出入库查询");
        findViewById(R.id.tv_address).setOnClickListener(this);
        setLeft("", R.mipmap.nav_button_back_black);
    }

    private void settingTabLayout() {
        // The activity argument supplies the fragment manager that the tab layout uses to host
        // mFragments in vp.
        tl2.setViewPager(vp, mTitles, this, mFragments);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_address) finish();
    }
}
