/*
 * Supplier that builds a new ActivityInitializer for the activity and kind on each call and
 * returns its result.
 */
package app.browser

import androidx.activity.ComponentActivity
import initializers.ActivityInitializer

class MainSynchronizedInitializer(private val activity: ComponentActivity, private val kind: Int) : () -> Any {
    override fun invoke(): Any = ActivityInitializer(activity, kind).invoke()
}
