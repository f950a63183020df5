/*
 * Shows a titled web page whose content is chosen by the title extra. titleSetting sets the title
 * and the back action, then matches the title against WebViewSettingUtil's built-in documents. If
 * nothing matches, it falls back to the "url" extra. Every branch configures the MyWebView through
 * settingWeb before calling loadHtml.
 */
package com.example.kirin.page.protocolPage;

import android.view.View;

import butterknife.BindView;

import com.example.kirin.R;
import com.example.kirin.base.BaseActivity;
import com.example.kirin.ui.MyWebView;
import com.example.kirin.util.StatusUtil;
import com.example.kirin.util.WebViewSettingUtil;

public class HelpWebActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.web_help)
    MyWebView webHelp;

    @Override
    protected int getContentResid() {
        return R.layout.activity_help_web;
    }

    @Override
    protected void init() {
        super.init();
        titleSetting();

    }

    private void titleSetting() {
        // The title is both shown and used as the content key, so callers must pass these exact
        // strings.
        String title = getIntent().getStringExtra(StatusUtil.TITLE);
        setTitle(title);
        findViewById(R.id.tv_address).setOnClickListener(this);
        setLeft("", R.mipmap.nav_button_back_black);
        // Every login screen's "…平台服务协议" title opens the service agreement.
        if (title.equals("隐私协议")) {
            new WebViewSettingUtil().settingWeb(webHelp).loadHtml(WebViewSettingUtil.PrivacyAgreement);
        } else if (title.endsWith("平台服务协议")) {
            new WebViewSettingUtil().settingWeb(webHelp).loadHtml(WebViewSettingUtil.serviceAgreement);
        } else if (title.equals("门店注册协议")) {
            new WebViewSettingUtil().settingWeb(webHelp).loadHtml(WebViewSettingUtil.StoreRegistrationAgreement);
        } else if (title.equals("常见问题")) {
            new WebViewSettingUtil().settingWeb(webHelp).loadHtml(WebViewSettingUtil.question);
        } else {
            // Any other title loads the caller's "url" extra through the same loadHtml call.
            String url = getIntent().getStringExtra("url");
            new WebViewSettingUtil().settingWeb(webHelp).loadHtml(url);
        }
    }

    @Override
    public void onClick(View v) {
        // Finishes the activity for any clicked view; tv_address is the only view registered here.
        finish();

    }
}
