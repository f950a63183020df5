/*
 * Password login screen. init turns the title bar's left view into a back button and wires
 * tv_login to login. login checks both fields and sends the phone, the password and the value of
 * SharedPreferencesUtil.getWifiMac through RetrofitUtil.login_iso. On a successful answer it saves
 * the result and a logged-in flag, then opens LaunchActivity in a fresh task.
 */
package com.example.kirin;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.example.kirin.base.BaseActivity;
import com.example.kirin.bean.LoginResultBean;
import com.example.kirin.launch.LaunchActivity;
import com.example.kirin.util.RetrofitUtil;
import com.example.kirin.util.SharedPreferencesUtil;
import com.example.kirin.util.ToastUtil;

import java.util.ArrayList;

/**
 * 密码登录
 */
public class MainActivity extends BaseActivity implements View.OnClickListener {
    private EditText etPhone;
    private EditText etPassword;
    /**
     * Each successful answer is appended and the whole list is saved, and the screen finishes
     * right after a success.
     */
    private ArrayList<LoginResultBean> list = new ArrayList<>();

    @Override
    protected int getContentResid() {
        return R.layout.activity_main;
    }

    @Override
    protected void init() {
        super.init();
        setTitle("密码登录");
        // The back icon goes on the left of tv_address with empty text, and onClick closes the
        // screen when that view is tapped.
        setLeft("", R.mipmap.nav_button_back_black);
        findViewById(R.id.tv_address).setOnClickListener(this);
        findViewById(R.id.tv_login).setOnClickListener(this);
        etPhone = findViewById(R.id.et_phone);
        etPassword = findViewById(R.id.et_password);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_address) {
            finish();
        } else if (v.getId() == R.id.tv_login) {
            login();
        }
    }

    private void login() {
        String phone = etPhone.getText().toString().trim();
        // The phone is trimmed but the password is sent as typed, so leading or trailing spaces
        // count as part of it.
        String password = etPassword.getText().toString();
        if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(password)) {
            ToastUtil.toast("请输入手机号和密码");
            return;
        }
        new RetrofitUtil(getSupportFragmentManager()).login_iso(phone, password, SharedPreferencesUtil.getWifiMac(this), new RetrofitUtil.onListener() {
            @Override
            public void OnListener(Object obj) {
                // The cast is unchecked, so the listener must be handed a LoginResultBean or null.
                // A null answer ends here with no toast.
                LoginResultBean loginResult = (LoginResultBean) obj;
                if (loginResult == null) {
                    return;
                }
                if (!loginResult.isSuccess()) {
                    ToastUtil.toast(loginResult.getMsg());
                    return;
                }
                list.add(loginResult);
                // Both values are written before leaving. BaseActivity.onLoginAgain acts only when
                // at least one of them is set, so a later loginAgain event can reach the login
                // screen.
                SharedPreferencesUtil.putLoginResultBean(MainActivity.this, list);
                SharedPreferencesUtil.putLogin(MainActivity.this, true);
                // NEW_TASK with CLEAR_TASK drops every activity in the task, this one included, so
                // Back cannot return to this screen.
                startActivity(new Intent(MainActivity.this, LaunchActivity.class)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                finish();
            }
        });
    }
}
