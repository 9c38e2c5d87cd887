package com.tt.tosport.ui.user

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatEditText
import androidx.lifecycle.lifecycleScope
import app.debugtools.MultiTextWatcher
import app.errors.CallbackDispatcher
import app.errors.CaptchaStartedLauncher
import app.errors.EmailCodeLauncher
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
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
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
    var passWord = ""
    var verificationCode = ""
    var countdown = 0
    /** The captcha's key and the puzzle piece's y offset, sent back with the slider position. */
    var uniqueKey = ""
    var puzzleY = 0


    @Suppress("UNCHECKED_CAST")
    val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), CallbackDispatcher(this, 0) as ActivityResultCallback<ActivityResult>)
    val resendCountDownTimer = ResendCountDownTimer(this)

    companion object {
        const val DEFAULT_FLAG4 = 0

        /** A wrong or expired code (or a failed registration) empties the code fields for a new try. */
        @JvmStatic
        fun onVerifyFailed(activity: EmailVerifyActivity) = activity.clearOtpFields()
    }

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
        title = "${intent.getStringExtra("title")}"
        email = "${intent.getStringExtra("email")}"
        passWord = "${intent.getStringExtra("password")}"
        binding.toolbar.imgBack.setOnClickListener(EmailVerifyClickListener(0, this))
        binding.toolbar.txtToolBarTitle.text = title
        // The register title gives "1" and the forget-password title gives "2". Any other title
        // gives "3", which opens ChangePasswordActivity after the code check.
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

        // A puzzle the system restored is this screen's again, and the next captcha fills it.
        puzzleDialog = (supportFragmentManager.findFragmentByTag("PuzzleVerificationDialog") as? PuzzleVerificationDialog)?.also { it.puzzleScrollListener = this }
        // The captcha state drives the progress dialog and the slider puzzle while the screen is
        // started.
        lifecycleScope.launch { CaptchaStartedLauncher(this@EmailVerifyActivity)() }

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

    // Submits the entered OTP code for checking; a valid code opens the reset or change-password
    // screen
    fun verifyCode() {
        progressDialog.show()
        val otpCode = getCode()
        val map = HashMap<String, String>()
        map["type"] = type
        map["email"] = email
        map["code"] = otpCode
        verificationCode = otpCode
        lifecycleScope.launch { EmailCodeLauncher(this@EmailVerifyActivity, map, otpCode)() }
    }

    // Function to get the OTP code from the separate digit fields
    fun getCode(): String {
        // Texts are joined in child order. Empty fields add nothing, so the code can be shorter
        // than the number of fields.
        var otp = ""
        for (i in 0 until binding.layoutOtp.childCount) {
            otp += (binding.layoutOtp.getChildAt(i) as AppCompatEditText).text
        }
        return otp
    }
}
