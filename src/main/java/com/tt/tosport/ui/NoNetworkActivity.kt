/*
 * A blocking screen that finishes itself once the base class reports a connection again. Until
 * then the back key is consumed, so the user can't leave it.
 */
package com.tt.tosport.ui

import android.os.Bundle
import android.view.KeyEvent
import app.debugtools.ResponseDispatcher
import com.tt.tosport.databinding.ActivityNoNetworkBinding

class NoNetworkActivity : BaseActivity() {
    override fun onNetworkStateChanged(connected: Boolean) {
        if (connected) {
            finish()
        }
    }

    /**
     * Inflated lazily on its first access, which is setContentView in onCreate.
     */
    private val binding: ActivityNoNetworkBinding by lazy(ResponseDispatcher(this, 13) as () -> ActivityNoNetworkBinding)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true
        }
        return super.onKeyDown(keyCode, event)
    }
}
