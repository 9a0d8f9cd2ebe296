/*
 * Handles page events and link clicks for a WebView screen. With mode 0 it drives a
 * SimpleBrowserActivity: page starts and finishes may refresh the title from the page, progress
 * messages go to the activity, the loading view is hidden on finish, and links whose text does not
 * start with "http" are turned into intents for other apps instead of being loaded. With any other
 * mode all three callbacks defer to BaseWebViewClient. The activity is cast to
 * SimpleBrowserActivity only inside the mode 0 branches, so mode 0 requires that type.
 */
package app.browser;

import android.view.View;
import static com.bumptech.glide.c.D;
import static com.bumptech.glide.c.E;
import static com.bumptech.glide.c.j0;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import java.net.URISyntaxException;

import com.ralterix.android.health.databinding.ActivitySimpleBrowserBinding;
import com.ralterix.android.health.ui.BaseActivity;
import com.ralterix.android.health.ui.SimpleBrowserActivity;
import com.qmuiteam.qmui.widget.QMUILoadingView;

import text.StringUtils;
import web.BaseWebViewClient;

public final class SimpleBrowserClient extends BaseWebViewClient {
   /**
    * 0 selects the SimpleBrowserActivity handling in every callback; any other value passes each
    * event straight to the superclass.
    */
   public final int mode;
   public final BaseActivity activity;

   public SimpleBrowserClient(BaseActivity activity, int mode) {
      super();
      this.mode = mode;
      this.activity = activity;
      // Both inherited flags are set the same way whatever the mode.
      this.strictMode = false;
      this.enabled = true;
   }

   @Override
   public void onPageStarted(WebView view, String url, Bitmap favicon) {
      switch (this.mode) {
         case 0: {
            // The superclass runs first, so its handling of the start comes before the title and
            // progress updates.
            super.onPageStarted(view, url, favicon);
            SimpleBrowserActivity act = (SimpleBrowserActivity) this.activity;
            String title = act.title;
            String pageTitle = null;
            // A fixed title on the activity wins; only when it is null or empty is the page's own
            // title used, and null is passed when the view is null.
            if (title == null || title.length() == 0) {
               if (view != null) {
                  pageTitle = view.getTitle();
               }

               act.setPageTitle(pageTitle);
            }

            ActivitySimpleBrowserBinding binding = act.binding3;
            if (binding != null) {
               // The start message is sent only while the bar still reads 0, so a second start
               // that arrives mid-load does not reset a bar already moving.
               if (binding.progressBar.getProgress() == 0) {
                  SimpleBrowserActivity.sendProgressMessage(act, 1, 30, 500);
               }

               return;
            } else {
               // A missing binding ends in an exception; throw null raises NullPointerException if
               // the call before it returns.
               j0("binding");
               throw null;
            }
         }
         default:
            super.onPageStarted(view, url, favicon);
      }
   }

   @Override
   public void onPageFinished(WebView view, String url) {
      switch (this.mode) {
         case 0: {
            super.onPageFinished(view, url);
            SimpleBrowserActivity act = (SimpleBrowserActivity) this.activity;
            ActivitySimpleBrowserBinding binding = act.binding3;
            if (binding != null) {
               QMUILoadingView loadingView = binding.loadingView;
               D(loadingView, "loadingView");
               // The spinner is hidden and the finish message carries 100 where the start message
               // carried 30; the title fallback then runs again now that the page has finished.
               loadingView.setVisibility(View.GONE);
               SimpleBrowserActivity.sendProgressMessage(act, 2, 100, 0);
               String title = act.title;
               if (title == null || title.length() == 0) {
                  String pageTitle = null;
                  if (view != null) {
                     pageTitle = view.getTitle();
                  }

                  act.setPageTitle(pageTitle);
               }

               return;
            } else {
               j0("binding");
               throw null;
            }
         }
         default:
            super.onPageFinished(view, url);
      }
   }

   @Override
   public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
      try {
         switch (this.mode) {
            case 0: {
               E(view, "view");
               E(request, "request");
               Uri url = request.getUrl();
               D(url, "getUrl(...)");
               String urlStr = url.toString();
               D(urlStr, "toString(...)");
               boolean handled = false;
               // Only links that don't start with "http" are intercepted; http and https links
               // return false so the WebView loads them itself. For example, a "tel:" link with a
               // dialer installed resolves at the first check below and is started directly.
               if (!StringUtils.startsWith(urlStr, "http", false)) {
                  String uriStr = url.toString();
                  D(uriStr, "toString(...)");
                  Intent intent = (new Intent("android.intent.action.VIEW")).setData(url);
                  D(intent, "setData(...)");
                  PackageManager pm = view.getContext().getPackageManager();
                  if (intent.resolveActivity(pm) == null) {
                     if (StringUtils.startsWith(uriStr, "intent:", false)) {
                        // The flag 1 is Intent.URI_INTENT_SCHEME, so the "intent:" text is read as
                        // a full intent with its extras rather than as a plain data URI.
                        intent = asBrowsable(Intent.parseUri(uriStr, 1));
                        if (intent.resolveActivity(pm) == null) {
                           String fallbackUrl = intent.getStringExtra("browser_fallback_url");
                           if (fallbackUrl != null) {
                              if (StringUtils.startsWith(fallbackUrl, "market://", false)) {
                                 intent = asBrowsable(Intent.parseUri(fallbackUrl, 1));
                                 if (intent.resolveActivity(pm) == null) {
                                    intent = null;
                                 }
                              } else {
                                 // Only a web fallback is loaded; any other scheme is dropped.
                                 String scheme = Uri.parse(fallbackUrl).getScheme();
                                 if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
                                    view.loadUrl(fallbackUrl);
                                 }
                                 intent = null;
                              }
                           } else {
                              intent = null;
                           }
                        }
                     } else {
                        intent = null;
                     }
                  }

                  if (intent != null) {
                     // An exception from startActivity is caught only by the Throwable clause and
                     // leaves through rethrow unchanged.
                     view.getContext().startActivity(intent);
                  }

                  // Each intercepted link reports true, even when nothing was started, unless an
                  // exception other than a parse error escapes; so the WebView never tries to load
                  // a non-http scheme itself.
                  handled = true;
               }

               return handled;
            }
            default:
               return super.shouldOverrideUrlLoading(view, request);
         }
      } catch (URISyntaxException malformed) {
         // A link that parseUri can't read is ignored.
         return true;
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   // Limits an intent parsed from page content to activities that accept browsable links.
   private static Intent asBrowsable(Intent intent) {
      intent.addCategory(Intent.CATEGORY_BROWSABLE);
      // With no component or selector, the intent can resolve only through intent filters, which
      // must then accept the browsable category.
      intent.setComponent(null);
      intent.setSelector(null);
      return intent;
   }

   // Rethrows any other throwable unchanged, without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // The cast to T is erased, so checked exceptions pass without a throws clause; the
      // RuntimeException return type lets callers write throw rethrow(...) so the compiler sees
      // the method end.
      throw (T) thrown;
   }
}
