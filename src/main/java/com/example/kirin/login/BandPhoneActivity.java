/*
 * Binds a phone number to a WeChat account that has none yet, then logs the user in.
 * JGLoginActivity opens this screen with an openId extra. sendCode requests an SMS code, remembers
 * the number in oldMobile and drives a one-second countdown on the send button through handler and
 * runnable. loginBindMobile then sends the number, openId and code to the server, and a success is
 * appended to list, persisted with the logged-in flag and handed over to LaunchActivity. On start
 * it also stores the device MAC when the phone-state permission check passes, and getPictureCode
 * reads that stored value.
 */
package com.example.kirin.login;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.kirin.R;
import com.example.kirin.base.BaseActivity;
import com.example.kirin.bean.BandPhoneResultBean;
import com.example.kirin.bean.BaseResultBean;
import com.example.kirin.bean.LoginResultBean;
import com.example.kirin.bean.PictureCodeResultBean;
import com.example.kirin.launch.LaunchActivity;
import com.example.kirin.page.protocolPage.HelpWebActivity;
import com.example.kirin.util.PermissUtil;
import com.example.kirin.util.PictureCodeUtil;
import com.example.kirin.util.PublicUtils;
import com.example.kirin.util.RetrofitUtil;
import com.example.kirin.util.SharedPreferencesUtil;
import com.example.kirin.util.StatusUtil;
import com.example.kirin.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 绑定手机号
 */
