/*
 * Shows the redemption history as a list with three filter tabs above it. onCreate sets up the
 * toolbar, adds the tabs in a fixed order and attaches a tab listener. It then gives the
 * RecyclerView a record adapter that has a click callback and a load-state callback, and starts
 * one lifecycle collector. Each listener and callback is a helper object given the activity, so it
 * reaches back through the public lateinit fields and the shared RedeemPointViewModel.
 */
package com.tt.tosport.ui.profile.redeem

import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.lifecycleScope
import app.ui.callbacks.DispatchClickListener
import com.tt.tosport.R
import com.tt.tosport.databinding.ActivityRedeemRecordBinding
import com.tt.tosport.ui.BaseActivity
import com.tt.tosport.viewmodel.RedeemPointViewModel
import kotlinx.coroutines.launch
import redeem.RedeemLoadStateAdapter
import redeem.RedeemRecordAdapter
import app.redeem.ui.RedeemRecordCallback
import app.redeem.ui.RedeemRecordLifecycleCollector
import app.redeem.ui.RedeemRecordTabListener

class RedeemRecordActivity : BaseActivity() {
    /**
     * Assigned in onCreate before the toolbar, tabs and list are set up.
     */
    lateinit var _binding: ActivityRedeemRecordBinding

    val viewModel: RedeemPointViewModel by viewModels()

    lateinit var redeemRecordAdapter: RedeemRecordAdapter
    lateinit var bottomAdapter: RedeemLoadStateAdapter

    override fun onNetworkStateChanged(status: Boolean) {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars = false
        _binding = ActivityRedeemRecordBinding.inflate(layoutInflater)
        setContentView(_binding.root)
        ViewCompat.setOnApplyWindowInsetsListener(_binding.root) { v, insets ->
            insets
        }

        _binding.toolbar.apply {
            txtToolBarTitle.text = getString(R.string.str_redemption_history)
            imgBack.setOnClickListener(DispatchClickListener(this@RedeemRecordActivity, 12))
        }

        // Tabs are added in this list order, so tab positions 0, 1 and 2 match these three
        // strings.
        val items = listOf(getString(R.string.str_bet_type_all), getString(R.string.str_pending_issuance), getString(R.string.str_completed))
        items.forEach { title ->
            _binding.tabLayout.addTab(_binding.tabLayout.newTab().setText(title))
        }
        _binding.tabLayout.addOnTabSelectedListener(RedeemRecordTabListener(this))

        bottomAdapter = RedeemLoadStateAdapter()
        // Uses the diff callback from the adapter's own companion.
        redeemRecordAdapter = RedeemRecordAdapter(RedeemRecordAdapter.diffCallback).apply {
            itemClickListener = RedeemRecordCallback(this@RedeemRecordActivity, 0)
        }
        // The record adapter is the RecyclerView's only adapter.
        _binding.recyclerView.adapter = redeemRecordAdapter
        redeemRecordAdapter.addLoadStateListener(RedeemRecordCallback(this@RedeemRecordActivity, 1))
        // Runs in lifecycleScope and stops when the activity is destroyed.
        lifecycleScope.launch(block = RedeemRecordLifecycleCollector(this@RedeemRecordActivity))
    }
}
