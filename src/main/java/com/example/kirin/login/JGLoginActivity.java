/*
 * Login screen offering carrier one-key login through the JVerification SDK and WeChat login, plus
 * links to the protocol pages and a direct jump to MainActivity. One-key login runs
 * checkVerifyEnable, settingJGLogin, jgLogin and getUserPhone in that order and exchanges the SDK
 * token for a LoginResultBean. WeChat login starts in wxLogin, receives the authorization code
 * through messageEventBus and exchanges it in geyUserInfo. Accounts without a bound phone go to
 * BandPhoneActivity with their openId; other successes are appended to list, persisted with the
 * logged-in flag and followed by LaunchActivity. If the flag is already set, init skips this
 * screen.
 */
package com.example.kirin.login;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import butterknife.OnClick;

import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jiguang.verifysdk.api.JVerifyUIConfig;
import cn.jiguang.verifysdk.api.LoginSettings;
import cn.jiguang.verifysdk.api.VerifyListener;

import com.example.example.friendtest.FriendsCircleApplication;
import com.example.kirin.MainActivity;
import com.example.kirin.R;
import com.example.kirin.base.BaseActivity;
import com.example.kirin.bean.LoginResultBean;
import com.example.kirin.dialog.JGLoginDialog;
import com.example.kirin.evenbus.MessageEvent;
import com.example.kirin.launch.LaunchActivity;
import com.example.kirin.page.protocolPage.HelpWebActivity;
import com.example.kirin.util.L;
import com.example.kirin.util.PermissUtil;
import com.example.kirin.util.PublicUtils;
import com.example.kirin.util.RetrofitUtil;
import com.example.kirin.util.SharedPreferencesUtil;
import com.example.kirin.util.StatusUtil;
import com.example.kirin.util.ToastUtil;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 登录页：极光一键登录与微信登录
 */

public class JGLoginActivity extends BaseActivity {

    /**
     * SDK token from the last successful loginAuth callback, read by getUserPhone.
     */
    private String token;
    /**
     * Created in getPermiss during init; getUserPhone and onRequestPermissionsResult use it
     * without a null check.
     */
    private PermissUtil permissUtil;
    private String wifiMac;
    /**
     * Successful login results; each persist writes the whole list.
     */
    ArrayList<LoginResultBean> list = new ArrayList<>();

    @Override
    protected int getContentResid() {
        return R.layout.activity_wxlogin;
    }

    @Override
    protected void init() {
        super.init();
        // The MAC is captured before the logged-in check, so it is stored even when the screen
        // then closes at once.
        getPermiss();
        if (SharedPreferencesUtil.getLogin(JGLoginActivity.this)) {
            startActivity(new Intent(JGLoginActivity.this, LaunchActivity.class));
            finish();
        }
    }

    private void getPermiss() {
        if (permissUtil == null) {
            permissUtil = new PermissUtil(this);
        }
        // Same rule as in BandPhoneActivity: store now if allowed, otherwise wait for
        // onRequestPermissionsResult.
        boolean estimate = permissUtil.getEstimate(StatusUtil.READ_PHONE_STATE);
        if (estimate) {
            saveWifiMac();
            return;
        }
    }

    private void saveWifiMac() {
        // Same null handling and colon stripping as BandPhoneActivity.saveWifiMac.
        wifiMac = PublicUtils.getMac(this);
        if (wifiMac == null) {
            return;
        }

        wifiMac = wifiMac.replace(":", "");
        SharedPreferencesUtil.putWifiMac(this, wifiMac);
    }

    private void checkVerifyEnable() {
        // If one-key login is unavailable, the JGLoginDialog dialog is shown instead. Otherwise
        // the cached pre-login result is cleared before the authorization page is configured and
        // opened.
        boolean verifyEnable = JVerificationInterface.checkVerifyEnable(this);
        if (verifyEnable) {
            //以下为认证校验代码
            JVerificationInterface.clearPreLoginCache();
            settingJGLogin();
            return;
        }
        showLoginDialog();
    }

