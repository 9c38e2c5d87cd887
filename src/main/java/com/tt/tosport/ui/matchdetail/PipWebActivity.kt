package com.tt.tosport.ui.matchdetail

import android.os.Bundle
import com.tt.tosport.databinding.ActivityPipWebBinding
import com.tt.tosport.ui.BaseActivity

class PipWebActivity : BaseActivity() {
    override fun onNetworkStateChanged(connected: Boolean) {
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // The inflated binding is never set as content, so the activity shows no layout from it.
        ActivityPipWebBinding.inflate(layoutInflater)
    }
}
