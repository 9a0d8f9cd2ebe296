// Stand-in for the ad SDK's splash manager (not served): holds the latest loaded splash ad.
package com.ralterix.android.ad.core.splash

import androidx.lifecycle.MutableLiveData
import splash.SplashAdListener

object SplashAdManager {
    val loadedAdState = LoadedAdState()

    class LoadedAdState : MutableLiveData<SplashAdListener>() {
        fun post(value: SplashAdListener) = postValue(value)
    }
}
