/*
 * Builds the registration form: e-mail and password fields with their text watchers, a password
 * that starts masked behind an eye toggle, and a consent sentence from s_register_remember_me_tnc.
 * In that sentence the two legal phrases, chosen by position in AppConfig.supportedLanguages,
 * become coloured links. A lost connection opens NoNetworkActivity, and progressDialog is usable
 * only after onCreate has assigned it.
 */
package com.tt.tosport.ui.user

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.method.PasswordTransformationMethod
import android.text.style.ForegroundColorSpan
import android.view.MotionEvent
import app.debugtools.ResponseDispatcher
import app.errors.RegisterClickHandler
import app.errors.RegisterLinkSpan
import app.errors.RegisterTextWatcher
import app.network.AppConfig
import app.network.DefaultsHolder
import com.tt.tosport.R
import com.tt.tosport.databinding.ActivityRegisterBinding
import com.tt.tosport.ui.BaseActivity
import com.tt.tosport.ui.NoNetworkActivity
import com.tt.tosport.viewmodel.RegisterViewModel

class RegisterActivity : BaseActivity() {
    @Suppress("UNCHECKED_CAST")
    val binding: ActivityRegisterBinding by lazy(ResponseDispatcher(this, 5) as () -> ActivityRegisterBinding)
    /**
     * Index 0 is attached to the e-mail field and index 1 to the password field in onCreate.
     */
    val emailWatcher = RegisterTextWatcher(this, 0)
    val passwordWatcher = RegisterTextWatcher(this, 1)

    val viewModel  = RegisterViewModel()
    /**
     * Assigned in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var progressDialog: Dialog

    companion object{const val DEFAULT_FLAG5 = 0}


    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // Each touch goes through hideKeyboardOnOutsideTouch, whose result is returned; a null
        // event throws because of the non-null assertion.
        return hideKeyboardOnOutsideTouch(ev!!)
    }


    override fun onNetworkStateChanged(isConnected: Boolean) {
        // Each disconnect starts a new NoNetworkActivity; a reconnect is ignored here.
        if (!isConnected){
            startActivity(Intent(this, NoNetworkActivity::class.java))
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        progressDialog = DefaultsHolder.progressDialog(this)

        // The toggle is wired first, and the field then starts masked with the eye-off icon.
        binding.imgEye.setOnClickListener(RegisterClickHandler(this, 0))
        binding.txtPassword.transformationMethod = PasswordTransformationMethod.getInstance()
        binding.imgEye.setImageResource(R.mipmap.ic_eye_off)

        // Index 1 is attached to the next button, index 2 to the link back to login.
        binding.btnNext.setOnClickListener(RegisterClickHandler(this, 1))
        binding.toLogin.setOnClickListener(RegisterClickHandler(this, 2))

        binding.txtEmail.addTextChangedListener((emailWatcher))
        binding.txtPassword.addTextChangedListener(passwordWatcher)

        // ==================== 服务协议 ====================
        val langIdx = AppConfig.defaultLanguage
        // The phrase must appear verbatim in the register sentence, since it is located with
        // indexOf.
        val list = AppConfig.supportedLanguages
        var termsOfService: String

        // Positions are tested in the order 0, 4, 3, 5, 1, 6, 7, 2, so the list needs 8 entries
        // for the later tests; a match on list[2] picks the Portuguese phrase.
        if (langIdx == list[0]) {
            // 英语
            termsOfService = "Service Agreement"
        } else {
            if (langIdx == list[4]) {
                // 印地语
                termsOfService = "सेवा अनुबंध"
            } else if (langIdx == list[3]) {
                // 乌尔都语
                termsOfService = "سروس کا معاہدہ"
            } else if (langIdx == list[5]) {
                // 孟加拉语
                termsOfService = "পরিষেবা চুক্তি"
            } else if (langIdx == list[1]) {
                // 西班牙语
                termsOfService = "Acuerdo de Servicio"
            } else if (langIdx == list[6]) {
                // 简体中文
                termsOfService = "服务协议"
            } else if (langIdx == list[7]) {
                // 繁体中文
                termsOfService = "服務協議"
            } else if (langIdx == list[2]) {
                // 葡萄牙语
                termsOfService = "Acordo de Serviço"
            } else {
                // Any unmatched language falls back to English.
                termsOfService = "Service Agreement"
            }
        }

        // ==================== 隐私政策 ====================
        val langIdx1 = AppConfig.defaultLanguage
        // Same lookup again, this time for the privacy phrase.
        val list1 = AppConfig.supportedLanguages
        var privacyPolicy: String

        if (langIdx1 == list1[0]) {
            // 英语
            privacyPolicy = "Privacy Policy"
        } else {
            if (langIdx1 == list1[4]) {
                // 印地语
                privacyPolicy = "गोपनीयता नीति"
            } else if (langIdx1 == list1[3]) {
                // 乌尔都语
                privacyPolicy = "رازداری کی پالیسی"
            } else if (langIdx1 == list1[5]) {
                // 孟加拉语
                privacyPolicy = "গোপনীয়তা নীতি"
            } else if (langIdx1 == list1[1]) {
                // 西班牙语
                privacyPolicy = "Política de Privacidad"
            } else if (langIdx1 == list1[6]) {
                // 简体中文
                privacyPolicy = "隐私政策"
            } else if (langIdx1 == list1[7]) {
                // 繁体中文
                privacyPolicy = "隱私政策"
            } else if (langIdx1 == list1[2]) {
                // 葡萄牙语
                privacyPolicy = "Política de Privacidade"
            } else {
                privacyPolicy = "Privacy Policy"
            }
        }

        // This uses the register variant of the consent sentence, not the login one.
        val tncTotal = getString(R.string.s_register_remember_me_tnc)

        val spannable = SpannableString(tncTotal)

        // First occurrence or -1; a -1 skips that phrase's spans, and the sentence still shows.
        val termsStart = tncTotal.indexOf(termsOfService)
        val privacyStart = tncTotal.indexOf(privacyPolicy)

        if (termsStart != -1) {
            spannable.setSpan(
                RegisterLinkSpan(this, 0),
                termsStart,
                termsStart + termsOfService.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            // Colour and link share one range; EXCLUSIVE_EXCLUSIVE stops both spans from growing
            // over text inserted at their edges.
            spannable.setSpan(
                ForegroundColorSpan(resources.getColor(R.color.colorMain)),
                termsStart,
                termsStart + termsOfService.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        if (privacyStart != -1) {

            spannable.setSpan(
                RegisterLinkSpan(this, 1),
                privacyStart,
                privacyStart + privacyPolicy.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            spannable.setSpan(
                ForegroundColorSpan(resources.getColor(R.color.colorMain)),
                privacyStart,
                privacyStart + privacyPolicy.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        binding.txtTNC.text = spannable
        // Without LinkMovementMethod, taps would not reach the link spans.
        binding.txtTNC.movementMethod = LinkMovementMethod.getInstance()

    }
}
