/*
 * Builds a screen from a layout whose only required child is an image, failing at creation if that
 * child is absent. A long press on the image launches SaveAvatarCoroutine in the activity's
 * lifecycle scope. After the base class adds its back button, the title bar gets a fixed title. A
 * UserInfoViewModel Lazy, built in SYNCHRONIZED mode, is handed out through a typed getter.
 */
package com.ralterix.android.health.ui.activity;

import app.coroutine.KoinViewModelFactory;
import app.coroutine.SaveAvatarCoroutine;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.viewbinding.ViewBindings;

import com.bumptech.glide.c;
import com.ralterix.android.health.R;
import com.ralterix.android.health.ui.BaseActivity;
import com.ralterix.android.health.veiwmodel.UserInfoViewModel;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

import util.CoroutineUtils;

/**
 * Screen whose layout only has to contain one child view, an image a long press saves to the gallery.
 */
public final class ContactServiceActivity extends BaseActivity {
  public final Lazy lazyHolder =
      c.d0(
          LazyThreadSafetyMode.SYNCHRONIZED, new KoinViewModelFactory(this, 2));

  /**
   * The cast to Lazy<UserInfoViewModel> is unchecked, so the factory behind lazyHolder must
   * produce that type, or callers get a ClassCastException when they use the value.
   */
  @SuppressWarnings("unchecked")
  public final Lazy<UserInfoViewModel> getLazyValue() {
    return lazyHolder;
  }

  @Override
  public final View createContentView() {
    View view = getLayoutInflater().inflate(R.layout.activity_contact_service, null, false);
    // The layout must contain this child view
    if ((ImageView) ViewBindings.findChildViewById(view, 2131296831) == null) {
      String resourceName = view.getResources().getResourceName(2131296831);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
    // A long press on the image saves it to the gallery.
    ViewBindings.findChildViewById(view, 2131296831).setOnLongClickListener(v -> {
      // Running in the lifecycle scope means the save is cancelled if the activity is destroyed
      // before it finishes.
      CoroutineUtils.launch(LifecycleOwnerKt.getLifecycleScope(this), null, 0, (scope, cont) -> new SaveAvatarCoroutine(this).invoke(cont), 3);
      // Returning true marks the long press as handled.
      return true;
    });
    // The layout's root must be a ConstraintLayout; any other root fails this cast.
    ConstraintLayout root = (ConstraintLayout) view;
    return root;
  }

  @Override
  public final boolean showsBackButton() {
    return true;
  }

  @Override
  public final void addBackButton() {
    super.addBackButton();
    if ("联系客服".length() > 0) {
      this.binding.titleBar.setTitle("联系客服");
    }
  }

}
