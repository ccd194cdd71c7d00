/*
 * Drives the Home activity under Robolectric and checks the ad shown on start, the nine buttons
 * and the screens they open, and the bottom bar's share, rate, about and exit actions. It also
 * covers the navigation drawer, its items and the back key. Top-level helpers count the ad dialogs
 * shown, click a button and build the activity it started, and read a screen's root text. The
 * drawerOpen helper draws a frame, so the drawer's slide finishes before its state is read.
 */
package com.weldatia.successstory

import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.animation.TranslateAnimation
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

// The ad stand-in shows a framework AlertDialog; the app's own dialogs are AppCompat ones.
fun ads() = ShadowDialog.getShownDialogs().count { it is android.app.AlertDialog }

// Clicks a button and returns the screen that it opened, and how many ads showed.
fun open(from: AppCompatActivity, button: Button): Pair<AppCompatActivity, Int> {
    // The count is taken before the click, so only ads shown by this click are reported.
    val before = ads()
    button.performClick()
    // Robolectric only records the started intent without launching anything, so the screen is
    // built from that intent below.
    val intent = shadowOf(from).nextStartedActivity
    val shown = ads() - before
    // The intent's component names the activity class; an intent without a component makes the !!
    // throw here.
    val screen = Class.forName(intent.component!!.className) as Class<AppCompatActivity>
    // The screen is built with the same intent so its extras arrive, and set up through resume so
    // its views exist.
    return Robolectric.buildActivity(screen, intent).setup().get() to shown
}

/**
 * The layout's root, the first child of android.R.id.content, is taken to be a TextView; any other
 * root throws ClassCastException.
 */
fun text(screen: AppCompatActivity) = (screen.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as TextView).text

@RunWith(RobolectricTestRunner::class)
class HomeTest {
    /**
     * Each test gets a fresh Home, set up through resume; the drawer is looked up from it once.
     */
    private val home = Robolectric.buildActivity(Home::class.java).setup().get()
    private val drawer = home.findViewById<DrawerLayout>(R.id.drawerLayout)
    /**
     * This store link for the app's own package is expected from the about dialog, the rate and
     * update drawer items, and the back dialog.
     */
    private val market = "market://details?id=com.weldatia.successstory"

    /**
     * Takes one started intent off Robolectric's record, so each call consumes one.
     */
    private fun next(): Intent = shadowOf(home).nextStartedActivity

    private fun answer(button: Int) {
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(button).performClick()
        // AlertDialog buttons post their listener and the dismissal to the main looper, so it is
        // idled before results are checked.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun bottom(id: Int) = home.findViewById<View>(id).performClick()

    /**
     * Selects a drawer item through its menu, so the NavigationView listener runs as if the item
     * were tapped.
     */
    private fun drawerItem(id: Int) = home.findViewById<NavigationView>(R.id.navigation_menu).menu.performIdentifierAction(id, 0)

    // The drawer slides as frames are drawn, and settles on the next turn of the main looper.
    private fun drawerOpen(): Boolean {
        val looper = shadowOf(Looper.getMainLooper())
        looper.idleFor(Duration.ofSeconds(1))
        val decor = home.window.decorView
        // Drawing onto a throwaway bitmap the size of the window moves the drawer's slide forward.
        decor.draw(Canvas(Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)))
        looper.idle()
        return drawer.isDrawerOpen(GravityCompat.START)
    }

    @Test
    fun startsWithItsViewsAndAnAd() {
        assertTrue(home.supportActionBar!!.displayOptions and ActionBar.DISPLAY_HOME_AS_UP != 0)
        // One ad shows on start; a "load" call then fetches an ad without showing it, so the count
        // stays 1.
        assertEquals(1, ads())
        home.applovinAds.load_Applovin_Interstitial("load")
        assertEquals(1, ads())
        // Only-created screen, so the slide-in animation set on HomeImage is still attached.
        val created = Robolectric.buildActivity(Home::class.java).create().get()
        assertTrue(created.findViewById<View>(R.id.HomeImage).animation is TranslateAnimation)
        assertTrue(home.findViewById<View>(R.id.HomeImage).isShown)
        // The four bottom items are share, rate, info and exit; the five drawer items are the
        // share, rate, more-apps, update and privacy entries exercised below.
        assertEquals(4, home.findViewById<BottomNavigationView>(R.id.optionmenubottom).menu.size())
        assertEquals(5, home.findViewById<NavigationView>(R.id.navigation_menu).menu.size())
        assertFalse(drawerOpen())
    }

