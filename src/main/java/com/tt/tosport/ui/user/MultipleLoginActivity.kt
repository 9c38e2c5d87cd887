/*
 * Runs the login chooser, which offers Google, Facebook and e-mail sign-in under the same
 * language-matched consent links used by the other login screens. A Google credential response
 * goes to handleCredentialResponse, which extracts the ID token and calls loginWithSocial. That
 * call shows the progress dialog and runs ThirdLoginFlow in lifecycleScope with the request map.
 * Separately, a local "com.app.login" broadcast carrying isLogin=true ends this screen with
 * RESULT_OK; the receiver is registered in onCreate and removed in onDestroy. Losing the network
 * shows an in-layout ViewStub rather than opening another screen.
 */
package com.tt.tosport.ui.user

import android.app.Activity
import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.credentials.CustomCredential
import androidx.credentials.GetCredentialResponse
import androidx.credentials.PasswordCredential
import androidx.credentials.PublicKeyCredential
import androidx.lifecycle.lifecycleScope
import app.errors.FacebookCallbackManagerProvider
import app.errors.FacebookLoginManagerProvider
import app.errors.MultipleLoginClickListener
import app.errors.MultipleLoginLazyProvider
import app.errors.MultipleLoginLinkSpan
import app.errors.CallbackDispatcher
import app.errors.ThirdLoginFlow
import app.network.AppConfig
import app.network.DefaultsHolder
import app.ui.click.MentionHelper
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.facebook.CallbackManager
import com.facebook.login.LoginManager
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import com.google.android.libraries.identity.googleid.GoogleIdTokenParsingException
import com.tt.tosport.R
import com.tt.tosport.databinding.ActivityMultipleLoginBinding
import com.tt.tosport.ui.BaseActivity
import com.tt.tosport.viewmodel.GlobalBetViewModel
import com.tt.tosport.viewmodel.MultipleLoginViewModel
import androidx.core.content.ContextCompat
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import kotlinx.coroutines.launch

class MultipleLoginActivity : BaseActivity() {
    /**
     * Lazy provider index 1 yields the binding; index 0, below, yields globalBetViewModel.
     */
    val binding: ActivityMultipleLoginBinding by lazy(MultipleLoginLazyProvider(this, 1))
    val viewModel = MultipleLoginViewModel()

    /**
     * Each Lazy is kept as its own field beside the delegated property, so the object is created
     * only on first access; onCreate is the first to touch both Facebook objects, when it
     * registers the callback.
     */
    val loginManagerLazy: Lazy<LoginManager> = lazy(FacebookLoginManagerProvider.INSTANCE)
    val loginManager: LoginManager by loginManagerLazy
    val callbackManagerLazy: Lazy<CallbackManager> = lazy(FacebookCallbackManagerProvider.INSTANCE)
    val callbackManager: CallbackManager by callbackManagerLazy
    val lazyDialog: Lazy<GlobalBetViewModel> = lazy(MultipleLoginLazyProvider(this, 0))
    val globalBetViewModel: GlobalBetViewModel by lazyDialog

    /**
     * Assigned in onCreate; loginWithSocial shows it, so loginWithSocial may run only after
     * onCreate.
     */
    lateinit var progressDialog: Dialog

    /**
     * Set from the "is_reload" extra in onCreate, false when the extra is absent; this is the same
     * key LoginActivity.start writes.
     */
    var isReload = false

    companion object{const val DEFAULT_FLAG4 = 0

        @JvmStatic
        fun handleCredentialResponse(activity: MultipleLoginActivity, result: GetCredentialResponse) {
            val credential = result.credential

            when (credential) {

                is PublicKeyCredential -> {

                }

                is PasswordCredential -> {

                }

                is CustomCredential -> {
                    if (credential.type == GoogleIdTokenCredential.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL) {
                        try {

                            // createFrom parses the credential's data bundle; if parsing throws
                            // GoogleIdTokenParsingException, a localized Google-login error goes
                            // to handleErrorMessage instead of a login call.
                            val googleIdTokenCredential = GoogleIdTokenCredential
                                .createFrom(credential.data)

                            val googleIdToken = googleIdTokenCredential.idToken
                            // The raw ID token is sent as accessToken, with "2" as the socialType
                            // value in the request map.
                            activity.loginWithSocial(googleIdToken, "2")

                        } catch (e: GoogleIdTokenParsingException) {
                            val msg = activity.resources.getString(R.string.s_error_login_google)
                            activity.handleErrorMessage(activity, msg)
                        }

                    } else {

                    }
                }
            }
        }
    }

