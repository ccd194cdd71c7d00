/*
 * Checks HomeButton1 under Robolectric. On start it shows an up arrow and one ad, and its two
 * buttons fade in. The buttons open HomeButton1A and HomeButton1B, each carrying the button's
 * label. The up arrow finishes the screen.
 */
package com.weldatia.successstory

import android.view.animation.AlphaAnimation
import android.widget.Button
import androidx.appcompat.app.ActionBar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HomeButton1Test {
    /**
     * JUnit makes a new instance for each test, so every test gets its own screen, set up through
     * resume.
     */
    private val screen = Robolectric.buildActivity(HomeButton1::class.java).setup().get()

    @Test
    fun opensWithUpArrowFadingButtonsAndAnAd() {
        assertTrue(screen.supportActionBar!!.displayOptions and ActionBar.DISPLAY_HOME_AS_UP != 0)
        assertEquals(1, ads())
        // A second screen that is only created, not resumed, is used to check the fade animations.
        val created = Robolectric.buildActivity(HomeButton1::class.java).create().get()
        assertTrue(created.findViewById<Button>(R.id.btn_home1_1).animation is AlphaAnimation)
        assertTrue(created.findViewById<Button>(R.id.btn_home1_2).animation is AlphaAnimation)
    }

    @Test
    fun buttonsOpenTheirScreensAndTheFirstAnAd() {
        for ((id, next) in listOf(R.id.btn_home1_1 to HomeButton1A::class, R.id.btn_home1_2 to HomeButton1B::class)) {
            val button = screen.findViewById<Button>(id)
            val (opened, shown) = open(screen, button)
            assertTrue(next.isInstance(opened))
            // Only the first button shows an ad: the expected count is 1 for btn_home1_1 and 0 for
            // btn_home1_2.
            assertEquals(if (id == R.id.btn_home1_1) 1 else 0, shown)
            // The opened screen's root text view must show the same text as the button that opened
            // it.
            assertEquals(button.text, text(opened))
        }
    }

    @Test
    fun upArrowClosesTheScreen() {
        shadowOf(screen).clickMenuItem(android.R.id.home)
        assertTrue(screen.isFinishing)
    }
}
