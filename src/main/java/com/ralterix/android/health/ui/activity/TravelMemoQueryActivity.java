/*
 * Displays one travel memo read-only: the memo arrives as a serializable "key_data" intent extra,
 * and its title and content are copied into two text views under a fixed screen title.
 * createContentView inflates the layout and stores the binding, which addBackButton then reads, so
 * addBackButton throws if it runs before createContentView. A missing or wrong-typed extra, or
 * null fields, show as empty text.
 */
package com.ralterix.android.health.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.c;
import com.ralterix.android.health.bean.TravelMemoBean;
import com.ralterix.android.health.databinding.ActivityTravelMemoQueryBinding;
import com.ralterix.android.health.ui.BaseActivity;

import java.io.Serializable;

import dispatch.DispatchLambda;
import util.ViewUtils;

public final class TravelMemoQueryActivity extends BaseActivity {
    public ActivityTravelMemoQueryBinding binding;

    public static final int DEFAULT_FLAG = 0;

    @Override
    public final View createContentView() {
        ActivityTravelMemoQueryBinding inflate = ActivityTravelMemoQueryBinding.inflate(getLayoutInflater());
        this.binding = inflate;
        LinearLayout root = inflate.getRoot();
        c.D(root, "getRoot(...)");
        return root;
    }

    @Override
    public final void addBackButton() {
        // The instanceof test leaves the bean null when the extra is absent or of another type,
        // instead of failing on a cast.
        Serializable serializableExtra = getIntent().getSerializableExtra("key_data");
        TravelMemoBean travelMemoBean = null;
        if (serializableExtra instanceof TravelMemoBean) {
            travelMemoBean = (TravelMemoBean) serializableExtra;
        }
        ActivityTravelMemoQueryBinding activityTravelMemoQueryBinding = this.binding;
        if (activityTravelMemoQueryBinding == null) {
            c.j0("mDataBinding");
            throw null;
        }
        activityTravelMemoQueryBinding.tvTitle.setText("查看备忘录");
        ImageView imageView = activityTravelMemoQueryBinding.ivBack;
        c.D(imageView, "ivBack");
        ViewUtils.setOnClick(imageView, new DispatchLambda(this, 20));
        // str doubles as the fallback for both fields: a bean with title "Trip" and null content
        // shows "Trip" and an empty body.
        String str = "";
        String title;
        if (travelMemoBean == null || (title = travelMemoBean.getTitle()) == null) {
            title = str;
        }
        activityTravelMemoQueryBinding.tvMemoTitle.setText(title);
        if (travelMemoBean != null) {
            String content = travelMemoBean.getContent();
            if (content != null) {
                str = content;
            }
        }
        activityTravelMemoQueryBinding.tvContent.setText(str);
    }
}