    private void showLoginDialog() {
        //Dialog
        new JGLoginDialog().getDialog(this);
    }

    private void settingJGLogin() {
        // The Y offsets stack logo, number field, slogan and login button down the page at 50,
        // 170, 230 and 254.
        JVerifyUIConfig uiConfig = new JVerifyUIConfig.Builder()
                .setAuthBGImgPath("main_bg")//背景图
                //头部状态栏
                .setNavColor(0xFF0086D0)
                .setNavText("星辰商城")
                .setNavTextColor(0xFFFFFFFF)
                .setNavReturnBtnHidden(true)
                //LOGO设置
                .setLogoWidth(70)
                .setLogoHeight(70)
                .setLogoHidden(false)
                //手机号码
                .setNumberColor(0xFF333333)
                //登录按钮
                .setLogBtnText("一键登录")
                .setLogBtnTextColor(0xffffffff)
                //Privacy
                .setAppPrivacyColor(0xff666666, 0xff0085D0)
                //Slogan
                .setSloganTextColor(0xff999999)
                .setLogoOffsetY(50)
                .setNumFieldOffsetY(170)
                .setSloganOffsetY(230)
                .setLogBtnOffsetY(254)
                .setNumberSize(18)
                .setPrivacyState(true)
                .setNavTransparent(false)
                .setPrivacyOffsetY(30)
                .build();

        // Applied before jgLogin so that loginAuth opens the page with this layout.
        JVerificationInterface.setCustomUIWithConfig(uiConfig);

        jgLogin();
    }

