/*
 * A screen where the user types the email address for a password reset. A text watcher follows the
 * email field, and the request button goes to a click listener. The toolbar gives a back button
 * and a fixed title. Each time the connection is reported lost, NoNetworkActivity is opened.
 */
package com.tt.tosport.ui.user

import android.content.Intent
import android.os.Bundle
import android.view.MotionEvent
import app.debugtools.MultiTextWatcher
import app.errors.ForgotPasswordClickListener
import app.welberen.LazyUtils
import app.network.DefaultsHolder
import com.tt.tosport.R
import com.tt.tosport.databinding.ActivityForgotPasswordBinding
import com.tt.tosport.ui.BaseActivity
import com.tt.tosport.ui.NoNetworkActivity

class ForgotPasswordActivity : BaseActivity() {

    val binding by LazyUtils.bindActivityUnsafe { ActivityForgotPasswordBinding.inflate(layoutInflater) }


    /**
     * The same MultiTextWatcher class the verify screen uses, here told apart by 2. It is attached
     * to the email field in onCreate.
     */
    val emailWatcher = MultiTextWatcher(this, 2)
    /**
     * A regained connection does nothing here. Only a loss starts NoNetworkActivity, and it does
     * so on every such report.
     */
    override fun onNetworkStateChanged(isConnected: Boolean) {
        if (!isConnected) {
            val intent = Intent(this, NoNetworkActivity::class.java)
            startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        binding.toolbar.imgBack.setOnClickListener { onBackPressedDispatcher.onBackPressed() }

        val progressDialog = DefaultsHolder.defaults.progressDialog(this)

        binding.toolbar.txtToolBarTitle.text = getString(R.string.title_forget_password)

        // A well-formed email opens the verify screen with it, as typed; any other shows the
        // format error.
        binding.btnRequest.setOnClickListener(ForgotPasswordClickListener(this, 1))

        // Added after the views and listeners are set up.
        binding.txtEmail.addTextChangedListener(emailWatcher)
    }
    override fun dispatchTouchEvent(event: MotionEvent?): Boolean = hideKeyboardOnOutsideTouch(event!!)
}
