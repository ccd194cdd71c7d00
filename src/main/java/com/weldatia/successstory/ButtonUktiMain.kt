/*
 * Shows the button_ukti_main layout and nothing else; all its content comes from that layout.
 */
package com.weldatia.successstory

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

class ButtonUktiMain : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.button_ukti_main)
    }
}
