package com.example.kirin.bean;

/**
 * Answer of passport/login/bind/wx: a login (LoginResultBean, whose DataBean carries mobile and
 * openId), so JGLoginActivity and WXLoginActivity can each cast it to the type they read.
 */
public class WXTokenResultBean extends LoginResultBean {
}
