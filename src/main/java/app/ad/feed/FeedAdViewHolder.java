/*
 * Holds the four views of an inflated feed ad layout and fills them from a FeedBean. createView
 * inflates the given layout, looks up the action button, platform badge, intro and title views by
 * id and keeps them in the Object slots. bind then casts each slot back and fills it with the
 * bean's texts, button color, shape and click handler, and shows or hides the badge. bind relies
 * on createView having run first: a slot that is still null is skipped rather than filled.
 */
package app.ad.feed;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.allen.library.shape.ShapeButton;
import com.ralterix.android.ad.repository.model.FeedBean;

import com.ralterix.android.health.R;
import java.lang.reflect.Type;

import dispatch.DispatchLambda;
import listener.DispatchClickListener;
import com.allen.library.helper.ShapeBuilder;
import util.ViewUtils;

public final class FeedAdViewHolder {
    /**
     * The slots are typed Object, but createView stores a ShapeButton in actionButton and
     * TextViews in the others, and bind casts them back. Storing any other view type here makes
     * bind throw ClassCastException.
     */
    public Object actionButton;
    public Object platformView;
    public Object introView;
    public Object titleView;

    public FeedAdViewHolder(int kind) {
        // Any kind other than 3 starts with every slot cleared.
        if (kind != 3) {
            actionButton = null;
            platformView = null;
            introView = null;
            titleView = null;
            return;
        }
    }
    
    /**
     * Every view update is null-guarded. Binding before createView, or with a layout that lacks
     * one of the ids, leaves that view untouched instead of failing.
     */
    public final void bind(final Activity activity, final FeedBean feedBean) {
        com.bumptech.glide.c.E(activity, "context");
        com.bumptech.glide.c.E(feedBean, "data");
        final TextView titleView = (TextView) this.titleView;
        if (titleView != null) {
            ViewUtils.setText(titleView, feedBean.getTitle());
        }
        final TextView introView = (TextView) this.introView;
        if (introView != null) {
            ViewUtils.setText(introView, feedBean.getIntro());
        }
        final ShapeButton actionButton = (ShapeButton) this.actionButton;
        if (actionButton != null) {
            ViewUtils.setText(actionButton, feedBean.getButtonText());
            // The color is applied only when parseColor returns a non-null Integer; otherwise the
            // button keeps its current text color.
            final Integer textColor = ViewUtils.parseColor(feedBean.getButtonTextColor());
            if (textColor != null) {
                actionButton.setTextColor(textColor.intValue());
            }
            // Invoked before shapeBuilder.init, so init receives the attribute data only after
            // this call has run on it.
            new DispatchLambda(feedBean, 3).invoke(actionButton.getAttributeSetData());
            final ShapeBuilder shapeBuilder = actionButton.getShapeBuilder();
            if (shapeBuilder != null) {
                shapeBuilder.init(actionButton, actionButton.getAttributeSetData());
            }
            // Each bind replaces the previous click listener, so clicks are dispatched with the
            // most recently bound bean and activity.
            actionButton.setOnClickListener(new DispatchClickListener(4, feedBean, activity));
        }
        // Badge icon chosen by the ad platform code; -1 hides the badge.
        final String adPlatform = feedBean.getAdPlatform();
        int iconRes;
        if (adPlatform != null) {
            // The hashCode test picks a branch and equals confirms it. A one-character code hashes
            // to its char value, so "5" hashes to 53 and yields ic_ad_platform_5. "2" hashes to
            // 50, misses every branch and yields -1, as does any string that shares a hash but
            // fails equals.
            final int hashCode = adPlatform.hashCode();
            if (hashCode != 49) {
                if (hashCode != 51) {
                    if (hashCode != 53) {
                        if (hashCode == 55 && adPlatform.equals("7")) {
                            iconRes = R.drawable.ic_ad_platform_7;
                        }
                        else {
                            iconRes = -1;
                        }
                    }
                    else if (adPlatform.equals("5")) {
                        iconRes = R.drawable.ic_ad_platform_5;
                    }
                    else {
                        iconRes = -1;
                    }
                }
                else if (adPlatform.equals("3")) {
                    iconRes = R.drawable.ic_ad_platform_3;
                }
                else {
                    iconRes = -1;
                }
            }
            else if (adPlatform.equals("1")) {
                iconRes = R.drawable.ic_ad_platform_1;
            }
            else {
                iconRes = -1;
            }
        }
        else {
            iconRes = -1;
        }
        // Visibility 0 is VISIBLE and 8 is GONE. A known platform sets the icon as the start
        // compound drawable at its intrinsic size.
        if (iconRes != -1) {
            final TextView platformView = (TextView) this.platformView;
            if (platformView != null) {
                platformView.setVisibility(0);
            }
            final TextView platformView2 = (TextView) this.platformView;
            if (platformView2 != null) {
                platformView2.setCompoundDrawablesRelativeWithIntrinsicBounds(iconRes, 0, 0, 0);
            }
        }
        else {
            final TextView platformView3 = (TextView) this.platformView;
            if (platformView3 != null) {
                platformView3.setVisibility(8);
            }
        }
    }
    
    public final View createView(final LayoutInflater layoutInflater, final int layoutRes) {
        // With a null parent the returned root is not attached; the caller must add it to a
        // container itself.
        final View inflate = layoutInflater.inflate(layoutRes, null);
        // Each lookup returns null when the layout lacks that id, which bind tolerates.
        this.actionButton = (ShapeButton)inflate.findViewById(2131296453);
        this.platformView = (TextView)inflate.findViewById(2131296339);
        this.introView = (TextView)inflate.findViewById(2131298298);
        this.titleView = (TextView)inflate.findViewById(2131298299);
        return inflate;
    }
    
    public FeedAdViewHolder() {}
}
