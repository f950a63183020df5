/*
 * Runs a WeChat authorization login. A click on the login view sends an auth request through the
 * IWXAPI client. The authorization code later arrives as a MessageEvent tagged "WXLoginActivity"
 * and is exchanged with the server through RetrofitUtil.loginWx. If the returned account has no
 * mobile number, the user goes to BandPhoneActivity with the openId. mWxApi is created in init, so
 * every click handler relies on init having run first.
 */
package com.example.kirin.login;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import butterknife.OnClick;

import com.example.example.friendtest.FriendsCircleApplication;
import com.example.kirin.R;
import com.example.kirin.base.BaseActivity;
import com.example.kirin.bean.WXTokenResultBean;
import com.example.kirin.evenbus.MessageEvent;
import com.example.kirin.page.protocolPage.HelpWebActivity;
import com.example.kirin.util.RetrofitUtil;
import com.example.kirin.util.StatusUtil;
import com.example.kirin.util.ToastUtil;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信登录
 */
public class WXLoginActivity extends BaseActivity {
    /**
     * Created and registered in initLoginTools; null until init has run.
     */
    public IWXAPI mWxApi;

    @Override
    protected int getContentResid() {
        return R.layout.activity_wxlogin;
    }

    @Override
    protected void init() {
        super.init();
        initLoginTools();
    }

    /**
     * 初始化登录工具
     */
    public void initLoginTools() {
        mWxApi = WXAPIFactory.createWXAPI(FriendsCircleApplication.sContext, StatusUtil.APPID, false);
        mWxApi.registerApp(StatusUtil.APPID);
    }

    /**
     * 微信登录
     */
    private void wxLogin() {
        // Without the WeChat app installed no request is sent; the user only gets a toast.
        if (!mWxApi.isWXAppInstalled()) {
            ToastUtil.toast("你还没有安装微信!");
            return;
        }
        SendAuth.Req req = new SendAuth.Req();
        // Asks for the user-info scope; the state string travels with the request and is returned
        // with the response.
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_demo_test";
        mWxApi.sendReq(req);
    }

    /**
     * 获取用户信息
     */
    public void geyUserInfo(String code) {
        RetrofitUtil retrofitUtil = new RetrofitUtil(getSupportFragmentManager());
        retrofitUtil.loginWx(code, new RetrofitUtil.onListener() {
            @Override
            public void OnListener(Object result) {
                // A null result, an unsuccessful flag or missing data all end in the same "登录失败"
                // toast.
                WXTokenResultBean resultBean = (WXTokenResultBean) result;
                if (resultBean == null || !resultBean.isSuccess()) {
                    ToastUtil.toast("登录失败");
                    return;
                }
                WXTokenResultBean.DataBean data = resultBean.getData();
                if (data == null) {
                    ToastUtil.toast("登录失败");
                    return;
                }
                // A null or empty mobile number opens BandPhoneActivity, with the openId passed
                // under the "openId" extra key.
                if (TextUtils.isEmpty(data.getMobile())) {
                    startActivity(new Intent(WXLoginActivity.this, BandPhoneActivity.class).putExtra("openId", data.getOpenId()));
                }
            }
        });

    }

    @OnClick({R.id.tv_wx_login, R.id.tv_protocol, R.id.tv_clause})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.tv_wx_login) {
            wxLogin();
        } else if (id == R.id.tv_protocol) {
            // Both agreement links open the same HelpWebActivity; only the title extra tells the
            // pages apart.
            startActivity(new Intent(this, HelpWebActivity.class).putExtra(StatusUtil.TITLE, "隐私协议"));
        } else if (id == R.id.tv_clause) {
            startActivity(new Intent(this, HelpWebActivity.class).putExtra(StatusUtil.TITLE, "示例商城平台服务协议"));
        }
    }

    /**
     * 事件接收
     */
    @Override
    public void messageEventBus(MessageEvent event) {
        super.messageEventBus(event);
        // Only events whose string equals "WXLoginActivity" are handled here; any other event goes
        // only to the base class handler.
        if (event.getString().equals("WXLoginActivity")) {
            String code = event.getCode();
            // A null or empty code means no authorization came back, so no server call is made.
            if (TextUtils.isEmpty(code)) {
                ToastUtil.toast("登录失败");
                return;
            }
            geyUserInfo(code);
        }
    }
}
