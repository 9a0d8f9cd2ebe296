package web;

import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class BaseWebViewClient extends WebViewClient {
    public boolean strictMode;
    public boolean enabled = true;

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        if (!enabled) return true;
        return strictMode && !request.getUrl().toString().startsWith("http");
    }
}
