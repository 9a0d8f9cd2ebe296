/*
 * Shows one of five sports tip pages, picked by the int extra "ad" on the launching intent.
 * createContentView inflates the layout and keeps its binding in dataBinding, and addBackButton
 * reads that binding later, so it depends on createContentView having run first. addBackButton
 * stores the extra in adType and gives the mustBackAny image a click handler. For values 1 to 5 it
 * then sets the title, makes one topic section visible and fills tvContent with an intro
 * paragraph. Any other value, including a missing extra, leaves the inflated layout as it is apart
 * from the click handler.
 */
package com.ralterix.android.health.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.c;
import com.ralterix.android.health.databinding.ActivityKnowledgeBinding;
import com.ralterix.android.health.ui.BaseActivity;

import dispatch.DispatchLambda;
import util.ViewUtils;

public final class KnowledgeActivity extends BaseActivity {
    /**
     * Set only in createContentView and null until then. Every read below guards for null with a
     * branch that ends in throw null instead of returning.
     */
    public ActivityKnowledgeBinding dataBinding;
    /**
     * Copy of the "ad" extra. It is 0 when the intent lacks it, and only 1 to 5 change what the
     * page shows.
     */
    public int adType;

    @Override
    public final View createContentView() {
        // The root goes back to the base class as the content view. The binding is kept so
        // addBackButton can reach the title, section and text views by id.
        ActivityKnowledgeBinding inflate = ActivityKnowledgeBinding.inflate(getLayoutInflater());
        dataBinding = inflate;
        ConstraintLayout root = inflate.getRoot();
        c.D(root, "getRoot(...)");
        return root;
    }

    @Override
    public final boolean showsBackButton() {
        return false;
    }

