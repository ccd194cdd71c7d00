/*
 * Requests the next AppLovin interstitial for the given activity and displays it as soon as it
 * arrives, but only when the action is "show".
 */
package com.weldatia.successstory

import android.app.Activity
import com.applovin.adview.AppLovinInterstitialAd
import com.applovin.sdk.AppLovinAd
import com.applovin.sdk.AppLovinAdLoadListener
import com.applovin.sdk.AppLovinAdSize
import com.applovin.sdk.AppLovinSdk

class ApplovinAds(private val activity: Activity) {
    // Loads the next interstitial and shows it once received when action is "show".
    fun load_Applovin_Interstitial(action: String) {
        val sdk = AppLovinSdk.getInstance(activity)
        sdk.adService.loadNextAd(AppLovinAdSize.INTERSTITIAL, object : AppLovinAdLoadListener {
            override fun adReceived(ad: AppLovinAd) {
                if (action == "show") {
                    AppLovinInterstitialAd.create(sdk, activity).showAndRender(ad)
                }
            }

            // A failed load is dropped silently, so the caller sees no ad and no error.
            override fun failedToReceiveAd(errorCode: Int) {}
        })
    }
}
