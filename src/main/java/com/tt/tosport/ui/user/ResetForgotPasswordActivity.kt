/*
 * Shows the form for choosing a new password after a forgot-password check. onCreate reads the
 * verify type, email and code from the launching intent and attaches ResetPasswordClickHandler and
 * ResetPasswordTextWatcher instances, each given this activity and a different integer.
 * showPassword switches a field between masked and plain text and keeps its eye icon in step.
 * Losing the network opens NoNetworkActivity.
 */
package com.tt.tosport.ui.user

import app.errors.ResetPasswordClickHandler
import app.errors.ResetPasswordTextWatcher
import app.network.DefaultsHolder

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.MotionEvent

import androidx.appcompat.widget.AppCompatEditText

import com.tt.tosport.R
import com.tt.tosport.databinding.ActivityResetForgotPasswordBinding
import com.tt.tosport.ui.BaseActivity
import com.tt.tosport.ui.NoNetworkActivity
import com.tt.tosport.viewmodel.ResetForgotPasswordViewModel

class ResetForgotPasswordActivity : BaseActivity() {

    val binding by lazy { ActivityResetForgotPasswordBinding.inflate(layoutInflater) }
    /**
     * Built directly with its constructor when the activity object is created, so every new
     * activity instance gets its own.
     */
    val viewModel = ResetForgotPasswordViewModel()

    var verifyType: String = ""
    var email: String = ""
    var code: String = ""
    /**
     * Assigned in onCreate; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var progressDialog: Dialog

    companion object { const val DEFAULT_FLAG6 = 0 }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // Force-unwraps the event; the framework passes a non-null event here, and all dispatch
        // goes through hideKeyboardOnOutsideTouch instead of the default path.
        return hideKeyboardOnOutsideTouch(ev!!)
    }
    
    /**
     * Only the loss of the network is handled; regaining it does nothing here.
     */
    override fun onNetworkStateChanged(isAvailable: Boolean) {
        if (!isAvailable) {
            startActivity(Intent(this, NoNetworkActivity::class.java))
        }
    }
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        
        // The string template turns a missing extra into the text "null", so these fields are
        // never null.
        verifyType = "${intent.getStringExtra("verifyType")}"
        email = "${intent.getStringExtra("email")}"
        code = "${intent.getStringExtra("code")}"
        
        binding.toolbar.imgBack.setOnClickListener(ResetPasswordClickHandler(this, 0))
        binding.toolbar.txtToolBarTitle.text = getString(R.string.title_forget_password)
        progressDialog = DefaultsHolder.progressDialog(this)
        binding.imgEye.setOnClickListener(ResetPasswordClickHandler(this, 1))
        binding.imgConfirmEye.setOnClickListener(ResetPasswordClickHandler(this, 2))
        // Both fields start masked with eye-off icons, which is the state that the identity check
        // in showPassword expects on the first tap.
        binding.txtPassword.transformationMethod = PasswordTransformationMethod.getInstance()
        binding.imgEye.setImageResource(R.mipmap.ic_eye_off)
        binding.txtConfirmPassword.transformationMethod = PasswordTransformationMethod.getInstance()
        binding.imgConfirmEye.setImageResource(R.mipmap.ic_eye_off)
        // Reads both fields at tap time and sends the reset; the success view replaces the form.
        binding.btnConfirm.setOnClickListener(ResetPasswordClickHandler(this, 3))
        binding.tvGoLogin.setOnClickListener(ResetPasswordClickHandler(this, 4))
        // The password field's watcher gets 1 and the confirm field's watcher gets 0.
        binding.txtPassword.addTextChangedListener(ResetPasswordTextWatcher(this, 1))
        binding.txtConfirmPassword.addTextChangedListener(ResetPasswordTextWatcher(this, 0))
    }
    
    /**
     * The current mode is found by comparing the field's transformation method by reference with
     * the shared PasswordTransformationMethod instance. isConfirmPassword only chooses which eye
     * icon to update, so the caller must pass the flag that matches editText.
     */
    fun showPassword(editText: AppCompatEditText, isConfirmPassword: Boolean) {
        if (editText.transformationMethod == PasswordTransformationMethod.getInstance()) {
            // Show password
            editText.transformationMethod = HideReturnsTransformationMethod.getInstance()
            if (!isConfirmPassword) {
                binding.imgEye.setImageResource(R.mipmap.ic_eye_on)
            } else {
                binding.imgConfirmEye.setImageResource(R.mipmap.ic_eye_on)
            }
        } else {
            // Hide password
            editText.transformationMethod = PasswordTransformationMethod.getInstance()
            if (!isConfirmPassword) {
                binding.imgEye.setImageResource(R.mipmap.ic_eye_off)
            } else {
                binding.imgConfirmEye.setImageResource(R.mipmap.ic_eye_off)
            }
        }
        
        // Puts the cursor after the last character once the display mode has changed.
        editText.setSelection(editText.length())
    }
}
