// Stand-in for the ad SDK's splash content hook (not served): the app's launcher view.
package splash

import android.content.Context
import android.view.View

interface LauncherContent {
    fun createView(context: Context): View
}
