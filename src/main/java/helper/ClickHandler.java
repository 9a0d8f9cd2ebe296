/*
 * Click listener bound to an activity and a kind. Only kind 12 acts, by finishing the activity;
 * any other kind leaves the click unhandled.
 */
package helper;

import android.app.Activity;
import android.view.View;

/** Screen clicks; kind 12 is the food guide's back button. */
public final class ClickHandler implements View.OnClickListener {
    public final Activity activity;
    public final int kind;

    public ClickHandler(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        if (kind == 12) {
            activity.finish();
        }
    }
}
