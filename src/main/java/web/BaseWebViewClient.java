/*
 * Web view client whose URL loading is gated by two public flags: when disabled it blocks every
 * navigation, and in strict mode it blocks URLs that do not start with "http" (https passes).
 */
package web;

import android.webkit.WebResourceRequest;
import android.webkit.WebView;

public class BaseWebViewClient extends com.qmuiteam.qmui.widget.webview.QMUIWebViewClient {
    public BaseWebViewClient() {
        super(false, false);
    }

    public boolean strictMode;
    public boolean enabled = true;

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        if (!enabled) return true;
        return strictMode && !request.getUrl().toString().startsWith("http");
    }
}
