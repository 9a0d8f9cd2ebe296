/*
 * A TextWatcher for the feedback screen whose text callbacks make no change to the text or to any
 * view. The constructor chosen sets mode: 1 for the binding-and-activity form, 0 for the
 * callback-and-binding form.
 */
package app.coroutine;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;

import com.ralterix.android.health.databinding.ActivityFeedbackBinding;
import com.ralterix.android.health.ui.activity.FeedBackActivity;

/**
 * 问题反馈页文本输入监听。
 */
public final class FeedbackTextWatcher implements TextWatcher {

    public Object target;
    public final int mode;


    public FeedbackTextWatcher(ActivityFeedbackBinding binding, FeedBackActivity activity) {
        this.mode = 1;
    }

    public FeedbackTextWatcher(KeyEvent.Callback callback, ActivityFeedbackBinding binding) {
        this.mode = 0;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // 不处理
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // 不处理
    }

    @Override
    public void afterTextChanged(Editable s) {
        int mode = this.mode;
    }
}