    val loginReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            // A null intent or a missing extra counts as false, and only true closes the screen.
            val isLogin = intent?.getBooleanExtra("isLogin",false) ?: false
            Log.e("LoginReceiver", "广播接收成功")
            if (isLogin){
                // RESULT_OK lets whoever launched this screen for a result see that login
                // succeeded before finish() returns control.
                this@MultipleLoginActivity.setResult(Activity.RESULT_OK)
                this@MultipleLoginActivity.finish()
            }
        }
    }

    /**
     * Registration runs during construction, because the Activity Result API only accepts
     * registration before the activity reaches STARTED; results go to CallbackDispatcher index 1.
     */
    @Suppress("UNCHECKED_CAST")
    val loginLauncher =  registerForActivityResult(StartActivityForResult(), CallbackDispatcher(this, 1) as ActivityResultCallback<ActivityResult>)


    override fun onNetworkStateChanged(isConnected: Boolean) {
        if (!isConnected){
            // A ViewStub has a parent only until it is inflated, so this inflates it once. Later
            // disconnects reuse the inflated view and show it again.
            if (binding.vStubNoInternet.parent != null){
                binding.vStubNoInternet.inflate()
            } else {
                binding.vStubNoInternet.visibility = View.VISIBLE
            }
        }else{
            // Setting GONE on a stub that was never inflated does not inflate it, so a reconnect
            // before any disconnect is harmless.
            binding.vStubNoInternet.visibility = View.GONE
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        isReload = intent.getBooleanExtra("is_reload", false)

        // The title uses the same string for every entry path, whatever isReload holds.
        binding.toolbar.txtToolBarTitle.text = getString(R.string.btn_login)

        progressDialog = DefaultsHolder.progressDialog(this)

        // ==================== 服务协议 ====================
        val langIdx = AppConfig.defaultLanguage
        // Same ordered position lookup as the other login screens; unmatched languages get the
        // English phrase.
        val list = AppConfig.supportedLanguages
        var termsOfService: String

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
                termsOfService = "Service Agreement"
            }
        }

        // ==================== 隐私政策 ====================
        val langIdx1 = AppConfig.defaultLanguage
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
                // Fallback for a language that matches none of the eight positions.
                privacyPolicy = "Privacy Policy"
            }
        }

        val tncTotal = getString(R.string.s_login_remember_me_tnc)

        val spannable = SpannableString(tncTotal)

        // Both starts are first occurrences in the consent sentence, or -1 when the translation
        // lacks the phrase.
        val termsStart = tncTotal.indexOf(termsOfService)
        val privacyStart = tncTotal.indexOf(privacyPolicy)

        if (termsStart != -1) {
            spannable.setSpan(
                MultipleLoginLinkSpan(this, 0),
                termsStart,
                termsStart + termsOfService.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            // ContextCompat.getColor resolves the colour against the activity theme on API 23 and
            // later.
            spannable.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(this, R.color.colorMain)),
                termsStart,
                termsStart + termsOfService.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        // A missing privacy phrase leaves only the terms link, if that one was found.
        if (privacyStart != -1) {

            spannable.setSpan(
                MultipleLoginLinkSpan(this, 1),
                privacyStart,
                privacyStart + privacyPolicy.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            spannable.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(this, R.color.colorMain)),
                privacyStart,
                privacyStart + privacyPolicy.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        binding.txtTNC.text = spannable
        // Needed so taps on the text reach any ClickableSpan in it.
        binding.txtTNC.movementMethod = LinkMovementMethod.getInstance()

        // Listener indices 0 to 3 map to back, Google, Facebook and e-mail.
        binding.toolbar.imgBack.setOnClickListener(MultipleLoginClickListener(this, 0))
        binding.btnGoogle.setOnClickListener(MultipleLoginClickListener(this, 1))
        binding.btnFacebook.setOnClickListener(MultipleLoginClickListener(this, 2))

        binding.btnEmail.setOnClickListener(MultipleLoginClickListener(this, 3))

        // Facebook login outcomes for this callbackManager are delivered to MentionHelper index 2.
        loginManager.registerCallback(callbackManager, MentionHelper(this, 2))
        val headerBG = IntentFilter("com.app.login")

        // LocalBroadcastManager delivers only broadcasts sent inside this process with the action
        // "com.app.login".
        LocalBroadcastManager.getInstance(this)
            .registerReceiver(loginReceiver, headerBG)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Matches the registration in onCreate; without it the receiver, which holds this
        // activity, would stay registered after destruction.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(loginReceiver)
    }

    /**
     * For token "abc" and type "2", the map is {accessToken=abc, socialType=2, brand=<app_name
     * string>, deviceToken=AppConfig.savedUsername}; the dialog is shown before the request
     * starts.
     */
    fun loginWithSocial(token: String, type: String){
        progressDialog.show()
        val brand = resources.getString(R.string.app_name)
        val myToken = AppConfig.savedUsername
        val dataMap = mapOf(
            "accessToken" to token,
            "socialType" to type,
            "brand" to brand,
            "deviceToken" to myToken
        )

        // The coroutine is tied to this activity's lifecycle and is cancelled when the activity is
        // destroyed; ThirdLoginFlow receives the activity and the map.
        this.lifecycleScope.launch(
            block = ThirdLoginFlow(this, dataMap)
        )
    }
}
