package com.tt.tosport.ui.user

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatEditText
import androidx.lifecycle.lifecycleScope
import app.debugtools.MultiTextWatcher
import app.errors.CallbackDispatcher
import app.errors.EmailVerifyClickListener
import app.errors.OtpFocusListener
import app.errors.OtpKeyListener
import app.errors.ResendCountDownTimer
import app.welberen.LazyUtils
import app.network.DefaultsHolder
import app.ui.dialog.PuzzleScrollListener
import com.tt.tosport.R
import com.tt.tosport.databinding.ActivityEmailVerifyBinding
import com.tt.tosport.dialog.PuzzleVerificationDialog
import com.tt.tosport.ui.BaseActivity
import com.tt.tosport.ui.NoNetworkActivity
import com.tt.tosport.viewmodel.RegisterViewModel
import androidx.activity.result.contract.ActivityResultContracts
import kotlinx.coroutines.launch

/**
 * Verifies the emailed code. The flow type is derived from the title extra.
 */
class EmailVerifyActivity : BaseActivity(), PuzzleScrollListener {

    val binding by LazyUtils.bindActivityUnsafe { ActivityEmailVerifyBinding.inflate(layoutInflater) }
    val viewModel = RegisterViewModel()
    lateinit var progressDialog: Dialog
    var puzzleDialog: PuzzleVerificationDialog? = null
    private var title = ""
    var type = ""
    var email = ""
    var password = ""
    var verificationCode = ""
    var countdown = 0


    val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), CallbackDispatcher(this, 0))
    val resendCountDownTimer = ResendCountDownTimer(this)

    override fun onNetworkStateChanged(isConnected: Boolean) {
        if (!isConnected) {
            val intent = Intent(this, NoNetworkActivity::class.java)
            startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // A missing extra becomes the text "null", not an empty string.
        title = intent.getStringExtra("title").toString()
        email = intent.getStringExtra("email").toString()
        password = intent.getStringExtra("password").toString()
        binding.toolbar.imgBack.setOnClickListener(EmailVerifyClickListener(0, this))
        binding.toolbar.txtToolBarTitle.text = title
        // The register title gives "1" and the forget-password title gives "2". Any other title
        // gives "3", which opens ResetPasswordActivity after the code check.
        type = if (title == getString(R.string.btn_register)) "1" else if (title == getString(R.string.title_forget_password)) "2" else "3"
        progressDialog = DefaultsHolder.defaults.progressDialog(this)

        // Mask the second half of the part before '@'
        val atIndex = email.indexOf('@').let { if (it == -1) email.length else it }
        val pos = atIndex / 2
        val sb = StringBuilder(email)
        for (i in pos until atIndex) sb.setCharAt(i, '*')
        binding.txtEmail.text = sb


        //resend
        binding.txtResend.setOnClickListener(EmailVerifyClickListener(1, this))

        lifecycleScope.launch {
            launch {
                viewModel.loading.collect {
                    if (it) showLoading() else hideLoading()
                }
            }

            launch {
                viewModel.errorModel.collect {
                    if (it != null) {
                        showErrorMessageActivity(it)
                    }
                }
            }

            launch {
                viewModel.apiCaptchaLiveData.collect {
                    if (it != null) {
                        // 0.5.toInt() is 0, so countdown equals the response value. A null
                        // countdown throws here.
                        countdown = it.countdown!! - 0.5.toInt()
                        puzzleDialog?.stopLoadingIndicator()
                    } else {
                        // A null captcha value re-enables resend. If the puzzle dialog is open, it
                        // is closed and basicRegister is called.
                        binding.txtResend.isEnabled = true
                        if (puzzleDialog != null) {
                            puzzleDialog!!.dismiss()
                            puzzleDialog = null
                            viewModel.basicRegister(email, type)
                        }
                    }
                }
            }

            launch {
                viewModel.apiRegisterLiveData.collect {
                    if (it != null) {
                        val intent = Intent()
                        // Returns RESULT_OK to the caller and closes this screen.
                        setResult(RESULT_OK, intent)
                        finish()
                        clearOtpFields()
                    }
                }
            }
        }

        // One watcher instance is shared by every OTP field.
        val multiTextWatcher = MultiTextWatcher(this, 1)

        val otpLayout = binding.layoutOtp
        // Every child of layoutOtp must be an AppCompatEditText, or the cast throws. The child
        // index is passed to the focus listener.
        for (i in 0 until otpLayout.childCount) {
            val editText = binding.layoutOtp.getChildAt(i) as AppCompatEditText
            editText.addTextChangedListener(multiTextWatcher)
            editText.setOnKeyListener(OtpKeyListener(editText, this))
            editText.setOnEditorActionListener(OtpFocusListener(i, this))
        }
        viewModel.captcha()

    }
    override fun dispatchTouchEvent(event: MotionEvent?): Boolean = hideKeyboardOnOutsideTouch(event!!)

    // Empties every OTP digit field and puts the focus back on the first one
    fun clearOtpFields() {
        for (i in 0 until binding.layoutOtp.childCount) {
            (binding.layoutOtp.getChildAt(i) as AppCompatEditText).setText("")
        }
        binding.txtOne.requestFocus()
    }

    // Submits the entered OTP code
    fun handleOtpVerification() {
        // The dialog is dismissed on the first emission, whether or not the value is null.
        progressDialog.show()
        val otpCode = getOtpCode()
        val map = HashMap<String, String>()
        map["type"] = type
        map["email"] = email
        map["code"] = otpCode
        // Each call starts another collector, which lives until the activity's lifecycle ends.
        lifecycleScope.launch {
            viewModel.emailCode(map)
            viewModel.apiEmailCodeLiveData.collect {
                progressDialog.dismiss()
                if (it != null) {
                    verificationCode = otpCode
                    puzzleDialog?.dismiss()
                    puzzleDialog = null

                    // Type "3" goes to ResetPasswordActivity with the code. The other types
                    // register using the same map.
                    if (type != "3") {
                        viewModel.register(map)
                    } else {
                        val intent = Intent(this@EmailVerifyActivity, ResetPasswordActivity::class.java)
                        intent.putExtra("code", otpCode)
                        resultLauncher.launch(intent)
                    }
                }
            }
        }
    }

    // Function to get the OTP code from the separate digit fields
    fun getOtpCode(): String {
        // Texts are joined in child order. Empty fields add nothing, so the code can be shorter
        // than the number of fields.
        var otp = ""
        for (i in 0 until binding.layoutOtp.childCount) {
            otp += (binding.layoutOtp.getChildAt(i) as AppCompatEditText).text
        }
        return otp
    }
}
