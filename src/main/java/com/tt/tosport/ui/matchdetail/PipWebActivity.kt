/*
 * Shows the layout from ActivityPipWebBinding as its content, and its empty onNetworkStateChanged
 * does nothing when connectivity changes.
 */
package com.tt.tosport.ui.matchdetail

import android.os.Bundle
import com.tt.tosport.databinding.ActivityPipWebBinding
import com.tt.tosport.ui.BaseActivity

class PipWebActivity : BaseActivity() {
    override fun onNetworkStateChanged(connected: Boolean) {
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setContentView(ActivityPipWebBinding.inflate(layoutInflater).root)
    }
}
