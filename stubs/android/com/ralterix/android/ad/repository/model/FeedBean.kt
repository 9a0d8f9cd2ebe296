// Stand-in for the ad SDK's feed ad model (com.ralterix.android.ad, not served).
package com.ralterix.android.ad.repository.model

class FeedBean(
    val title: String? = null,
    val intro: String? = null,
    val buttonText: String? = null,
    val buttonTextColor: String? = null,
    val buttonColor: String? = null,
    val buttonBorderColor: String? = null,
    val adPlatform: String? = null
)
