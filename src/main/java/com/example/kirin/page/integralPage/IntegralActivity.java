/*
 * Sets up the points or rebate detail screen from the title passed in the intent. It then places
 * an IntegralFragment in fl_integral to show the list.
 */
package com.example.kirin.page.integralPage;

import android.view.View;

import com.example.kirin.R;
import com.example.kirin.base.BaseActivity;
import com.example.kirin.util.StatusUtil;

/**
 * 门店积分 / 门店返利明细
 */
public class IntegralActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected int getContentResid() {
        return R.layout.activity_integral;
    }

    @Override
    protected void init() {
        super.init();
        String title = getIntent().getStringExtra(StatusUtil.TITLE);
        setTitle(title);
        setLeft("", R.mipmap.nav_button_back_black);
        findViewById(R.id.tv_address).setOnClickListener(this);
        // Only the exact title "门店返利" picks REBATE; any other title, null included, picks
        // INTEGRAL.
        int integralType = "门店返利".equals(title) ? StatusUtil.REBATE : StatusUtil.INTEGRAL;
        // A screen the system rebuilds already has its list back.
        if (getSupportFragmentManager().findFragmentById(R.id.fl_integral) == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fl_integral, new IntegralFragment(integralType)).commit();
        }
    }

    @Override
    public void onClick(View v) {
        // tv_address is the only view wired to this listener, and tapping it closes the screen.
        finish();
    }
}
