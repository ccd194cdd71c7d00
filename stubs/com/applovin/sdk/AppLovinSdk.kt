// Stand-in for the AppLovin SDK (com.applovin.sdk), whose ad service can't be reached here: only
// the members that the app calls. A load is answered at once, with a blank ad once initializeSdk
// has run and with failedToReceiveAd before.
package com.applovin.sdk

import android.content.Context

class AppLovinSdk private constructor() {
    var initialized = false
    val adService = AppLovinAdService(this)

    companion object {
        private val sdk = AppLovinSdk()
        fun initializeSdk(context: Context) {
            sdk.initialized = true
        }
        fun getInstance(context: Context) = sdk
    }
}

class AppLovinAdService(private val sdk: AppLovinSdk) {
    fun loadNextAd(size: AppLovinAdSize, listener: AppLovinAdLoadListener) {
        if (sdk.initialized) listener.adReceived(AppLovinAd()) else listener.failedToReceiveAd(-1)
    }
}

enum class AppLovinAdSize { INTERSTITIAL }

class AppLovinAd

interface AppLovinAdLoadListener {
    fun adReceived(ad: AppLovinAd)
    fun failedToReceiveAd(errorCode: Int)
}
