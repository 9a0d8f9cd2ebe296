/*
 * Shows a detail screen for a DiscoverBean passed in the intent. createContentView checks the
 * layout for a back icon, a title and a web view container. addBackButton wires the back click,
 * builds and configures a SimpleWebView inside the container, and requests an ad. initData then
 * sets the title and loads a bundled HTML page. initData reads webView, so addBackButton must run
 * first; otherwise webView is still null. Koin lookups go through the shared instance from
 * CoroutineUtils.
 */
package com.ralterix.android.health.ui.activity;

import app.browser.SimpleBrowserClient;

import com.ralterix.android.health.R;
import dispatch.DispatchLambda;

import webchrome.WebChromeHandler;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.ralterix.android.health.databinding.ActivityDiscoverDetailBinding;
import com.ralterix.android.health.ui.BaseActivity;
import com.ralterix.android.health.views.SimpleWebView;
import com.ralterix.android.repository.network.api.model.DiscoverBean;
import com.qmuiteam.qmui.widget.webview.QMUIWebViewContainer;

import util.CoroutineUtils;
import util.ViewUtils;

import ads.AdLoader;

import java.io.Serializable;

import org.koin.core.component.KoinComponent;

import org.koin.core.Koin;

public final class DiscoverDetailActivity extends BaseActivity implements KoinComponent {
  public ActivityDiscoverDetailBinding mDataBinding;
  public SimpleWebView webView;

  @Override
  public final Koin getKoin() {
    return CoroutineUtils.getKoin();
  }

  @Override
  public final View createContentView() {
    View view = getLayoutInflater().inflate(R.layout.activity_discover_detail, null, false);
    // Id of the child view reported when it is missing
    int missingId = 2131296799;
    // Each child is checked in turn and missingId is moved forward before each lookup, so the
    // exception names the first absent view.
    ImageView ivBack = (ImageView) ViewBindings.findChildViewById(view, 2131296799);
    if (ivBack != null) {
      missingId = 2131302037;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(view, 2131302037);
      if (tvTitle != null) {
        missingId = 2131302133;
        QMUIWebViewContainer webViewContainer = (QMUIWebViewContainer) ViewBindings.findChildViewById(view, 2131302133);
        if (webViewContainer != null) {
          // The layout's root must be a LinearLayout for this cast.
          LinearLayout root = (LinearLayout) view;
          this.mDataBinding = new ActivityDiscoverDetailBinding(root, ivBack, tvTitle, webViewContainer);
          return root;
        }
      }
    }
    String resourceName = view.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @Override
  public final boolean showsBackButton() {
    return false;
  }

  @Override
  public final void initData() {
    Serializable serializableExtra = getIntent().getSerializableExtra("discoverBean");
    // A missing extra, or one of another type, gives null, and the method then returns before
    // setting the title or loading the page.
    DiscoverBean bean = serializableExtra instanceof DiscoverBean ? (DiscoverBean) serializableExtra : null;
    if (bean == null) return;

    if (bean.getTitle().length() > 0) {
      mDataBinding.tvTitle.setText(bean.getTitle());
      // Longer titles get a smaller size in sp: 14 characters gives 22, 16 gives 20 and 18 gives
      // 18, while titles under 13 or of 19 and more keep the layout's size.
      if (13 <= bean.getTitle().length() && bean.getTitle().length() < 15) {
        mDataBinding.tvTitle.setTextSize(22.0f);
      }else if (15 <= bean.getTitle().length() && bean.getTitle().length() < 17) {
        mDataBinding.tvTitle.setTextSize(20.0f);
      }else if (17 <= bean.getTitle().length() && bean.getTitle().length() < 19) {
        mDataBinding.tvTitle.setTextSize(18.0f);
      }
    }

    webView.loadUrl("file:android_asset/html/protocols.html");
  }

  @Override
  public final void initImmersionBar() {
    super.initImmersionBar();
  }

  @Override
  public final void addBackButton() {
    super.addBackButton();
    ImageView ivBack = mDataBinding.ivBack;
    ViewUtils.setOnClick(ivBack, new DispatchLambda(this, 12));

    // The web view is created in code rather than in the layout and placed into the container
    // below, so createContentView must already have set mDataBinding.
    this.webView = new SimpleWebView(this, 0);
    this.webView.setWebChromeClient(new WebChromeHandler(this, 3));
    this.webView.setWebViewClient(new SimpleBrowserClient(this, 1));
    this.webView.requestFocus(View.FOCUS_DOWN);
    this.webView.getSettings().setSupportZoom(false);
    mDataBinding.webViewContainer.addWebView(webView, false);

    AdLoader.load(14, this, null, null);

  }
}
