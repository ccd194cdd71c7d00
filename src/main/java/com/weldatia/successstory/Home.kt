/*
 * Runs the app's main screen, where a side drawer and a bottom navigation bar both send taps to
 * share, rate, store-page and dialog actions, and nine buttons each open their own activity. The
 * drawer toggle is built in onCreate and used again by onOptionsItemSelected and onBackPressed, so
 * onCreate must run before either of them. The AppLovin SDK is initialized before the first
 * interstitial call, and some button taps call the ads helper again after starting their activity.
 * The exit confirmation can be reached from the bottom bar and from the back key, and both paths
 * depend on the exit flag.
 */
package com.weldatia.successstory

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.ImageView
import android.widget.Toast
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.applovin.sdk.AppLovinSdk
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationView

class Home : AppCompatActivity() {
    private lateinit var abdToggle: ActionBarDrawerToggle
    private lateinit var dwLayout: DrawerLayout
    private lateinit var  nView:NavigationView
    /**
     * While this is false, both the bottom bar's Exit item and the back key, once the drawer is
     * shut, show the confirmation dialog; when it is true, both do nothing.
     */
    var exit=false
    /**
     * One helper per activity, used by every interstitial call in this class.
     */
    var applovinAds:ApplovinAds=ApplovinAds(this)
    /**
     * The market: scheme opens the listing in the store app; the bottom bar's Rate item uses it.
     */
    val rateLink="market://details?id=com.weldatia.successstory"
    /**
     * Web form of the store listing; both share actions send it as EXTRA_TEXT.
     */
    val shareLink="http://play.google.com/store/apps/details?id=com.weldatia.successstory"
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.home)

        // Turns on the home/up button, which the drawer toggle takes over once it is synced below;
        // an elevation of 0 removes the action bar's shadow.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.elevation=0f

        dwLayout=findViewById(R.id.drawerLayout)
        // The toggle links the action bar icon to the drawer; adding it as a listener keeps the
        // icon in step with opening and closing, and syncState matches the icon to the drawer's
        // current state.
        abdToggle= ActionBarDrawerToggle(this,dwLayout,R.string.open,R.string.close)
        dwLayout.addDrawerListener(abdToggle)
        abdToggle.syncState()

        // The SDK is initialized before the first interstitial call, which runs as soon as the
        // screen is created.
        AppLovinSdk.initializeSdk(this)
        applovinAds.load_Applovin_Interstitial("show")

        //bottom menu
        val bottomNavigationView: BottomNavigationView = findViewById(R.id.optionmenubottom)

        // The lambda always returns true, so every tapped item, including one that no branch
        // matches, is shown as selected.
        bottomNavigationView.setOnNavigationItemSelectedListener{ item ->
            when (item.itemId) {
                R.id.Success_Option_Share -> {
                    // ACTION_SEND with text/plain offers the link to any app that takes text, and
                    // createChooser shows the picker even when a default app is set.
                    val shareIntent = Intent(Intent.ACTION_SEND)
                    shareIntent.type = "text/plain"
                    val shareBody =shareLink
                    val shareSub = "visit sampledev"
                    shareIntent.putExtra(Intent.EXTRA_SUBJECT, shareSub)
                    shareIntent.putExtra(Intent.EXTRA_TEXT, shareBody)
                    startActivity(Intent.createChooser(shareIntent, "Share Via"))
                }
                R.id.Success_Option_Rate -> {
                    Toast.makeText(this, "Thanks for rating", Toast.LENGTH_SHORT).show()
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(rateLink)))
                }
                R.id.Success_Option_info -> {
                    // The about dialog inflates the about layout, and its neutral button opens the
                    // store listing.
                    val aboutUs = AlertDialog.Builder(this)
                    aboutUs.setView(R.layout.about)
                    aboutUs.setNeutralButton(R.string.comment) { _, _ ->
                        Toast.makeText(this, "কমেন্ট করার জন্য ধন্যবাদ", Toast.LENGTH_SHORT).show()
                        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.weldatia.successstory")))
                    }
                    aboutUs.show()
                }
                R.id.Success_Option_Exit -> {
                    // Same confirmation as in onBackPressed, but setCancelable(false) means only
                    // one of its three buttons can close it; Yes finishes this activity.
                    if (!exit){
                        val exitD = AlertDialog.Builder(this)
                        exitD.setIcon(R.drawable.mainicon)
                        exitD.setTitle("Exit")
                        exitD.setCancelable(false)
                        exitD.setMessage(R.string.exite_msgtow)
                        exitD.setNeutralButton("রেটিং দিন") { _, _ ->
                            Toast.makeText(this, "রেটিং দেওয়ার জন্য ধন্যবাদ!", Toast.LENGTH_SHORT).show()
                            startActivity(Intent(Intent.ACTION_VIEW,Uri.parse("market://details?id=com.weldatia.successstory")))
                        }
                        // The listener is empty because pressing a dialog button already dismisses
                        // the dialog.
                        exitD.setNegativeButton("No") { _, _ -> }
                        exitD.setPositiveButton("Yes") { _, _ ->
                            finish()
                        }
                        exitD.show()
                    }

                }
            }

            true
        }

        //nevigation menu
        nView=findViewById(R.id.navigation_menu)
        // Handled items return true and are marked selected; any other id returns false and is
        // left unselected.
        nView.setNavigationItemSelectedListener() { it->
            when (it.itemId){
                R.id.Success_Drw_share->{
                    val shareIntent = Intent(Intent.ACTION_SEND)
                    shareIntent.type = "text/plain"
                    val shareBody = shareLink
                    val shareSub = "visit sampledev"
                    shareIntent.putExtra(Intent.EXTRA_SUBJECT, shareSub)
                    shareIntent.putExtra(Intent.EXTRA_TEXT, shareBody)
                    startActivity(Intent.createChooser(shareIntent, "Share Via"))
                    // The drawer is closed after the chooser starts, so it is shut when the user
                    // comes back.
                    dwLayout.closeDrawer(GravityCompat.START)
                    true
                }
                R.id.Success_Drw_rate->{
                    startActivity(Intent(Intent.ACTION_VIEW,Uri.parse("market://details?id=com.weldatia.successstory")))
                    dwLayout.closeDrawer(GravityCompat.START)
                    true
                }
                // Unlike share, rate and more-apps, this item and the privacy item leave the
                // drawer open.
                R.id.Success_Drw_update->{
                    Toast.makeText(this, "আপডেট চেক করার জন্য ধন্যবাদ", Toast.LENGTH_LONG).show()
                    startActivity(Intent(Intent.ACTION_VIEW,Uri.parse("market://details?id=com.weldatia.successstory")))
                    true
                }
                R.id.Success_Drw_more_app->{
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=sampledev")))
                    dwLayout.closeDrawer(GravityCompat.START)
                    true
                }
                R.id.Success_Drw_pravecy->{
                    val privecy = AlertDialog.Builder(this)
                    privecy.setView(R.layout.privecy)
                    privecy.show()
                    true
                }

                else->{
                    false
                }
            }
        }
        
        //animation
        val animate = AnimationUtils.loadAnimation(this, R.anim.trans)
        // setAnimation attaches the trans animation to the image, and it plays when the image is
        // drawn.
        findViewById<ImageView>(R.id.HomeImage).setAnimation(animate)

        //button main home
        val button1 = findViewById<Button>(R.id.btn_main_home1)
        // Buttons 2, 4 and 8 call showInter(2) after starting their screen, and 2 % 2 is 0, so the
        // interstitial call runs; button 6 calls the helper directly, and the other buttons only
        // start their screen.
        button1.setOnClickListener {
            startActivity(Intent(this, ButtonUktiMain::class.java))
        }
        val button2 = findViewById<Button>(R.id.btn_main_home2)
        button2.setOnClickListener {
            startActivity(Intent(this, HomeButton1::class.java))
            showInter(2)
        }
        val button3 = findViewById<Button>(R.id.btn_main_home3)
        button3.setOnClickListener {
            startActivity(Intent(this, HomeButton2::class.java))
        }
        val button4 = findViewById<Button>(R.id.btn_main_home4)
        button4.setOnClickListener {
            startActivity(Intent(this, HomeButton3::class.java))
            showInter(2)
        }
        val button5 = findViewById<Button>(R.id.btn_main_home5)
        button5.setOnClickListener {
            startActivity(Intent(this, HomeButton4::class.java))
        }
        val button6 = findViewById<Button>(R.id.btn_main_home6)
        button6.setOnClickListener {
            startActivity(Intent(this, HomeButton5::class.java))
            applovinAds.load_Applovin_Interstitial("show")
        }
        val button7 = findViewById<Button>(R.id.btn_main_home7)
        button7.setOnClickListener {
            startActivity(Intent(this, HomeButton6::class.java))
        }
        val button8 = findViewById<Button>(R.id.btn_main_home8)
        button8.setOnClickListener {
            startActivity(Intent(this, HomeButton7::class.java))
            showInter(2)
        }
        val button9 = findViewById<Button>(R.id.btn_main_home9)
        button9.setOnClickListener {
            startActivity(Intent(this, HomeButton8::class.java))
        }
        }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toggle takes the home tap and opens or closes the drawer; any other item goes to the
        // default handling.
        return if(abdToggle.onOptionsItemSelected(item)){
            true
        }
        else{
            super.onOptionsItemSelected(item)
        }
    }


    override fun onBackPressed() {
        // Back closes an open drawer first; it asks about exiting only when the drawer is already
        // shut.
        if (dwLayout.isDrawerOpen(GravityCompat.START))
        {
            dwLayout.closeDrawer(GravityCompat.START)
        }
        else{

            // Unlike the bottom bar's dialog, this one can be cancelled with back or an outside
            // tap, and it takes its title from a string resource.
            if (!exit){
                val exitD = AlertDialog.Builder(this)
                exitD.setIcon(R.drawable.mainicon)
                exitD.setTitle(R.string.exite_msg)
                exitD.setMessage(R.string.exite_msgtow)
                exitD.setNeutralButton("রেটিং দিন") { _, _ ->
                    Toast.makeText(this, "রেটিং দেওয়ার জন্য ধন্যবাদ!", Toast.LENGTH_SHORT).show()
                    startActivity(Intent(Intent.ACTION_VIEW,Uri.parse("market://details?id=com.weldatia.successstory")))
                }
                exitD.setNegativeButton("No") { _, _ -> }
                exitD.setPositiveButton("Yes") { _, _ ->
                    finish()
                }
                exitD.show()
            }
        }
    }

    // shows the interstitial on even positions only
    private fun showInter(position:Int){
        // Position 2 gives 2 % 2 == 0, so the call runs; an odd position such as 3 skips it.
        if (position % 2 == 0) {
            applovinAds.load_Applovin_Interstitial("show")
        }
    }
}