    private void jgLogin() {
        LoginSettings settings = new LoginSettings();
        //设置是否自动关闭授权页，为true时当点击登录按钮或关闭按钮后授权页自动关闭，如果设为false，在点击后需要手动关闭
        settings.setAutoFinish(true);
        //设置登录超时时间
        settings.setTimeout(10000);

        JVerificationInterface.loginAuth(this, settings, new VerifyListener() {
            @Override
            public void onResult(int code, String content, String operator) {
                // Code 6000 is the branch treated as success: content then holds the token that
                // getUserPhone sends to the server. Every other code is logged, and all except
                // 6002 also show a network-failure toast.
                if (code == 6000) {
                    L.e("code=" + code + " ,operator=" + operator);
                    token = content;
                    getUserPhone();
                } else {
                    L.e("code=" + code + ", message=" + content);
                    if (code != 6002) {
                        ToastUtil.toast("登录失败，请检查网络连接后重试");
                    }
                }
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        boolean backPermiss = permissUtil.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == StatusUtil.READPHONESTATE) {
            if (backPermiss) {
                saveWifiMac();
            }
        }
    }

    private void getUserPhone() {
        // The permission is checked again here, so the token is exchanged only while phone-state
        // access is granted; otherwise the token stays unused and a toast asks for the permission.
        boolean estimate = permissUtil.getEstimate(StatusUtil.READ_PHONE_STATE);
        if (estimate) {
            Map<String, String> params = new HashMap<>();
            params.put("token", token);
            new RetrofitUtil(getSupportFragmentManager()).jglogin(params, new RetrofitUtil.onListener() {
                @Override
                public void OnListener(Object obj) {
                    LoginResultBean loginResult = (LoginResultBean) obj;

                    // A null result returns without any message, while an unsuccessful one shows
                    // the server's msg.
                    if (loginResult == null) {
                        return;
                    }

                    if (!loginResult.isSuccess()) {
                        ToastUtil.toast(loginResult.getMsg());
                        return;
                    }

                    list.add(loginResult);
                    SharedPreferencesUtil.putLoginResultBean(JGLoginActivity.this, list);
                    SharedPreferencesUtil.putLogin(JGLoginActivity.this, true);
                    startActivity(new Intent(JGLoginActivity.this, LaunchActivity.class));
                    finish();
                }
            });
        } else {
            ToastUtil.toast("请先开启权限");
        }
    }

    /**
     * Recreated and registered on every wxLogin call.
     */
    public IWXAPI mWxApi;

    public void initLoginTools() {
        // Built with the application context from FriendsCircleApplication rather than this
        // activity.
        mWxApi = WXAPIFactory.createWXAPI(FriendsCircleApplication.sContext, StatusUtil.APPID, false);
        mWxApi.registerApp(StatusUtil.APPID);
    }

    /**
     * 微信登陆
     */
    private void wxLogin() {
        //初始化微信登陆
        initLoginTools();

        //调起微信登陆
        if (!mWxApi.isWXAppInstalled()) {
            ToastUtil.toast("你还没有安装微信!");
            return;
        }
        SendAuth.Req req = new SendAuth.Req();
        // snsapi_userinfo asks WeChat for user-info authorization. The result is not returned
        // here; messageEventBus picks it up later from an event tagged WXLoginActivity.
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_demo_test";
        mWxApi.sendReq(req);
    }

    public void geyUserInfo(String code) {
        // A null bean, an unsuccessful bean and missing data all end with the same failure toast,
        // and nothing is stored.
        new RetrofitUtil(getSupportFragmentManager()).loginWx(code, new RetrofitUtil.onListener() {
            @Override
            public void OnListener(Object obj) {
                LoginResultBean bean = (LoginResultBean) obj;
                if (bean == null || !bean.isSuccess()) {
                    ToastUtil.toast("登录失败");
                    return;
                }
                LoginResultBean.DataBean data = bean.getData();
                if (data == null) {
                    ToastUtil.toast("登录失败");
                    return;
                }
                //openId 不为空时需要先绑定手机号
                String openId = data.getOpenId();
                // A non-empty openId means the account still needs a phone number, so
                // BandPhoneActivity takes over with the openId as its extra and nothing is
                // persisted here.
                if (!TextUtils.isEmpty(openId)) {
                    startActivity(new Intent(JGLoginActivity.this, BandPhoneActivity.class)
                            .putExtra("openId", data.getOpenId()));
                    finish();
                    return;
                }
                //直接保存登录信息
                list.add(bean);
                SharedPreferencesUtil.putLoginResultBean(JGLoginActivity.this, list);
                SharedPreferencesUtil.putLogin(JGLoginActivity.this, true);
                startActivity(new Intent(JGLoginActivity.this, LaunchActivity.class));
                finish();
            }
        });
    }

    @OnClick({R.id.tv_mobile_login, R.id.tv_login_buy_password, R.id.tv_protocol, R.id.tv_clause, R.id.tv_wx_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_mobile_login:
                //极光一键登录
                checkVerifyEnable();
                break;
            case R.id.tv_login_buy_password:
                //进入主页面
                startActivity(new Intent(JGLoginActivity.this, MainActivity.class));
                break;
            case R.id.tv_protocol:
                //隐私协议
                startActivity(new Intent(JGLoginActivity.this, HelpWebActivity.class)
                        .putExtra(StatusUtil.TITLE, "隐私协议"));
                break;
            case R.id.tv_clause:
                //服务协议
                startActivity(new Intent(JGLoginActivity.this, HelpWebActivity.class)
                        .putExtra(StatusUtil.TITLE, "星辰商城平台服务协议"));
                break;
            case R.id.tv_wx_login:
                //微信登录
                wxLogin();
                break;
            default:
                break;
        }
    }

    @Override
    public void messageEventBus(MessageEvent messageEvent) {
        super.messageEventBus(messageEvent);
        // Only events whose string is WXLoginActivity are handled here; their code goes to
        // geyUserInfo, and an empty code ends with a failure toast.
        if (messageEvent.getString().equals("WXLoginActivity")) {
            String code = messageEvent.getCode();
            if (TextUtils.isEmpty(code)) {
                ToastUtil.toast("登录失败");
                return;
            }
            geyUserInfo(code);
        }
    }
}
