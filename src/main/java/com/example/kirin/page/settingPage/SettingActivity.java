/*
 * Settings screen: init sets the title, the back handler and the version label, and onViewClicked
 * routes the four bound views to an update check, to one of two protocol pages opened in
 * HelpWebActivity with a title extra, or to a logout request posted on the EventBus. onCreate
 * binds the annotated view and click handlers through ButterKnife.
 */
package com.example.kirin.page.settingPage;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.kirin.R;
import com.example.kirin.base.BaseActivity;
import com.example.kirin.evenbus.MessageEvent;
import com.example.kirin.page.protocolPage.HelpWebActivity;
import com.example.kirin.util.PublicUtils;
import com.example.kirin.util.StatusUtil;
import com.example.kirin.util.UpdataAPKUtil;

import org.greenrobot.eventbus.EventBus;

import update.UpdateAppUtils;

public class SettingActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.tv_version_name)
    TextView tvVersionName;

    @Override
    protected void init() {
        super.init();
        titleSetting();
    }

    //设置title栏的属性
    private void titleSetting() {
        setTitle("设置");
        // Only tv_address gets this activity as its plain click listener, so onClick below
        // finishes the activity for that view alone.
        findViewById(R.id.tv_address).setOnClickListener(this);
        setLeft("", R.mipmap.nav_button_back_black);
        // The "V" prefix is added only when a version name came back; otherwise the label keeps
        // its layout text.
        String versionName = PublicUtils.getAppVersionName(this);
        if (!TextUtils.isEmpty(versionName)) {
            tvVersionName.setText("V" + versionName);
        }
    }

    @Override
    public void onClick(View view) {
        finish();
    }

    @OnClick({R.id.rl_up_app, R.id.tv_html_top, R.id.tv_html_bottom, R.id.tv_out_app})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_up_app:
                updata();
                break;
            case R.id.tv_html_top:
                startActivity(new Intent(this, HelpWebActivity.class).putExtra(StatusUtil.TITLE, "隐私协议"));
                break;
            case R.id.tv_html_bottom:
                startActivity(new Intent(this, HelpWebActivity.class).putExtra(StatusUtil.TITLE, "麒麟云店平台服务协议"));
                break;
            case R.id.tv_out_app:
                // The activity does not finish itself here; it only posts an event with loginAgain
                // set, for subscribers to handle.
                MessageEvent messageEvent = new MessageEvent();
                messageEvent.setLoginAgain(true);
                EventBus.getDefault().post(messageEvent);
                break;
        }
    }

    //获取版本号
    private void updata() {
        // The version check runs first, then UpdateAppUtils removes the installed apk.
        new UpdataAPKUtil().getVerson(this, true);
        UpdateAppUtils.getInstance().deleteInstalledApk();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getContentResid() {
        return R.layout.activity_setting;
    }
}
