/*
 * Hosts a profile fragment declared in the layout and forwards network connectivity changes from
 * the base activity to that fragment.
 */
package com.tt.tosport.ui

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.tt.tosport.R
import com.tt.tosport.databinding.ActivityProfileBinding
import com.tt.tosport.ui.home.ProfileFragment

class ProfileActivity : BaseActivity() {
    private lateinit var binding: ActivityProfileBinding
    private lateinit var fragment: ProfileFragment
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityProfileBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Looked up after setContentView, because the fragment is created from the inflated
        // layout; onNetworkStateChanged reads this lateinit field.
        fragment =
            supportFragmentManager.findFragmentById(R.id.profileFragment) as ProfileFragment
    }

    override fun onNetworkStateChanged(isConnected: Boolean) {
        fragment.isNetworkAvailable(isConnected)
    }

}
