package com.tt.tosport.ui.user

import app.network.DefaultsHolder

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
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

    private val binding by lazy { ActivityResetForgotPasswordBinding.inflate(layoutInflater) }
    private val viewModel = ResetForgotPasswordViewModel()

    private var verifyType: String = ""
    private var email: String = ""
    private var code: String = ""
    var progressDialog: Dialog? = null

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // Force-unwraps the event; the framework passes a non-null event here, and all dispatch
        // goes through handleTouchDispatch instead of the default path.
        return handleTouchDispatch(ev!!)
    }
    
    override fun onNetworkStateChanged(isAvailable: Boolean) {
        if (!isAvailable) {
            // Starts a new NoNetworkActivity on every loss report without finishing this screen,
            // so repeated reports can stack several copies.
            startActivity(Intent(this, NoNetworkActivity::class.java))
        }
    }
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        
        // A missing extra becomes the text "null" through the string template, never an empty
        // string, so checks downstream see that literal.
        verifyType = "${intent.getStringExtra("verifyType")}"
        email = "${intent.getStringExtra("email")}"
        code = "${intent.getStringExtra("code")}"
        
        binding.toolbar.imgBack.setOnClickListener({ finish() })
        binding.toolbar.txtToolBarTitle.text = getString(R.string.title_forget_password)
        progressDialog = DefaultsHolder.progressDialog(this)
        binding.imgEye.setOnClickListener({ togglePasswordVisibility(binding.txtPassword, false) })
        binding.imgConfirmEye.setOnClickListener({ togglePasswordVisibility(binding.txtConfirmPassword, true) })
        binding.txtPassword.transformationMethod = PasswordTransformationMethod.getInstance()
        binding.imgEye.setImageResource(R.mipmap.ic_eye_off)
        binding.txtConfirmPassword.transformationMethod = PasswordTransformationMethod.getInstance()
        binding.imgConfirmEye.setImageResource(R.mipmap.ic_eye_off)
        // Reads both fields at tap time and hands the dialog to the view model, which owns showing
        // and dismissing it.
        binding.btnConfirm.setOnClickListener({ viewModel.checkData(this, verifyType, email, code, binding.txtPassword.text.toString(), binding.txtConfirmPassword.text.toString(), progressDialog) })
        binding.tvGoLogin.setOnClickListener({
            finish()
        })
        binding.txtPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int,
            ) {
            }
            
            override fun onTextChanged(
                s: CharSequence,
                start: Int,
                before: Int,
                count: Int,
            ) {
            }
            
            override fun afterTextChanged(s: Editable?) {
                // Any edit disables the confirm button; nothing in this file enables it again.
                binding.btnConfirm.isEnabled = false
            }
        })
        
        binding.txtConfirmPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int,
            ) {
            }
            
            override fun onTextChanged(
                s: CharSequence,
                start: Int,
                before: Int,
                count: Int,
            ) {
            }
            
            override fun afterTextChanged(s: Editable) {
                binding.btnConfirm.isEnabled = false
            }
        })
    }
    
    /**
     * The transformation instance decides the current state, so the icon must be set here with it;
     * setting one without the other leaves them out of step.
     */
    private fun togglePasswordVisibility(editText: AppCompatEditText, isConfirmPassword: Boolean) {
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
        
        // Changing the transformation method moves the cursor to the start; this puts it back at
        // the end.
        editText.setSelection(editText.text.length)
    }
}
