/*
 * Holds the process-wide VIP flag, readable as a field or property, and hands out the splash ad
 * manager.
 */
package ad

import com.ralterix.android.ad.core.splash.SplashAdManager

object AdSdkHolder {
    @JvmField
    var isVip: Boolean = false

    /**
     * Another name for isVip: reads and writes the same flag.
     */
    var isVipService: Boolean
        get() = isVip
        set(value) {
            isVip = value
        }

    @JvmStatic
    fun splashAdManager(): SplashAdManager = SplashAdManager
}
