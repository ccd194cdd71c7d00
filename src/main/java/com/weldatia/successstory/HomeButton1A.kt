/*
 * Shows the home_button1a layout and nothing else; all its content comes from that layout.
 */
package com.weldatia.successstory

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

class HomeButton1A : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.home_button1a)
    }
}
