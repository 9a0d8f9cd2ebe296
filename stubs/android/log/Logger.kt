// Stand-in for the ad SDK's logger (not served).
package log

import android.util.Log

object Logger {
    @JvmStatic
    fun log(tag: String, msg: String) {
        Log.d(tag, msg)
    }
}
