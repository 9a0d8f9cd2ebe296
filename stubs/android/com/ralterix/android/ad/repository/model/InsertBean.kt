// Stand-in for the ad SDK's interstitial ad model (com.ralterix.android.ad, not served).
package com.ralterix.android.ad.repository.model

class InsertBean(val buttonColor: String? = null, val buttonBorderColor: String? = null)
