package com.example.kirin.util;

import android.os.SystemClock;

public class OnClickUtils {
    private static int lastId;
    private static long lastTime;

    /**
     * True when the same view was tapped less than 500 ms ago (uptime clock).
     */
    public static boolean isFastDoubleClick(int viewId) {
        long now = SystemClock.uptimeMillis();
        boolean fast = viewId == lastId && now - lastTime < 500;
        lastId = viewId;
        lastTime = now;
        return fast;
    }
}
