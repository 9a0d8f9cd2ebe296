// Stand-in for the ad SDK's config cache (com.ralterix.android.ad, not served): the business id the splash stores.
package com.ralterix.android.ad.repository.localcache

import com.ralterix.android.ad.AdSdkContext

object AdConfigCache {
    private val prefs get() = AdSdkContext.prefs("ad_config_cache")

    var businessId: String
        get() = prefs.getString("businessId", "") ?: ""
        set(value) = prefs.edit().putString("businessId", value).apply()
}
