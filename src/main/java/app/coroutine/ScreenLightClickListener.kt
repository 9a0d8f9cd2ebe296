/*
 * Handles the back and light-toggle clicks on the screen-light page. Code 0 closes the activity.
 * Code 1 shows the bright icon with a black status bar and dark font. Any other code shows the
 * dimming icon with a blue_c3cfdf status bar and light font. Each toggle branch ends by calling
 * ScreenLightActivity.toggleLight.
 */
package app.coroutine

import android.view.View
import com.gyf.immersionbar.ImmersionBar
import com.ralterix.android.health.R
import com.ralterix.android.health.ui.activity.ScreenLightActivity
import kotlin.jvm.functions.Function1

internal class ScreenLightClickListener(
    private val activity: ScreenLightActivity,
    private val action: Int,
) : Function1<View, Unit> {
    override fun invoke(p1: View) {
        onClick(p1)
    }

    /**
     * Both branches follow the same order: set the icon, configure the status bar, then toggle.
     * Only the icon, the dark-font flag and the colour differ.
     */
    fun onClick(view: View) {
        when (action) {
            0 -> activity.finish()
            1 -> {
                activity.mDataBinding.lightImage.setImageResource(R.drawable.bright)
                val bar = ImmersionBar.with(activity)
                bar.statusBarDarkFont(true)
                bar.statusBarColor(R.color.black)
                // titleBarMarginTop offsets the title bar by the status bar height, so the title
                // stays below the recoloured bar.
                bar.titleBarMarginTop(activity.mDataBinding.titleBar)
                // init applies the settings made above, so it has to come after them.
                bar.init()
                ScreenLightActivity.toggleLight(activity)
            }

            else -> {
                activity.mDataBinding.lightImage.setImageResource(R.drawable.dimming)
                val bar = ImmersionBar.with(activity)
                bar.statusBarDarkFont(false)
                bar.statusBarColor(R.color.blue_c3cfdf)
                bar.titleBarMarginTop(activity.mDataBinding.titleBar)
                bar.init()
                ScreenLightActivity.toggleLight(activity)
            }
        }
    }
}
