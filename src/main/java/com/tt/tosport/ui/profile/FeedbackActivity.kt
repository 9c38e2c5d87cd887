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

    var progressDialog: Dialog? = null

    val editBinding by lazy { ActivityFeedbackBinding.inflate(layoutInflater) }

    val feedbackViewModel = FeedbackViewModel()
    // Watches text changes in the feedback input
    val textWatcher = MultiTextWatcher(this@FeedbackActivity, 9)

    override fun onNetworkStateChanged(isConnected: Boolean) {
        if (isConnected) {
            editBinding.vStubNoInternet.visibility = View.GONE
        } else {
            // ViewStub.inflate is allowed only once, so a second disconnect on this screen would
            // throw.
            editBinding.vStubNoInternet.inflate()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(editBinding!!.root)

        // Set toolbar title and back button listener
        editBinding.toolbar.txtToolBarTitle.text =
            resources.getString(R.string.s_profile_feedback)
        editBinding.toolbar.imgBack.setOnClickListener(FeedbackClickListener(this@FeedbackActivity, 0))

        // Initialize global progress dialog
        progressDialog = DefaultsHolder.progressDialog(this)

        // Listen for changes in the feedback input field
        editBinding.txtFeedback.addTextChangedListener(textWatcher)

        // The launcher starts before the submit listener is set, so any state it sets up is in
        // place before the button can be used.
        lifecycleScope.launch(block = FeedbackLifecycleLauncher(this@FeedbackActivity))

        editBinding.btnSubmit.setOnClickListener(FeedbackClickListener(this@FeedbackActivity, 1))

    }


}
