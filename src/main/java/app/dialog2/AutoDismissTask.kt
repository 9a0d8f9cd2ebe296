/*
 * Suspends for delayMillis and then dismisses the dialog; if the coroutine is cancelled during the
 * delay, the dialog stays shown.
 */
package app.dialog2

import android.app.Dialog
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/** Closes a tip dialog after its display time. */
class AutoDismissTask(private val delayMillis: Long, private val dialog: Dialog, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        delay(delayMillis)
        dialog.dismiss()
    }
}
