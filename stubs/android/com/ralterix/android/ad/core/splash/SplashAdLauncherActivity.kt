// Stand-in for the ad SDK's launcher splash (not served): shows the app's launcher content, gets no ad,
// and passes on as a closed splash ad would.
package com.ralterix.android.ad.core.splash

import ad.AdLoadedEvent
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import com.ralterix.android.ad.AdSdkContext
import com.ralterix.android.ad.repository.localcache.AdConfigCache
import log.Logger
import splash.LauncherContent
import java.lang.ref.WeakReference
import java.util.Properties

open class SplashAdLauncherActivity : AppCompatActivity() {
    @JvmField
    var adReference: WeakReference<AdLoadedEvent>? = null

    lateinit var config: Properties
    private val handler = Handler(Looper.getMainLooper())
    private val adClosed = Runnable { onSplashAdClosed() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        config = AdSdkContext.config(this)
        config.getProperty("businessId")?.let { AdConfigCache.businessId = it }
        val content = Class.forName(config.getProperty("launcherContent")).getDeclaredConstructor().newInstance() as LauncherContent
        setContentView(content.createView(this))
        runCatching { content.javaClass.getMethod("startProgressAnimation").invoke(content) }
        Logger.log("CJAdSdk.AdLoad.Splash", "splash ad not filled")
        handler.postDelayed(adClosed, config.getProperty("splashTimeoutMs", "1000").toLong())
    }

    open fun onSplashAdClosed() {
        startActivity(Intent().setClassName(this, config.getProperty("mainActivity")))
        finish()
    }

    override fun onDestroy() {
        handler.removeCallbacks(adClosed)
        super.onDestroy()
    }
}
