// Stand-in for the ad SDK's hot-start splash (not served): shows the launcher content, then returns to the app.
package com.ralterix.android.ad.core.splash

class HotSplashAdLauncherActivity : SplashAdLauncherActivity() {
    override fun onSplashAdClosed() {
        finish()
    }
}
