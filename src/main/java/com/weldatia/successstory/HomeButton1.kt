/*
 * Shows a screen with two buttons that each open a detail activity, and the up arrow closes it.
 * The AppLovin SDK is initialized in onCreate before the ads helper is first called, and the first
 * button calls the helper again after starting its activity, while the second only starts its
 * activity.
 */
package com.weldatia.successstory

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.animation.AnimationUtils
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import com.applovin.sdk.AppLovinSdk

class HomeButton1 : AppCompatActivity() {
    var applovinAds: ApplovinAds =ApplovinAds(this)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.home_button1)

        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)

        AppLovinSdk.initializeSdk(this)
        applovinAds.load_Applovin_Interstitial("show")

        //animation
        val animate = AnimationUtils.loadAnimation(this, R.anim.fade)
        // Both buttons share one fade Animation object, so they run the same fade.
        findViewById<Button>(R.id.btn_home1_1).setAnimation(animate)
        findViewById<Button>(R.id.btn_home1_2).setAnimation(animate)

        //buttons
        val button1 = findViewById<Button>(R.id.btn_home1_1)
        button1.setOnClickListener {
            startActivity(Intent(this, HomeButton1A::class.java))
            applovinAds.load_Applovin_Interstitial("show")
        }
        val button2 = findViewById<Button>(R.id.btn_home1_2)
        button2.setOnClickListener {
            startActivity(Intent(this, HomeButton1B::class.java))
        }
    }

    /**
     * No items are inflated, so the only action bar action is the up arrow handled below.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {

        return true
    }
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // android.R.id.home is the up arrow turned on in onCreate, and finish closes this
            // screen.
            android.R.id.home -> {
                this.finish()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }
    // shows the interstitial on even positions only
    private fun showInter(position:Int){
        // Same even-position check as in Home: 2 passes and 1 does not.
        if (position % 2 == 0) {
            applovinAds.load_Applovin_Interstitial("show")
        }
    }
}