public class BandPhoneActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.img_picture_code)
    ImageView imgPictureCode;
    @BindView(R.id.et_picture_code)
    EditText etPictureCode;

    /**
     * Created lazily in getPermiss, which init calls, so onRequestPermissionsResult expects it to
     * exist.
     */
    private PermissUtil permissUtil;
    /**
     * Last MAC read by saveWifiMac with colons removed; getPictureCode reads the copy persisted in
     * preferences instead of this field.
     */
    private String wifiMac;
    /**
     * Collects successful login results; each success appends one and then passes the whole list
     * to putLoginResultBean.
     */
    ArrayList<LoginResultBean> list = new ArrayList<>();

    @Override
    protected int getContentResid() {
        return R.layout.activity_band_phone;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Connects the annotated view fields and the onViewClicked handler through
        // BandPhoneActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @Override
    protected void init() {
        super.init();
        titleSetting();
        getPermiss();
    }

    private void titleSetting() {
        setTitle("绑定手机号");
        // Only tv_address is wired to this activity's onClick here, so tapping it closes the
        // screen.
        findViewById(R.id.tv_address).setOnClickListener(this);
        setLeft("", R.mipmap.nav_button_back_black);
    }

    @Override
    public void onClick(View v) {
        // Any view routed here closes the screen without binding the phone.
        finish();
    }

    @OnClick({R.id.tv_protocol, R.id.tv_login, R.id.tv_get_code, R.id.img_picture_code,
            R.id.tv_clause})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_protocol:
                //隐私协议
                startActivity(new Intent(BandPhoneActivity.this, HelpWebActivity.class)
                        .putExtra(StatusUtil.TITLE, "隐私协议"));
                break;
            case R.id.tv_login:
                //登录
                loginBindMobile();
                break;
            case R.id.tv_get_code:
                //获取验证码
                sendCode();
                break;
            case R.id.img_picture_code:
                getPictureCode();
                break;
            case R.id.tv_clause:
                //协议
                startActivity(new Intent(BandPhoneActivity.this, HelpWebActivity.class)
                        .putExtra(StatusUtil.TITLE, "星辰商城平台服务协议"));
                break;
            default:
                break;
        }
    }

    private void loginBindMobile() {
        // Requires an earlier sendCode with the same number: oldMobile stays null until sendCode
        // runs, so logging in before requesting a code, or after editing the number, stops here
        // with a toast.
        if (!etPhone.getText().toString().equals(oldMobile)) {
            ToastUtil.toast("手机号发生改变，请重新输入验证码");
            return;
        }

        if (TextUtils.isEmpty(etCode.getText().toString())) {
            ToastUtil.toast("请输入验证码");
            return;
        }

        // The openId extra is set by JGLoginActivity.geyUserInfo; without it there is nothing to
        // bind, so the screen closes and the user has to log in again.
        String openId = getIntent().getStringExtra("openId");
        if (TextUtils.isEmpty(openId)) {
            ToastUtil.toast("绑定手机号失败，请重新登录");
            finish();
            return;
        }


        // The callback receives a LoginResultBean or null; a null result and an unsuccessful
        // result both stop with a toast and leave the user on this screen.
        new RetrofitUtil(getSupportFragmentManager()).loginBindMobile(etPhone.getText().toString()
                , openId, etCode.getText().toString(), new RetrofitUtil.onListener() {
                    @Override
                    public void OnListener(Object obj) {
                        LoginResultBean loginResult = (LoginResultBean) obj;
                        if (loginResult == null) {
                            ToastUtil.toast("绑定手机号失败，请重新登录");
                            return;
                        }

                        if (!loginResult.isSuccess()) {
                            ToastUtil.toast(loginResult.getMsg());
                            return;
                        }

                        // Same persistence order as JGLoginActivity's success paths: store the
                        // results, set the logged-in flag, then replace this screen with
                        // LaunchActivity.
                        list.add(loginResult);
                        SharedPreferencesUtil.putLoginResultBean(BandPhoneActivity.this, list);
                        SharedPreferencesUtil.putLogin(BandPhoneActivity.this, true);
                        startActivity(new Intent(BandPhoneActivity.this, LaunchActivity.class));
                        finish();
                    }
                });
    }

    private void getPictureCode() {
        // This local value comes from preferences, not the field, so a MAC saved earlier by
        // another screen also works. When nothing is stored, it goes through the permission check
        // again instead of sending a request.
        String wifiMac = SharedPreferencesUtil.getWifiMac(this);
        if (TextUtils.isEmpty(wifiMac)) {
            ToastUtil.toast("请先授权");
            getPermiss();
            return;
        }
        // The captcha request is keyed by the MAC with scene "login". A null result, an
        // unsuccessful result or empty data each return silently and keep the previous image.
        new RetrofitUtil().captchas(wifiMac, "login", new RetrofitUtil.onListener() {
            @Override
            public void OnListener(Object obj) {
                PictureCodeResultBean pictureCode = (PictureCodeResultBean) obj;
                if (pictureCode == null) {
                    return;
                }

                if (!pictureCode.isSuccess()) {
                    return;
                }

                String data = pictureCode.getData();
                if (TextUtils.isEmpty(data)) {
                    return;
                }
                //生成bitmap对象
                PictureCodeUtil codeUtil = new PictureCodeUtil();
                Bitmap bitmap = codeUtil.createBitmap(data);
                imgPictureCode.setImageBitmap(bitmap);
            }
        });
    }

    /**
     * 筛选授权信息
     */
    private void getPermiss() {
        // When the check passes the MAC is stored at once. Otherwise nothing is stored here, and
        // onRequestPermissionsResult stores it if a READPHONESTATE request is granted later.
        if (permissUtil == null) {
            permissUtil = new PermissUtil(this);
        }
        boolean estimate = permissUtil.getEstimate(StatusUtil.READ_PHONE_STATE);
        if (estimate) {
            saveWifiMac();
            return;
        }
    }

    private void saveWifiMac() {
        // A null MAC stores nothing and keeps any earlier value in preferences. Colons are
        // stripped before storing, so aa:bb:cc:dd:ee:ff becomes aabbccddeeff.
        wifiMac = PublicUtils.getMac(this);
        if (wifiMac == null) {
            return;
        }

        wifiMac = wifiMac.replace(":", "");
        SharedPreferencesUtil.putWifiMac(this, wifiMac);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Relies on permissUtil having been created by getPermiss during init; only a granted
        // result for the READPHONESTATE request code saves the MAC.
        boolean backPermiss = permissUtil.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == StatusUtil.READPHONESTATE) {
            if (backPermiss) {
                saveWifiMac();
            }
        }
    }

    private void passportLogin() {
        new RetrofitUtil(getSupportFragmentManager()).passportLogin(etPhone.getText().toString(), "1111", "123", new RetrofitUtil.onListener() {
            @Override
            public void OnListener(Object obj) {
                BandPhoneResultBean bindPhoneResultBean = (BandPhoneResultBean) obj;

                LoginResultBean resultBean = new LoginResultBean();
                LoginResultBean.DataBean dataBean = new LoginResultBean.DataBean();
                dataBean.setAccess_token(bindPhoneResultBean.getAccess_token());
                dataBean.setUid(bindPhoneResultBean.getUid());
                resultBean.setData(dataBean);

                list.add(resultBean);
                SharedPreferencesUtil.putLoginResultBean(BandPhoneActivity.this, list);
                SharedPreferencesUtil.putLogin(BandPhoneActivity.this, true);
                startActivity(new Intent(BandPhoneActivity.this, LaunchActivity.class));
                finish();
            }
        });
    }

    //网络请求的验证码
    private void sendCode() {
        // The number is recorded before it is validated, so even a rejected entry replaces the
        // number that loginBindMobile compares against.
        oldMobile = etPhone.getText().toString();
        if (TextUtils.isEmpty(oldMobile) || !PublicUtils.isMobile(oldMobile)) {
            ToastUtil.toast("请输入手机号");
            return;
        }
        // The label shows the idle text only when no countdown is running, so taps during a
        // countdown send nothing.
        if (tvGetCode.getText().equals("获取验证码")) {
            //开始请求验证码
            Map<String, String> params = new HashMap<>();
            params.put("mobile", etPhone.getText().toString());
            //微信登录时绑定手机号
            params.put("sceneType", "WECHAT_LOGIN");
            // The SMS endpoint uses its own base address instead of RetrofitUtil's default;
            // sceneType tags the code as one for binding after WeChat login.
            new RetrofitUtil(getSupportFragmentManager(), "https://www.api-host.example/base/").sms(params, new RetrofitUtil.onListener() {
                @Override
                public void OnListener(Object obj) {
                    BaseResultBean baseResultBean = (BaseResultBean) obj;

                    // Only a successful send starts the countdown. The first tick runs one second
                    // later, and until then the label still reads the idle text.
                    if (baseResultBean.isSuccess()) {
                        ToastUtil.toast("验证码发送成功");
                        //验证码发送 开始倒计时
                        handler.postDelayed(runnable, 1000);
                    }
                }
            });
        }
    }

    /**
     * Created with the activity on the main thread, so every tick runs there and may update
     * tvGetCode directly.
     */
    Handler handler = new Handler();
    /**
     * This value is decremented on every tick. Ticks are 1 s apart, so the label runs 59..1 and
     * returns to "获取验证码" 60 s after the send.
     */
    private int waitTime = 60;//倒计时60秒
    //倒计时
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            //倒计时减少
            waitTime--;
            // Example: the sixtieth tick takes waitTime from 1 to 0, which restores the idle label
            // and colour; resetting to 60 lets the next sendCode run a full countdown.
            if (waitTime <= 0) {
                //组件状态恢复正常
                tvGetCode.setText("获取验证码");
                tvGetCode.setTextColor(getResources().getColor(R.color.tv_004EA2));
                //取消run
                handler.removeCallbacks(runnable);
                //状态重置
                waitTime = 60;
            } else {
                //继续倒计时
                tvGetCode.setText(waitTime + "秒后重新发送");
                // Each tick schedules the next one itself, one second later, until waitTime
                // reaches zero.
                tvGetCode.setTextColor(getResources().getColor(R.color.tv_333));
                //一秒后再次执行
                handler.postDelayed(this, 1000);
            }
        }
    };

    @Override
    protected void onDestroy() {
        // Removing pending ticks keeps the runnable from touching tvGetCode after the activity is
        // destroyed.
        super.onDestroy();
        //置空倒计时
        if (runnable != null) {
            handler.removeCallbacks(runnable);
        }
    }

    /**
     * Number for which the last SMS code was requested; null until sendCode first runs.
     */
    private String oldMobile;

}
