/*
 * Shows the main layout and nothing else, opening NoNetworkActivity each time the base class
 * reports that the connection is lost.
 */
package com.tt.tosport.ui

import android.content.Intent
import android.os.Bundle
import com.tt.tosport.databinding.ActivityMainBinding

class MainActivityNav : BaseActivity() {
    override fun onNetworkStateChanged(connected: Boolean) {
        if (!connected) {
            startActivity(Intent(this, NoNetworkActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }


}
