/*
 * Builds a screen for adding or editing a memo, with title and description fields.
 * createContentView builds the binding and throws if a required view is missing. addBackButton
 * attaches click listeners, then reads two extras from the Intent: "page_type" selects the mode,
 * and "key_data" may hold the TravelMemoBean being edited. The header always shows one of two
 * titles, and only pageType 1 fills the fields from the memo.
 */
package com.ralterix.android.health.ui.activity;

import app.coroutine.KoinViewModelFactory;
import app.coroutine.TravelMemoClickListener;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBindings;

import com.allen.library.shape.ShapeTextView;
import com.bumptech.glide.c;
import com.ralterix.android.health.R;
import com.ralterix.android.health.bean.TravelMemoBean;
import com.ralterix.android.health.databinding.ActivityTravelMemoAddBinding;
import com.ralterix.android.health.ui.BaseActivity;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import util.ViewUtils;

public final class TravelMemoAddActivity extends BaseActivity {
    public ActivityTravelMemoAddBinding mDataBinding;
    public final Lazy viewModel = c.d0(LazyThreadSafetyMode.SYNCHRONIZED, new KoinViewModelFactory(this, 14));

    public static final int DEFAULT_FLAG = 0;

    public TravelMemoAddActivity() {
    }

    @Override
    public View createContentView() {
        View inflate = getLayoutInflater().inflate(R.layout.activity_travel_memo_add, null, false);
        // i always holds the ID currently being looked up, so the exception names the first
        // missing view.
        int i = R.id.etDesc;
        AppCompatEditText appCompatEditText = (AppCompatEditText) ViewBindings.findChildViewById(inflate, R.id.etDesc);
        if (appCompatEditText != null) {
            i = R.id.etTitle;
            AppCompatEditText appCompatEditText2 = (AppCompatEditText) ViewBindings.findChildViewById(inflate, R.id.etTitle);
            if (appCompatEditText2 != null) {
                i = R.id.ivBack;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.ivBack);
                if (imageView != null) {
                    i = R.id.tvMemoSave;
                    ShapeTextView shapeTextView = (ShapeTextView) ViewBindings.findChildViewById(inflate, R.id.tvMemoSave);
                    if (shapeTextView != null) {
                        i = R.id.tvTitle;
                        TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvTitle);
                        if (textView != null) {
                            mDataBinding = new ActivityTravelMemoAddBinding((LinearLayout) inflate, appCompatEditText, appCompatEditText2, imageView, shapeTextView, textView);
                            c.D(inflate, "getRoot(...)");
                            return inflate;
                        }
                    }
                }
            }
        }
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * 0 by default and when the extra is missing. Any value other than 0 shows the second title,
     * but only 1 fills the fields; for example, 2 gives the second title and empty fields.
     */
    public int pageType = 0;
    /**
     * Null when "key_data" is missing or holds another type.
     */
    public TravelMemoBean memo;

    /**
     * Reads mDataBinding, so createContentView must run first. The extras are read here, after the
     * click listeners are attached.
     */
    @Override
    public void addBackButton() {
        ActivityTravelMemoAddBinding binding = mDataBinding;
        if (binding == null) {
            c.j0("mDataBinding");
            throw null;
        }
        ImageView ivBack = binding.ivBack;
        c.D(ivBack, "ivBack");
        // Index 0 goes to the back icon and 1 to the save button.
        ViewUtils.setOnClick(ivBack, new TravelMemoClickListener(this, 0));
        ShapeTextView tvMemoSave = binding.tvMemoSave;
        c.D(tvMemoSave, "tvMemoSave");
        ViewUtils.setOnClick(tvMemoSave, new TravelMemoClickListener(this, 1));

        pageType = getIntent().getIntExtra("page_type", 0);
        Object obj = getIntent().getSerializableExtra("key_data");
        // A missing extra is null, which fails instanceof, so memo is cleared.
        if (obj instanceof TravelMemoBean) {
            memo = (TravelMemoBean) obj;
        }else{
            memo = null;
        }

        ActivityTravelMemoAddBinding activityTravelMemoAddBinding = mDataBinding;
        if (activityTravelMemoAddBinding == null) {
            c.j0("mDataBinding");
            throw null;
        }
        // pageType 0 selects the first title, and any other value the second.
        String str = pageType == 0 ? "新增备忘录" : "编辑备忘录";
        activityTravelMemoAddBinding.tvTitle.setText(str);

        if (pageType == 1) {
            String str2 = "";
            // A null memo or null title leaves the field empty instead of passing null to setText.
            if(memo == null || memo.getTitle() == null) {
                str = "";
            }else {
                str = memo.getTitle();
            }
            activityTravelMemoAddBinding.etTitle.setText(str);
            // The description follows the same rule and is empty when the memo or its content is
            // null.
            if(memo == null || memo.getContent() == null) {
                str2 = "";
            }else {
                str2 = memo.getContent();
            }
            activityTravelMemoAddBinding.etDesc.setText(str2);
        }
    }
}
