/*
 * Entry points for insert, feed, banner and reward ads; none of them shows an ad. Calls log a tag
 * and the calling activity's class name, then let the caller carry on at once by hiding an empty
 * container or running its close callback. Several names forward to the same bodies, so callers
 * with different signatures get the same behaviour.
 */
package ads

import ad.AdSdkHolder
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import log.Logger

object AdLoader {
    /**
     * Passed to one-argument close callbacks in place of a real ad result.
     */
    const val CLOSED = -100

    @JvmStatic
    fun loadAd(activity: Activity) {
        Logger.log("CJAdSdk.AdLoad.Insert", "no insert ad for ${activity.javaClass.simpleName}")
    }

    @JvmStatic
    fun loadAd(activity: Activity, container: ViewGroup) = loadAd(activity, container, null, 0)

    @JvmStatic
    fun loadAd(activity: Activity, container: ViewGroup, callback: Function0<*>?, mask: Int) {
        // VIP users get no log line, but the container and callback steps below still run.
        if (!AdSdkHolder.isVip) Logger.log("CJAdSdk.AdLoad.Feed", "no feed ad for ${activity.javaClass.simpleName}")
        // The container is hidden only when it holds no views, so an already filled slot stays
        // visible.
        if (container.childCount == 0) container.visibility = View.GONE
        callback?.invoke()
    }

    @JvmStatic
    fun load(activity: Activity, container: ViewGroup, callback: Function0<*>?, mask: Int) = loadAd(activity, container, callback, mask)

    @JvmStatic
    fun loadBanner(activity: Activity, container: ViewGroup, callback: Function0<*>?, mask: Int) = loadAd(activity, container, callback, mask)

    @JvmStatic
    fun load(type: Int, activity: Activity, onClose: Function0<*>?, onFail: Any?) {
        Logger.log("CJAdSdk.AdLoad.Insert", "no ad of type $type for ${activity.javaClass.simpleName}")
        // Runs the close callback at once, so the caller continues as if the ad had closed.
        onClose?.invoke()
    }

    @JvmStatic
    fun show(type: Int, activity: Activity, onReward: Function0<*>?, onClose: Any?) {
        Logger.log("CJAdSdk.AdLoad.Reward", "no ad of type $type for ${activity.javaClass.simpleName}")
        @Suppress("UNCHECKED_CAST")
        when (onClose) {
            is Function1<*, *> -> (onClose as Function1<Any?, Any?>).invoke(CLOSED)
            is Function0<*> -> onClose.invoke()
        }
    }

    @JvmStatic
    fun showAd(type: Int, activity: Activity, onReward: Function0<*>?, onClose: Any?) = show(type, activity, onReward, onClose)
}
