/*
 * Runs when a chain ends; only kind 0 logs, and it names the host class.
 */
package dialog

import android.util.Log

class DialogChainCallback(private val host: DialogHost, private val kind: Int) : () -> Unit {
    override fun invoke() {
        if (kind == 0) Log.i("DialogChain", "first-run dialogs done on ${host.javaClass.simpleName}")
    }
}
