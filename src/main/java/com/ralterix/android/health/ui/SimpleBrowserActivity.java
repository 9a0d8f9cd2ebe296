/*
 * Shows a web page under the base top bar; launch and open start it with url and title extras.
 * BaseActivity.onCreate drives setup: createContentView builds binding3, and addBackButton creates
 * the progress handler and the web view and puts the web view in its container. initData then
 * reads the extras, sets the title and loads the page. sendProgressMessage posts messages for the
 * progress bar through progressHandler.
 */
package com.ralterix.android.health.ui;

import app.browser.ProgressHandler;
import app.browser.SimpleBrowserClient;

import webchrome.WebChromeHandler;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;

import androidx.viewbinding.ViewBindings;

import com.ralterix.android.health.R;
import com.ralterix.android.health.databinding.ActivitySimpleBrowserBinding;
import com.ralterix.android.health.views.SimpleWebView;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.widget.QMUILoadingView;
import com.qmuiteam.qmui.widget.webview.QMUIWebViewContainer;

public final class SimpleBrowserActivity extends BaseActivity {

    public String title;
    public ActivitySimpleBrowserBinding binding3;
    public ProgressHandler progressHandler;

    public SimpleWebView webView;

    @Override
    public final View createContentView() {
        LayoutInflater inflater = getLayoutInflater();
        View root = inflater.inflate(R.layout.activity_simple_browser, null, false);
        // missingId follows the view being checked, so the exception names the first of the
        // loading view, progress bar or web-view container that is absent.
        int missingId = R.id.loadingView;
        QMUILoadingView loadingView = ViewBindings.findChildViewById(root, missingId);
        if (loadingView != null) {
            missingId = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(root, missingId);
            if (progressBar != null) {
                missingId = R.id.webViewContainer;
                QMUIWebViewContainer webViewContainer = ViewBindings.findChildViewById(root, missingId);
                if (webViewContainer != null) {
                    QMUIConstraintLayout rootView = (QMUIConstraintLayout) root;
                    binding3 = new ActivitySimpleBrowserBinding(rootView, loadingView, progressBar, webViewContainer);
                    return rootView;
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }

    /**
     * Relies on addBackButton having run first, since webView is created there. A missing url
     * becomes empty and nothing loads, but the loading view is still shown.
     */
    @Override
    public final void initData() {
        String url = getIntent().getStringExtra("url");
        if (url == null) {
            url = "";
        }
        title = getIntent().getStringExtra("title");
        setPageTitle(title);
        if (url.length() > 0) {
            webView.loadUrl(url);
        }

        QMUILoadingView loadingView = binding3.loadingView;
        loadingView.setVisibility(View.VISIBLE);
    }

    @Override
    public final void addBackButton() {
        // Used as the setup hook because it runs after createContentView and before initData; the
        // base call adds the back buttons.
        super.addBackButton();

        // 进度条初始化
        ProgressBar progressBar = binding3.progressBar;
        progressHandler = new ProgressHandler(progressBar);

        // webview初始化
        webView = new SimpleWebView(this, null);
        webView.setWebChromeClient(new WebChromeHandler(this, 2));
        // 设置WebViewClient
        webView.setWebViewClient(new SimpleBrowserClient(this, 0));
        webView.requestFocus(130);

        binding3.webViewContainer.addWebView(webView, false);
    }

    public final void setPageTitle(String title) {
        // Null or empty titles are ignored, so the previous title stays in both the field and the
        // top bar.
        if (title != null && title.length() != 0) {
            this.title = title;

            int length = title.length();    // 判断有没有标题
            if (length > 0) {
                binding.topBarLayout.setTitle(title);
            }
        }
    }

    /**
     * Static helper for posting to the activity's handler; it needs addBackButton to have run,
     * since progressHandler is null before that. The message is taken from the shared pool with
     * the handler as its target.
     */
    public static final void sendProgressMessage(SimpleBrowserActivity activity, int what, int arg1, int arg2) {
        ProgressHandler progressHandler = activity.progressHandler;
        Message message = Message.obtain(progressHandler);
        message.what = what;
        message.arg1 = arg1;
        message.arg2 = arg2;
        Handler handler = activity.progressHandler;
        handler.sendMessage(message);
    }

    /**
     * The extra keys url and title are the ones initData reads back.
     */
    public static void launch(Context context, String url, String title) {
        Intent intent = new Intent(context, SimpleBrowserActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    public static void open(Context context, String url, String title) {
        launch(context, url, title);
    }
}
