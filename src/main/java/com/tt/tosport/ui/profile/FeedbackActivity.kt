package com.tt.tosport.ui.profile

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.debugtools.MultiTextWatcher
import app.network.DefaultsHolder
import app.profile.FeedbackClickListener
import app.profile.FeedbackLifecycleLauncher
import com.tt.tosport.R
import com.tt.tosport.databinding.ActivityFeedbackBinding
import com.tt.tosport.ui.BaseActivity
import com.tt.tosport.viewmodel.FeedbackViewModel
import kotlinx.coroutines.launch

/**
 * Activity for users to submit feedback, issues, or suggestions.
 */
class FeedbackActivity : BaseActivity() {

    companion object {
        const val REQUEST_CODE: Int = 0
    }

    lateinit var progressDialog: Dialog

    val binding by lazy { ActivityFeedbackBinding.inflate(layoutInflater) }

    val feedbackViewModel = FeedbackViewModel()
    // Watches text changes in the feedback input
    val textWatcher = MultiTextWatcher(this@FeedbackActivity, 9)

    override fun onNetworkStateChanged(isConnected: Boolean) {
        if (isConnected) {
            binding.vStubNoInternet.visibility = View.GONE
        } else {
            // Setting the ViewStub visible inflates it on first use and shows the inflated view
            // after that.
            binding.vStubNoInternet.visibility = View.VISIBLE
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding!!.root)

        // Set toolbar title and back button listener
        binding.toolbar.txtToolBarTitle.text =
            resources.getString(R.string.s_profile_feedback)
        binding.toolbar.imgBack.setOnClickListener(FeedbackClickListener(this@FeedbackActivity, 0))

        // Initialize global progress dialog
        progressDialog = DefaultsHolder.progressDialog(this)

        // Listen for changes in the feedback input field
        binding.txtFeedback.addTextChangedListener(textWatcher)

        // The launcher starts before the submit listener is set, so any state it sets up is in
        // place before the button can be used.
        lifecycleScope.launch { FeedbackLifecycleLauncher(this@FeedbackActivity)() }

        binding.btnSubmit.setOnClickListener(FeedbackClickListener(this@FeedbackActivity, 1))

    }


}
