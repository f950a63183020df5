package com.example.kirin.util;

import android.os.Looper;
import android.view.Gravity;

import com.liuan.lib.liuanlibrary.utils.ToastUtils;

public class ToastUtil {
    public static void toast(String msg){
        try {
            ToastUtils.setGravity(Gravity.CENTER,0,0);
            ToastUtils.showShort(msg);
        }catch (Exception e){
            Looper.prepare();
            ToastUtils.setGravity(Gravity.CENTER,0,0);
            ToastUtils.showShort(msg);
            Looper.loop();
        }
    }
}
