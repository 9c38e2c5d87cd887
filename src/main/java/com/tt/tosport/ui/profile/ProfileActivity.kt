package com.tt.tosport.ui.profile

import android.os.Bundle
import android.view.View
import com.tt.tosport.R
import com.tt.tosport.databinding.ActivityProfileBinding
import com.tt.tosport.ui.BaseActivity

/**
 * Activity that hosts the ProfileFragment and reflects the network connection state.
 */
class ProfileActivity : BaseActivity() {

    lateinit var fragment: ProfileFragment
    override fun onNetworkStateChanged(isConnected: Boolean) {
        if (isConnected) {
            // The fragment's binding is expected to exist by now; an early callback would hit an
            // uninitialised fragment.
            fragment._binding.vStubNoInternet.visibility = View.GONE
        } else {
            // After inflation the stub has no parent, and this check stops a second inflate from
            // throwing.
            if (fragment._binding.vStubNoInternet.parent != null) {
                fragment._binding.vStubNoInternet.inflate()
            } else {
                fragment._binding.vStubNoInternet.visibility = View.VISIBLE
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Use View Binding to inflate the activity layout
        val editBinding = ActivityProfileBinding.inflate(layoutInflater)
        setContentView(editBinding.root)
        // Retrieve the profile fragment from the fragment manager
        fragment =
            supportFragmentManager.findFragmentById(R.id.profileFragment) as ProfileFragment
    }
}
