package app.coroutine

import android.view.View
import com.gyf.immersionbar.g
import com.gyf.immersionbar.m_2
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
     * Only the icon, the k flag and the colour differ.
     */
    fun onClick(view: View) {
        when (action) {
            0 -> activity.finish()
            1 -> {
                activity.mDataBinding.lightImage.setImageResource(R.drawable.bright)
                val statusBarConf: g = m_2.a.b(activity)
                statusBarConf.k(true)
                statusBarConf.i(R.color.black)
                statusBarConf.m(activity.mDataBinding.titleBar)
                statusBarConf.e()
                // Called last, after the icon and status bar are already updated for this branch.
                ScreenLightActivity.toggleLight(activity)
            }

            else -> {
                activity.mDataBinding.lightImage.setImageResource(R.drawable.dimming)
                val statusBarConf: g = m_2.a.b(activity)
                statusBarConf.k(false)
                statusBarConf.i(R.color.blue_c3cfdf)
                statusBarConf.m(activity.mDataBinding.titleBar)
                statusBarConf.e()
                ScreenLightActivity.toggleLight(activity)
            }
        }
    }
}
