/*
 * Handler bound to the main looper that drives a ProgressBar from messages, so code on any thread
 * can post progress updates to it. Messages with any other what value are ignored.
 */
package app.browser;

import android.animation.ObjectAnimator;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.ProgressBar;

/** what 1: move the bar to arg1 within arg2 ms; what 2: complete to arg1 and hide. */
public final class ProgressHandler extends Handler {
    private final ProgressBar progressBar;

    public ProgressHandler(ProgressBar progressBar) {
        // The main looper makes sure the bar is only touched on the UI thread.
        super(Looper.getMainLooper());
        this.progressBar = progressBar;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 1) {
            progressBar.setVisibility(View.VISIBLE);
            // Only a higher target is animated. For example, with the bar at 60, a message with
            // arg1 40 leaves it at 60.
            if (msg.arg1 > progressBar.getProgress()) {
                ObjectAnimator.ofInt(progressBar, "progress", msg.arg1).setDuration(msg.arg2).start();
            }
        } else if (msg.what == 2) {
            progressBar.setProgress(msg.arg1);
            progressBar.setVisibility(View.GONE);
            // Reset after hiding, so the next what-1 message animates up from zero.
            progressBar.setProgress(0);
        }
    }
}
