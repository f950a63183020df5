package com.example.kirin.util;

import android.util.Log;

/**
 * Debug log under one tag.
 */
public class L {
    public static void e(String msg) {
        Log.e("kirin", String.valueOf(msg));
    }
}
