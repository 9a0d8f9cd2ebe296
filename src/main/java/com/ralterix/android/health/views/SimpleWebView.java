package com.ralterix.android.health.views;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebSettings;

import com.qmuiteam.qmui.widget.webview.QMUIWebView;

public class SimpleWebView extends QMUIWebView {
    public SimpleWebView(Context context, int flags) {
        this(context, (AttributeSet) null);
    }

    public SimpleWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
    }
}
