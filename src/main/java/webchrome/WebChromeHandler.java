/*
 * Chrome client that forwards page progress and titles to a SimpleBrowserActivity. It acts only
 * when kind is 2 and the held object is that activity; otherwise it runs just the default
 * handling.
 */
package webchrome;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.ralterix.android.health.ui.SimpleBrowserActivity;

public final class WebChromeHandler extends WebChromeClient {
    public final Object activity;
    public final int kind;

    public WebChromeHandler(Object activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        if (kind == 2 && activity instanceof SimpleBrowserActivity) {
            // Passes 1, the new progress and 100 to the activity's progress message.
            SimpleBrowserActivity.sendProgressMessage((SimpleBrowserActivity) activity, 1, newProgress, 100);
        }
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        if (kind == 2 && activity instanceof SimpleBrowserActivity) {
            SimpleBrowserActivity act = (SimpleBrowserActivity) activity;
            // A page title replaces the activity's title only when that title is null or empty, so
            // a title already set is kept.
            if (act.title == null || act.title.length() == 0) act.setPageTitle(title);
        }
    }
}
