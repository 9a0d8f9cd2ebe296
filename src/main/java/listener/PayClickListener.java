/*
 * Click listener for VipBenefitsActivity, keyed by kind. Kind 13 finishes the activity; any other
 * kind leaves the click unhandled.
 */
package listener;

import android.view.View;

import com.ralterix.android.health.ui.activity.VipBenefitsActivity;

/** Clicks of the VIP screen; kind 13 is its back button. */
public final class PayClickListener implements View.OnClickListener {
    public final VipBenefitsActivity activity;
    public final int kind;

    public PayClickListener(VipBenefitsActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        if (kind == 13) {
            activity.finish();
        }
    }
}
