/*
 * Builds a feedback form from a layout that must hold a text field, a contact field and a submit
 * view. These are checked in that order, and the exception names the first missing one. After the
 * base class adds its back button, addBackButton sets a bold title and attaches a
 * FeedbackTextWatcher to each field. It also routes submit clicks to ClickActionHandler with the
 * binding and the activity. A view model Lazy built in SYNCHRONIZED mode is exposed through
 * getViewModelLazy.
 */
package com.ralterix.android.health.ui.activity;

import app.dialog.ClickActionHandler;

import app.coroutine.FeedbackTextWatcher;
import app.coroutine.KoinViewModelFactory;

import android.graphics.Typeface;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBindings;

import com.allen.library.shape.ShapeRelativeLayout;
import com.bumptech.glide.c;
import com.ralterix.android.health.R;
import com.ralterix.android.health.databinding.ActivityFeedbackBinding;
import com.ralterix.android.health.ui.BaseActivity;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import util.ViewUtils;

public final class FeedBackActivity extends BaseActivity {
  public ActivityFeedbackBinding mDataBinding;
  public final Lazy lazyHolder =
      c.d0(
          LazyThreadSafetyMode.SYNCHRONIZED, new KoinViewModelFactory(this, 4));

  public final Lazy getViewModelLazy() {
    return lazyHolder;
  }

  @Override
  public final View createContentView() {
    View view = getLayoutInflater().inflate(R.layout.activity_feedback, null, false);
    // Id of the child view reported when it is missing
    int missingId = 2131296650;
    EditText et = (EditText) ViewBindings.findChildViewById(view, 2131296650);
    if (et != null) {
      missingId = 2131296657;
      EditText etContact = (EditText) ViewBindings.findChildViewById(view, 2131296657);
      if (etContact != null) {
        missingId = 2131298107;
        ShapeRelativeLayout rlSubmit = (ShapeRelativeLayout) ViewBindings.findChildViewById(view, 2131298107);
        if (rlSubmit != null) {
          // The layout's root must be a RelativeLayout for this cast.
          RelativeLayout root = (RelativeLayout) view;
          this.mDataBinding = new ActivityFeedbackBinding(root, et, etContact, rlSubmit);
          return root;
        }
      }
    }
    String resourceName = view.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @Override
  public final boolean showsBackButton() {
    return true;
  }

  @Override
  public final void initImmersionBar() {
    super.initImmersionBar();
  }

  @Override
  public final void addBackButton() {
    super.addBackButton();

    Typeface DEFAULT_BOLD = Typeface.DEFAULT_BOLD;
    setTitleWithTypeface(DEFAULT_BOLD, "意见反馈");
    // mDataBinding is set only by createContentView, which must therefore run before this method.
    ActivityFeedbackBinding binding = mDataBinding;
    EditText et = binding.et;
    et.addTextChangedListener(new FeedbackTextWatcher(this, binding));
    EditText etContact = binding.etContact;
    // The two watchers pass the activity and the binding in opposite order, which selects two
    // different FeedbackTextWatcher constructors; swapping an order changes which constructor that
    // field gets.
    etContact.addTextChangedListener(new FeedbackTextWatcher(binding, this));
    ShapeRelativeLayout rlSubmit = binding.rlSubmit;
    ViewUtils.setOnClick(rlSubmit, new ClickActionHandler(9, binding, this));
  }
}
