/*
 * Sizes a TextView to the top bar's measured height once the bar has been laid out. It copies that
 * height into the supplied layout params and reapplies them.
 */
package app.coroutine;

import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public final class TopBarLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final int kind;
    public final QMUITopBarLayout topBar;
    public final LinearLayout.LayoutParams layoutParams;
    public final TextView textView;

    public TopBarLayoutListener(QMUITopBarLayout qMUITopBarLayout, LinearLayout.LayoutParams layoutParams, TextView textView, int i) {
        this.kind = i;
        this.topBar = qMUITopBarLayout;
        this.layoutParams = layoutParams;
        this.textView = textView;
    }

    @Override
    public final void onGlobalLayout() {
        if (kind != 1) {
            // Removing the listener first makes it run on the first global layout only. By then
            // getHeight returns the laid-out height rather than the 0 it reports before layout.
            this.topBar.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            this.layoutParams.height = this.topBar.getHeight();
            // The layout params are changed in place, so setLayoutParams is needed for the
            // TextView to take up the new height.
            this.textView.setLayoutParams(this.layoutParams);
            return;
        }
        this.topBar.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        this.layoutParams.height = this.topBar.getHeight();
        this.textView.setLayoutParams(this.layoutParams);

    }
}
