/*
 * Configures a WebView, loads a page into it and, once loading finishes, may call the page's
 * showInfoFromJava function with data from Java. settingWeb must run first, because it stores the
 * WebView that every loadHtml overload uses, and it returns this instance so the calls can be
 * chained. Each loadHtml overload keeps link clicks inside the WebView, installs a new client and
 * exposes a JsInterface to the page as AndroidWebView. The overloads differ only in what they send
 * to the page after it loads.
 */
package com.example.kirin.util;

import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.example.kirin.bean.WebBean;

import java.math.BigDecimal;

public class WebViewSettingUtil {
    /**
     * Asset page addresses that callers can pass as the url of loadHtml; they are not final, so
     * any code can reassign them.
     */
    public static String question = "file:///android_asset/helpFeedback/question.html";
    public static String order_info = "file:///android_asset/order_info/order_info.html";
    public static String count_down = "file:///android_asset/count_down/count_down.html";
    public static String count_down_sm = "file:///android_asset/count_down/count_down_sm.html";
    public static String StoreRegistrationAgreement = "file:///android_asset/heplList/StoreRegistrationAgreement.html";
    public static String PrivacyAgreement = "file:///android_asset/heplList/PrivacyAgreement.html";
    public static String serviceAgreement = "file:///android_asset/heplList/serviceAgreement.html";
    /**
     * Null until settingWeb runs, and every loadHtml overload dereferences it.
     */
    private WebView webview;

    //webView设置
    public WebViewSettingUtil settingWeb(WebView mwebview) {
        this.webview = mwebview;
        WebSettings webSettings = mwebview.getSettings();
        webSettings.setJavaScriptEnabled(true);  //支持js
        webSettings.setUseWideViewPort(true);  //将图片调整到适合webview的大小
        webSettings.setLoadWithOverviewMode(true); // 缩放至屏幕的大小
        webSettings.setSupportZoom(false);  //设置是否支持变焦
        // Serves a cached copy even if it is stale, and goes to the network only when nothing is
        // cached.
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true); //支持通过JS打开新窗口
        webSettings.setLoadsImagesAutomatically(true);    //支持自动加载图片
        webSettings.setDefaultTextEncodingName("utf-8");//设置编码格式
        // Returning this allows settingWeb(view).loadHtml(url) in one chain.
        return this;
    }

    //加载页面，加载完成后把时间戳和数量传给页面
    public void loadHtml(String url, String time, String number) {
        webview.setHorizontalScrollBarEnabled(false);//水平不显示
        webview.setVerticalScrollBarEnabled(false); //垂直不显示
        webview.loadUrl(url);//加载
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the link here and returning true keeps navigation in this WebView
                // instead of handing it to an outside browser.
                view.loadUrl(url);//重写此方法表明点击网页里面的链接还是在当前的webView里跳转，不跳到浏览器那边
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // The timestamp is inserted without quotes, so the page reads it as a bare
                // expression. The count goes through toJsNumber, so "5" arrives as the number 5.
                webview.loadUrl("javascript:showInfoFromJava(" + DataUtil.dateToStamp(time) + "," + toJsNumber(number) + ")");

            }
        });
        webview.addJavascriptInterface(new JsInterface(), "AndroidWebView");
        webview.setWebChromeClient(new WebChromeClient());
    }

    //把数量转成js数字字面量，不是数字时作为js字符串传入
    private static String toJsNumber(String value) {
        // A null count becomes the JS literal null rather than a string.
        if (value == null) {
            return "null";
        }
        try {
            // Trimmed numeric text is written out without an exponent: " 1E3 " becomes 1000, and
            // "2.50" stays 2.50.
            return new BigDecimal(value.trim()).toPlainString();
        } catch (NumberFormatException e) {
            // Backslashes are doubled first, so the backslashes added for quotes and line breaks
            // are not doubled again; for example, a'b becomes 'a\'b'.
            return "'" + value.replace("\\", "\\\\").replace("'", "\\'")
                    .replace("\n", "\\n").replace("\r", "\\r")
                    .replace("\u2028", "\\u2028").replace("\u2029", "\\u2029") + "'";
        }
    }

    //js交互
    public class JsInterface {
        @JavascriptInterface
        public void showInfoFromJs(String name, WebBean form) {
            // Only logs the arguments under the tag "tag".
            Log.e("tag", "id----" + name);
            // A script object reaches a bean parameter as null.
            Log.e("tag", "form----" + (form == null ? null : form.getTimestamp()));
        }


        @JavascriptInterface
        public void refresh(String name) {
            L.e("--info------------id------------" + name);
        }
    }

    //加载页面没有参数
    public void loadHtml(String url) {
        L.e("path--------------------" + url);
        webview.setHorizontalScrollBarEnabled(false);//水平不显示
        webview.setVerticalScrollBarEnabled(false); //垂直不显示
        webview.loadUrl(url);//加载
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);//重写此方法表明点击网页里面的链接还是在当前的webView里跳转，不跳到浏览器那边
                return true;
            }

            // This overload sends nothing to the page after loading.
            @Override
            public void onPageFinished(WebView view, String url) {

            }
        });
        webview.addJavascriptInterface(new JsInterface(), "AndroidWebView");
        webview.setWebChromeClient(new WebChromeClient());
    }

    //加载页面，加载完成后把info以字符串传给页面
    public void loadHtml(String url, String info) {
        webview.setHorizontalScrollBarEnabled(false);//水平不显示
        webview.setVerticalScrollBarEnabled(false); //垂直不显示
        webview.loadUrl(url);//加载
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);//重写此方法表明点击网页里面的链接还是在当前的webView里跳转，不跳到浏览器那边
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // 转义后放入单引号的js字符串中
                String escaped = info == null ? null : info.replace("\\", "\\\\").replace("'", "\\'")
                        .replace("\n", "\\n").replace("\r", "\\r");
                // When info is null, the page receives the text 'null', because Java concatenation
                // turns a null reference into that word.
                webview.loadUrl("javascript:showInfoFromJava(" + "'" + escaped + "'" + ")");
            }
        });
        // Only this overload stops the WebView from taking focus when the page first loads.
        webview.getSettings().setNeedInitialFocus(false);
        webview.addJavascriptInterface(new JsInterface(), "AndroidWebView");
        webview.setWebChromeClient(new WebChromeClient());
    }

}