    @Override
    public final void addBackButton() {
        super.addBackButton();
        adType = getIntent().getIntExtra("ad", 0);
        ActivityKnowledgeBinding activityKnowledgeBinding = dataBinding;
        if (activityKnowledgeBinding == null) {
            c.j0("mDataBinding");
            throw null;
        }
        // The handler is attached before the switch, so the image responds to clicks even when
        // adType matches no case.
        ImageView imageView = activityKnowledgeBinding.mustBackAny;
        c.D(imageView, "mustBackAny");
        ViewUtils.setOnClick(imageView, new DispatchLambda(this, 17));
        // Each case takes the same three steps: it sets the title text, makes one section visible
        // with setVisibility(0), which is View.VISIBLE, and sets the intro paragraph in tvContent.
        // Only the chosen section is touched, so the other four keep the visibility the layout
        // inflates them with. For example, adType 4 sets the badminton title, shows llBadminton
        // and sets the badminton intro.
        switch (adType) {
            case 1:
                ActivityKnowledgeBinding activityKnowledgeBinding1 = dataBinding;
                if (activityKnowledgeBinding1 == null) {
                    c.j0("mDataBinding");
                    throw null;
                }
                // Running title. The section for this type is the single TextView tvRun, while
                // hiking, badminton and basketball use LinearLayout sections.
                activityKnowledgeBinding1.tvTitle.setText("跑步小知识");
                ActivityKnowledgeBinding activityKnowledgeBinding2 = dataBinding;
                if (activityKnowledgeBinding2 == null) {
                    c.j0("mDataBinding");
                    throw null;
                }
                TextView textView = activityKnowledgeBinding2.tvRun;
                c.D(textView, "tvRun");
                textView.setVisibility(0);
                ActivityKnowledgeBinding activityKnowledgeBinding3 = dataBinding;
                // The last step returns straight from the method, so no case falls through into
                // the next.
                if (activityKnowledgeBinding3 != null) {
                    activityKnowledgeBinding3.tvContent.setText("跑步是一种受欢迎的有氧运动，但在进行跑步时，一些禁忌和注意事项需要考虑，以确保跑步的家全性和效果。以下是跑步时的十大禁忌:");
                    return;
                } else {
                    c.j0("mDataBinding");
                    throw null;
                }
            case 2:
                ActivityKnowledgeBinding activityKnowledgeBinding4 = dataBinding;
                if (activityKnowledgeBinding4 == null) {
                    c.j0("mDataBinding");
                    throw null;
                }
                // Hiking title. llWalk is the section shown for this type.
                activityKnowledgeBinding4.tvTitle.setText("徒步小知识");
                ActivityKnowledgeBinding activityKnowledgeBinding5 = dataBinding;
                if (activityKnowledgeBinding5 == null) {
                    c.j0("mDataBinding");
                    throw null;
                }
                LinearLayout linearLayout = activityKnowledgeBinding5.llWalk;
                c.D(linearLayout, "llWalk");
                linearLayout.setVisibility(0);
                ActivityKnowledgeBinding activityKnowledgeBinding6 = dataBinding;
                if (activityKnowledgeBinding6 != null) {
                    activityKnowledgeBinding6.tvContent.setText("徒步是一个循序渐进的过程，如果你刚开始加入户外徒步，一定不要急于求成，如果没有徒步技巧，膝盖很容易受损，徒步之旅很有可能40岁之前就终结，为大家特地整理了一篇实用的徒步技巧:");
                    return;
                } else {
                    c.j0("mDataBinding");
                    throw null;
                }
            case 3:
                ActivityKnowledgeBinding activityKnowledgeBinding7 = dataBinding;
                if (activityKnowledgeBinding7 == null) {
                    c.j0("mDataBinding");
                    throw null;
                }
                // Rope-skipping title. tvRope is the TextView section for this type.
                activityKnowledgeBinding7.tvTitle.setText("跳绳小知识");
                ActivityKnowledgeBinding activityKnowledgeBinding8 = dataBinding;
                if (activityKnowledgeBinding8 == null) {
                    c.j0("mDataBinding");
                    throw null;
                }
                TextView textView2 = activityKnowledgeBinding8.tvRope;
                c.D(textView2, "tvRope");
                textView2.setVisibility(0);
                ActivityKnowledgeBinding activityKnowledgeBinding9 = dataBinding;
                if (activityKnowledgeBinding9 != null) {
                    activityKnowledgeBinding9.tvContent.setText("跳组是一项管单易行且高效的减肥运动，但要想达到最佳效果并避免受伤，以下是一些跳绳的注意事项和技巧。");
                    return;
                } else {
                    c.j0("mDataBinding");
                    throw null;
                }
            case 4:
                ActivityKnowledgeBinding activityKnowledgeBinding10 = dataBinding;
                if (activityKnowledgeBinding10 == null) {
                    c.j0("mDataBinding");
                    throw null;
                }
                activityKnowledgeBinding10.tvTitle.setText("羽毛球小知识");
                ActivityKnowledgeBinding activityKnowledgeBinding11 = dataBinding;
                if (activityKnowledgeBinding11 == null) {
                    c.j0("mDataBinding");
                    throw null;
                }
                LinearLayout linearLayout2 = activityKnowledgeBinding11.llBadminton;
                c.D(linearLayout2, "llBadminton");
                linearLayout2.setVisibility(0);
                ActivityKnowledgeBinding activityKnowledgeBinding12 = dataBinding;
                if (activityKnowledgeBinding12 != null) {
                    activityKnowledgeBinding12.tvContent.setText("羽毛球是一项非常流行的运动，它不仅可以提高身体素质，还可以增强协调性和反应能力。下面将介绍一些打羽毛球的技巧和方法，帮助你更好地掌握这项运动。");
                    return;
                } else {
                    c.j0("mDataBinding");
                    throw null;
                }
            case 5:
                ActivityKnowledgeBinding activityKnowledgeBinding13 = dataBinding;
                if (activityKnowledgeBinding13 == null) {
                    c.j0("mDataBinding");
                    throw null;
                }
                activityKnowledgeBinding13.tvTitle.setText("篮球小知识");
                ActivityKnowledgeBinding activityKnowledgeBinding14 = dataBinding;
                if (activityKnowledgeBinding14 == null) {
                    c.j0("mDataBinding");
                    throw null;
                }
                LinearLayout linearLayout3 = activityKnowledgeBinding14.llBasketball;
                c.D(linearLayout3, "llBasketball");
                linearLayout3.setVisibility(0);
                ActivityKnowledgeBinding activityKnowledgeBinding15 = dataBinding;
                if (activityKnowledgeBinding15 != null) {
                    activityKnowledgeBinding15.tvContent.setText("篮球是一项风靡全球的体育运动，许多人热爱这项运动并且享受在球场上的快乐。然而，想要成为一名出色的篮球运动员不仅需要热爱，还需要掌握正确的技巧和注意事项。");
                    return;
                } else {
                    c.j0("mDataBinding");
                    throw null;
                }
            // Values outside 1 to 5, such as 0 from a missing extra or 6, return with only the
            // back click handler set.
            default:
                return;
        }
    }
}
