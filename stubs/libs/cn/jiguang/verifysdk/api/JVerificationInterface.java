/* Stand-in for the JiGuang verification SDK (not served): only the members this app calls. */
package cn.jiguang.verifysdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.UUID;

/**
 * One-tap login. The device's phone number is the system property jverify.phone (default
 * 13800138000; empty: no number). loginAuth answers 6000 with the token "jv:" + phone + ":" + nonce,
 * or 6002 when the user cancels ({@link #cancelNextLoginAuth()} makes the next one a cancel).
 * Answers come on the main looper.
 */
public class JVerificationInterface {
    private static boolean cancelNext;

    /** Test hook: the next loginAuth answers 6002, as if the user closed the auth page. */
    public static void cancelNextLoginAuth() {
        cancelNext = true;
    }

    private static String phone() {
        return System.getProperty("jverify.phone", "13800138000");
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    public static void setDebugMode(boolean debug) {
    }

    public static void init(Context context, int timeout, RequestCallback<String> callback) {
        post(() -> callback.onResult(8000, "init success"));
    }

    public static boolean checkVerifyEnable(Context context) {
        return !TextUtils.isEmpty(phone());
    }

    public static void clearPreLoginCache() {
    }

    public static void setCustomUIWithConfig(JVerifyUIConfig config) {
    }

    public static void loginAuth(Context context, LoginSettings settings, VerifyListener listener) {
        final String phone = phone();
        final boolean cancel = cancelNext;
        cancelNext = false;
        post(() -> {
            if (cancel) {
                listener.onResult(6002, "用户取消获取loginToken", null);
            } else if (TextUtils.isEmpty(phone)) {
                listener.onResult(6001, "获取loginToken失败", null);
            } else {
                listener.onResult(6000, "jv:" + phone + ":" + UUID.randomUUID().toString().replace("-", ""), "CM");
            }
        });
    }
}
