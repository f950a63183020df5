/* Stand-in for the liuan library's ToastUtils (not served): only the members this app calls. */
package com.liuan.lib.liuanlibrary.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {
    private static int gravity = -1, xOffset, yOffset;

    public static void setGravity(int gravity, int xOffset, int yOffset) {
        ToastUtils.gravity = gravity;
        ToastUtils.xOffset = xOffset;
        ToastUtils.yOffset = yOffset;
    }

    // Throws on a thread without a Looper, as Toast does.
    public static void showShort(CharSequence text) {
        Context app;
        try {
            app = (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        Toast toast = Toast.makeText(app, text, Toast.LENGTH_SHORT);
        if (gravity != -1) toast.setGravity(gravity, xOffset, yOffset);
        toast.show();
    }
}
