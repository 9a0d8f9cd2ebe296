/*
 * Sends the form text to the view model, then switches to the main thread to show a tip. Success
 * closes the form after the tip; failure keeps it open.
 */
package app.coroutine

import app.dialog2.TipDialogKt
import com.ralterix.android.health.databinding.ActivityFeedbackBinding
import com.ralterix.android.health.ui.activity.FeedBackActivity
import com.ralterix.android.health.veiwmodel.UserInfoViewModel
import com.ralterix.android.repository.ApiResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/** Sends the problem text and phone number, then thanks the user and closes the form. */
class SubmitFeedbackCoroutine(
    private val binding: ActivityFeedbackBinding,
    private val activity: FeedBackActivity,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val viewModel = activity.viewModelLazy.value as UserInfoViewModel
        // The text fields are read when the coroutine runs, not when it was launched.
        val result = viewModel.submitFeedback(binding.contentEt.text.toString(), binding.phoneEt.text.toString())
        withContext(Dispatchers.Main) {
            if (result is ApiResult.Success) {
                // The success tip shows for 1500 ms, then the form closes.
                TipDialogKt.showTipWithDefaults(activity, "提交成功，感谢您的反馈", 1500L, { activity.finish() }, 0)
            } else if (result is ApiResult.Failure) {
                // Falls back to the submit-failed text when the server sends no message. With no
                // close action, the form stays open for another try. Other result kinds show
                // nothing.
                TipDialogKt.showTipWithDefaults(activity, result.error.message ?: "提交失败", 0L, null, 14)
            }
        }
    }
}
