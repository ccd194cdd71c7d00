// Stand-in for the AppLovin interstitial (com.applovin.adview): showAndRender shows a plain dialog
// that stands for the ad.
package com.applovin.adview

import android.app.AlertDialog
import android.content.Context
import com.applovin.sdk.AppLovinAd
import com.applovin.sdk.AppLovinSdk

object AppLovinInterstitialAd {
    fun create(sdk: AppLovinSdk, context: Context) = AppLovinInterstitialAdDialog(context)
}

class AppLovinInterstitialAdDialog(private val context: Context) {
    fun showAndRender(ad: AppLovinAd) {
        AlertDialog.Builder(context).setMessage("Ad").setPositiveButton("Close", null).show()
    }
}
