/*
 * Shows the feedback form screen: tapping tv_address closes it through onClick, and tapping
 * tv_push shows a 提交成功 toast and then finishes the activity.
 */
package com.example.kirin.page.helpPage;

import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.kirin.R;
import com.example.kirin.base.BaseActivity;
import com.example.kirin.util.ToastUtil;

public class FeedbackActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.et_feedback)
    EditText etFeedback;

    @Override
    protected int getContentResid() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void init() {
        super.init();
        titleSetting();
    }

    private void titleSetting() {
        setTitle("反馈");
        findViewById(R.id.tv_address).setOnClickListener(this);
        setLeft("", R.mipmap.nav_button_back_black);
    }

    /**
     * The generated binding routes only tv_push taps here, through a debouncing listener, so the
     * id check matches on that path.
     */
    @OnClick(R.id.tv_push)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_push){
            ToastUtil.toast("提交成功");
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        finish();
    }
}
