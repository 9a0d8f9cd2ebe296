package app.browser

import com.ralterix.android.health.ui.MainActivity
import initializers.ActivityInitializer

class MainUnsynchronizedInitializer(private val activity: MainActivity, private val kind: Int) : () -> Any {
    override fun invoke(): Any = ActivityInitializer(activity, kind).invoke()
}
