// Stand-in for the ad SDK's local cache (com.ralterix.android.ad, not served): first-run flags in SharedPreferences.
package com.ralterix.android.ad.repository.localcache

import com.ralterix.android.ad.AdSdkContext

object AdLocalCache {
    private val prefs get() = AdSdkContext.prefs("ad_local_cache")

    var isPrivacyAgree: Boolean
        get() = prefs.getBoolean("privacyAgree", false)
        set(value) = prefs.edit().putBoolean("privacyAgree", value).apply()

    var vipDialogShowed: Boolean
        get() = prefs.getBoolean("vipDialogShowed", false)
        set(value) = prefs.edit().putBoolean("vipDialogShowed", value).apply()
}
