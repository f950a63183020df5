/*
 * Stateless static helpers used across the app. They cover device and package information, input
 * checks, status bar and text styling, view sizing and the dial intent. The private packageInfo
 * lookup returns null for a package that is not installed. The version getters turn that null into
 * defaults, and the install checks turn it into false.
 */
package com.example.kirin.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class PublicUtils {

    /**
     * The Wi-Fi MAC address as Android reports it; "" when there is none.
     */
    public static String getMac(Context context) {
        // The application context is used, so the caller's context is not held by the Wi-Fi
        // service.
        WifiManager manager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = manager == null ? null : manager.getConnectionInfo();
        String mac = info == null ? null : info.getMacAddress();
        return mac == null ? "" : mac;
    }

    /**
     * A mainland mobile number: 11 digits starting with 13 to 19.
     */
    public static boolean isMobile(String phone) {
        // matches must cover the whole string: "13800138000" passes, while "+8613800138000" and
        // "12800138000" fail.
        return phone != null && phone.matches("1[3-9]\\d{9}");
    }

    /**
     * Colours the status bar; a light colour gets dark status bar icons.
     */
    public static void setCorlor(Activity activity, int color) {
        activity.getWindow().setStatusBarColor(color);
        // Dark icons are requested only for light colours: white has luminance 1.0 and gets the
        // flag, black has 0 and does not. The flag is OR-ed onto the existing flags, so other
        // flags survive.
        if (Build.VERSION.SDK_INT >= 24 && Color.luminance(color) > 0.5f) {
            View decor = activity.getWindow().getDecorView();
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    /**
     * Opens the dialer with the number filled in.
     */
    public static void callPhone(Activity activity, String phone) {
        // ACTION_DIAL only fills in the dialer, and the user still places the call, so no call
        // permission is used.
        activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
    }

    public static String getAppVersionName(Context context) {
        PackageInfo info = packageInfo(context, context.getPackageName());
        // Returns "" when the app's own package info cannot be read.
        return info == null ? "" : info.versionName;
    }

    public static int getVersionCode(Activity activity) {
        PackageInfo info = packageInfo(activity, activity.getPackageName());
        // Returns 0 when the package info cannot be read.
        return info == null ? 0 : info.versionCode;
    }

    /**
     * Screen height in pixels.
     */
    public static int getWH(Activity activity) {
        return activity.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * Same value as getWH.
     */
    public static int windowHeight(Activity activity) {
        return getWH(activity);
    }

    public static boolean isWeixinAvilible(Context context) {
        // An app counts as installed exactly when the package manager knows its package name.
        return packageInfo(context, "com.tencent.mm") != null;
    }

    public static boolean isAliPayInstalled(Context context) {
        return packageInfo(context, "com.eg.android.AlipayGphone") != null;
    }

    /**
     * Flags 0 asks for basic package info only. An unknown package name gives null, not an
     * exception.
     */
    private static PackageInfo packageInfo(Context context, String packageName) {
        try {
            return context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * Colours the characters start (inclusive) to end (exclusive) of the text view's text.
     */
    public static void changeTextColor(TextView textView, int start, int end, int color) {
        // The text is copied into a SpannableString, so the new span is added beside any spans the
        // text already had.
        SpannableString text = new SpannableString(textView.getText());
        // An invalid range leaves the view unchanged. For "Total 5", start 6 and end 7 colour only
        // the "5".
        if (start < 0 || start >= end || end > text.length()) {
            return;
        }
        text.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(text);
    }

    /**
     * Sets the view's height to the given dp.
     */
    public static void setViewHeight(Activity activity, View view, int dp) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // This converts dp to pixels, rounded to the nearest pixel. For example, 45 dp at density
        // 1.5 is 67.5 + 0.5, which becomes 68.
        int height = (int) (dp * activity.getResources().getDisplayMetrics().density + 0.5f);
        if (params == null) {
            // A view with no layout params yet gets full parent width along with the new height.
            params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        }
        params.height = height;
        view.setLayoutParams(params);
    }
}
