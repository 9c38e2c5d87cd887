/*
 * Builds the e-mail and password login screen: it attaches click listeners and text watchers to
 * the form, starts the password masked, and turns the two legal phrases in the consent sentence
 * into coloured links. The phrases are chosen by matching AppConfig.defaultLanguage against fixed
 * positions of AppConfig.supportedLanguages, then located in the resource sentence with indexOf. A
 * previously stored "email" value prefills the e-mail field. progressDialog is lateinit and is
 * assigned only in onCreate, so nothing may read it before onCreate runs.
 */
package com.tt.tosport.ui.user

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.method.PasswordTransformationMethod
import android.text.style.ForegroundColorSpan
import android.view.MotionEvent
import app.errors.LoginClickListener
import app.errors.LoginLazyProvider
import app.errors.LoginLinkSpan
import app.errors.LoginTextWatcher
import app.network.AppConfig
import app.network.DefaultsHolder
import app.network.ReviewStore
import com.tt.tosport.R
import com.tt.tosport.databinding.ActivityLoginBinding
import com.tt.tosport.ui.BaseActivity
import com.tt.tosport.ui.NoNetworkActivity
import com.tt.tosport.viewmodel.GlobalBetViewModel
import com.tt.tosport.viewmodel.LoginViewModel

class LoginActivity : BaseActivity() {
    /**
     * Inflated on first access; onCreate touches it first through binding.root, after
     * super.onCreate.
     */
    val binding: ActivityLoginBinding by lazy(LoginLazyProvider(this, 0))
    val viewModel = LoginViewModel()
    lateinit var progressDialog: Dialog

    val globalBetViewModel: GlobalBetViewModel by lazy(LoginLazyProvider(this, 1))

    /**
     * Kept as fields and attached in onCreate; index 0 is attached to the e-mail field and index 1
     * to the password field.
     */
    val emailWatcher = LoginTextWatcher(this, 0)
    val passwordWatcher = LoginTextWatcher(this, 1)

    companion object{const val DEFAULT_FLAG3 = 0

        /** Opens the e-mail login from another screen; [isReload] goes along as "is_reload", as the login chooser takes it. */
        @JvmStatic
        fun start(context: Context, isReload: Boolean) =
            context.startActivity(Intent(context, LoginActivity::class.java).putExtra("is_reload", isReload))
    }

    /**
     * Every touch goes through hideKeyboardOnOutsideTouch, and its result becomes the dispatch
     * result; a null event throws because of the non-null assertion.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        return hideKeyboardOnOutsideTouch(ev!!)
    }

    /**
     * Only a disconnect acts here, and each disconnect event starts another NoNetworkActivity;
     * reconnecting does nothing on this screen.
     */
    override fun onNetworkStateChanged(isConnected: Boolean) {
        if (!isConnected) {
            startActivity(Intent(this, NoNetworkActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        progressDialog = DefaultsHolder.progressDialog(this)

        // The listener is attached first, and the field then starts masked with the eye-off icon,
        // so the initial state is "hidden".
        binding.imgEye.setOnClickListener(LoginClickListener(this, 0))
        binding.txtPassword.transformationMethod = PasswordTransformationMethod.getInstance()
        binding.imgEye.setImageResource(R.mipmap.ic_eye_off)


        // Indices 1 to 4 go to close, register, forgot password and login.
        binding.ivClose.setOnClickListener(LoginClickListener(this, 1))
        binding.txtRegister.setOnClickListener(LoginClickListener(this, 2))
        binding.txtForgotPassword.setOnClickListener(LoginClickListener(this, 3))
        binding.btnLogin.setOnClickListener(LoginClickListener(this, 4))


        binding.txtEmail.addTextChangedListener(emailWatcher)
        binding.txtPassword.addTextChangedListener(passwordWatcher)

        // ==================== 服务协议 ====================
        val langIdx = AppConfig.defaultLanguage
        // The phrase must match the text inside the resource sentence character for character,
        // because it is found with indexOf below.
        val list = AppConfig.supportedLanguages
        var termsOfService: String

        // Positions are tested in the order 0, 4, 3, 5, 1, 6, 7, 2. A match on list[6], for
        // example, picks the simplified Chinese phrase, and reaching the later tests needs at
        // least 8 entries in the list.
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
                // Any language that matches none of the eight positions falls back to the English
                // phrase.
                termsOfService = "Service Agreement"
            }
        }

        // ==================== 隐私政策 ====================
        val langIdx1 = AppConfig.defaultLanguage
        // Same position lookup as the terms phrase, run again for the privacy phrase.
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

        // The whole localized consent sentence; both link ranges are offsets into this string.
        val tncTotal = getString(R.string.s_login_remember_me_tnc)

        val spannable = SpannableString(tncTotal)

        val termsStart = tncTotal.indexOf(termsOfService)
        val privacyStart = tncTotal.indexOf(privacyPolicy)

        // When the translated sentence does not contain the phrase, it stays plain text with no
        // link.
        if (termsStart != -1) {
            spannable.setSpan(
                LoginLinkSpan(this, 0),
                termsStart,
                termsStart + termsOfService.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            // Same range as the link span; EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge
            // outside both spans.
            spannable.setSpan(
                ForegroundColorSpan(resources.getColor(R.color.colorMain)),
                termsStart,
                termsStart + termsOfService.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        if (privacyStart != -1) {

            spannable.setSpan(
                LoginLinkSpan(this, 1),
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
        // LinkMovementMethod routes taps on the text to any ClickableSpan in it; without it the
        // links would not react.
        binding.txtTNC.movementMethod = LinkMovementMethod.getInstance()


        val store = ReviewStore.getInstance(this)
        // The field is filled only when the stored value is non-empty, so an empty value leaves
        // the field as it was.
        val savedEmail = store.get("email")

        if (savedEmail.isNotEmpty()) {
            binding.txtEmail.setText(savedEmail)
        }

    }
}
