/*
 * A screen for typing a new password and its confirmation. Each field has an eye button that
 * switches it between masked and plain text. The confirm button and both text watchers are the
 * same handler and watcher types, told apart by their second argument. When the connection drops,
 * a no-internet stub is shown, and it is hidden again when the connection returns.
 */
package com.tt.tosport.ui.user

import android.app.Dialog
import android.os.Bundle
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.MotionEvent
import android.view.View
import app.errors.ChangePasswordClickHandler
import app.errors.PasswordTextWatcher
import app.welberen.LazyUtils
import app.network.DefaultsHolder
import com.tt.tosport.R
import com.tt.tosport.databinding.ActivityChangePasswordBinding
import com.tt.tosport.ui.BaseActivity
import com.tt.tosport.viewmodel.ChangePasswordViewModel

class ChangePasswordActivity : BaseActivity() {

    val binding by LazyUtils.bindActivityUnsafe { ActivityChangePasswordBinding.inflate(layoutInflater) }
    val viewModel = ChangePasswordViewModel()
    /**
     * Created in onCreate, so any handler that uses it must only run after onCreate.
     */
    lateinit var progressDialog: Dialog

    /**
     * Attached to the password field at the end of onCreate.
     */
    val passwordWatcher = PasswordTextWatcher(this, 1)
    /**
     * Attached to the confirm field at the end of onCreate.
     */
    val confirmPasswordWatcher = PasswordTextWatcher(this, 0)

    override fun onNetworkStateChanged(isConnected: Boolean) {
        if (!isConnected) {
            // A ViewStub still has a parent until it is inflated. The first disconnect inflates
            // it, and after that only its visibility is switched.
            if (binding.vStubNoInternet.parent != null) {
                binding.vStubNoInternet.inflate()
            } else {
                binding.vStubNoInternet.visibility = View.VISIBLE
            }
        } else {
            // Setting GONE on a stub that was never inflated just leaves it uninflated.
            binding.vStubNoInternet.visibility = View.GONE
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        binding.toolbar.imgBack.setOnClickListener { onBackPressedDispatcher.onBackPressed() }
        binding.toolbar.txtToolBarTitle.text = getString(R.string.title_password)

        // Created once and reused for every request from this screen.
        progressDialog = DefaultsHolder.defaults.progressDialog(this)

        binding.btnConfirm.setOnClickListener(ChangePasswordClickHandler(this, 1))

        binding.imgEye.setOnClickListener {
            // A masked field turns plain and shows the open-eye icon, and a plain field turns
            // masked again with the closed-eye icon.
            if (binding.txtPassword.getTransformationMethod() is PasswordTransformationMethod) {
                binding.txtPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance())
                binding.imgEye.setImageResource(R.mipmap.ic_eye)
            } else {
                binding.txtPassword.setTransformationMethod(PasswordTransformationMethod.getInstance())
                binding.imgEye.setImageResource(R.mipmap.ic_eye_off)
            }
            // Keep cursor at end of text after toggling
            binding.txtPassword.setSelection(binding.txtPassword.length())
        }

        // Both fields start masked, with the closed-eye icon, which matches the toggles' masked
        // branch.
        binding.txtPassword.setTransformationMethod(PasswordTransformationMethod.getInstance())
        binding.imgEye.setImageResource(R.mipmap.ic_eye_off)

        binding.txtConfirmPassword.setTransformationMethod(PasswordTransformationMethod.getInstance())
        binding.imgConfirmEye.setImageResource(R.mipmap.ic_eye_off)

        binding.imgConfirmEye.setOnClickListener {
            if (binding.txtConfirmPassword.getTransformationMethod() is PasswordTransformationMethod) {
                binding.txtConfirmPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance())
                binding.imgConfirmEye.setImageResource(R.mipmap.ic_eye)
            } else {
                binding.txtConfirmPassword.setTransformationMethod(PasswordTransformationMethod.getInstance())
                binding.imgConfirmEye.setImageResource(R.mipmap.ic_eye_off)
            }
            // Keep cursor at end of text after toggling
            binding.txtConfirmPassword.setSelection(binding.txtConfirmPassword.length())
        }

        // The watchers are added last, after the transformation methods are set.
        binding.txtPassword.addTextChangedListener(passwordWatcher)
        binding.txtConfirmPassword.addTextChangedListener(confirmPasswordWatcher)
    }

    override fun dispatchTouchEvent(event: MotionEvent?): Boolean = hideKeyboardOnOutsideTouch(event!!)
}