    @Test
    fun buttonsOpenTheirScreensAndEvenOnesAnAd() {
        // Index i maps to button btn_main_home(i+1): ButtonUktiMain for 1, HomeButton1 for 2, and
        // so on up to HomeButton8 for 9.
        val screens = listOf(ButtonUktiMain::class, HomeButton1::class, HomeButton2::class, HomeButton3::class,
            HomeButton4::class, HomeButton5::class, HomeButton6::class, HomeButton7::class, HomeButton8::class)
        for ((i, screen) in screens.withIndex()) {
            // Buttons are looked up by name; getIdentifier gives 0 for an unknown name.
            val button = home.findViewById<Button>(home.resources.getIdentifier("btn_main_home${i + 1}", "id", home.packageName))
            assertTrue(button.isShown)
            val (opened, shown) = open(home, button)
            assertTrue(screen.isInstance(opened))
            // i % 2 makes btn_main_home2, 4, 6 and 8 (i = 1, 3, 5, 7) show one ad each and the
            // other buttons none.
            assertEquals(i % 2, shown)
            // HomeButton1 (i == 1) is left out of the text check; its screen holds the two buttons
            // tested in HomeButton1Test.
            if (i != 1) assertEquals(button.text, text(opened))
        }
    }

    @Test
    fun bottomShareRateAndAbout() {
        bottom(R.id.Success_Option_Share)
        val chooser = next()
        // Share goes through a chooser, and the wrapped send intent carries home.shareLink as its
        // text.
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(home.shareLink, share.getStringExtra(Intent.EXTRA_TEXT))
        bottom(R.id.Success_Option_Rate)
        // Rate shows a toast and then opens home.rateLink.
        assertEquals("Thanks for rating", ShadowToast.getTextOfLatestToast())
        assertEquals(home.rateLink, next().dataString)
        bottom(R.id.Success_Option_info)
        // The neutral button of the info dialog opens the store page.
        answer(DialogInterface.BUTTON_NEUTRAL)
        assertEquals(market, next().dataString)
    }

    @Test
    fun bottomExitAsksFirst() {
        bottom(R.id.Success_Option_Exit)
        // Negative on the exit dialog keeps Home open; positive finishes it.
        answer(DialogInterface.BUTTON_NEGATIVE)
        assertFalse(home.isFinishing)
        bottom(R.id.Success_Option_Exit)
        answer(DialogInterface.BUTTON_POSITIVE)
        assertTrue(home.isFinishing)
    }

    @Test
    fun drawerTogglesAndItsItemsWork() {
        // The up button toggles the drawer: the first click opens it and the second closes it.
        shadowOf(home).clickMenuItem(android.R.id.home)
        assertTrue(drawerOpen())
        shadowOf(home).clickMenuItem(android.R.id.home)
        assertFalse(drawerOpen())
        for ((id, link) in listOf(R.id.Success_Drw_share to home.shareLink, R.id.Success_Drw_rate to market,
                R.id.Success_Drw_more_app to "https://play.google.com/store/apps/developer?id=sampledev")) {
            // Each item is chosen from an open drawer and must close the drawer after acting.
            drawer.openDrawer(GravityCompat.START)
            assertTrue(drawerOpen())
            drawerItem(id)
            val intent = next()
            // The share item wraps its link in a chooser's EXTRA_INTENT, while the link items
            // carry theirs as data, so the elvis falls back to the data string.
            assertEquals(link, intent.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)?.getStringExtra(Intent.EXTRA_TEXT) ?: intent.dataString)
            assertFalse(drawerOpen())
        }
        drawerItem(R.id.Success_Drw_update)
        assertEquals(market, next().dataString)
        assertEquals("আপডেট চেক করার জন্য ধন্যবাদ", ShadowToast.getTextOfLatestToast())
        drawerItem(R.id.Success_Drw_pravecy)
        // The privacy item shows a dialog.
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun backClosesTheDrawerThenAsksToExit() {
        drawer.openDrawer(GravityCompat.START)
        assertTrue(drawerOpen())
        // The first back press only closes the open drawer; later presses show the exit dialog.
        home.onBackPressed()
        assertFalse(drawerOpen())
        home.onBackPressed()
        // Neutral opens the store page without finishing, so the next back press asks again and
        // positive then finishes Home.
        answer(DialogInterface.BUTTON_NEUTRAL)
        assertEquals(market, next().dataString)
        home.onBackPressed()
        answer(DialogInterface.BUTTON_POSITIVE)
        assertTrue(home.isFinishing)
    }
}
