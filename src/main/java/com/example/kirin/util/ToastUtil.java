package com.example.kirin.util;

import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;

import com.liuan.lib.liuanlibrary.utils.ToastUtils;

public class ToastUtil {
    public static void toast(String msg){
        try {
            ToastUtils.setGravity(Gravity.CENTER,0,0);
            ToastUtils.showShort(msg);
        }catch (Exception e){
            // A thread without a Looper (a network callback) can't show a toast: show it on the
            // main thread.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    ToastUtils.setGravity(Gravity.CENTER,0,0);
                    ToastUtils.showShort(msg);
                }
            });
        }
    }
}
