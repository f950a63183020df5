/*
 * A plain WebView subclass. Its two constructors let it be built in code or inflated from a layout
 * with attributes.
 */
package com.example.kirin.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * The app's WebView, usable from layouts.
 */
public class MyWebView extends WebView {
    public MyWebView(Context context) {
        super(context);
    }

    public MyWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
