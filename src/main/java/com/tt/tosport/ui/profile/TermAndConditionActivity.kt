/*
 * Shows either the terms and conditions or the privacy policy in a WebView, chosen by the boolean
 * "isTAC" extra; false, the default, gives the privacy policy. onCreate sets the toolbar title and
 * page path together and shows a progress dialog. It then loads the page from a language folder
 * picked from AppConfig.defaultLanguage. A lost connection opens NoNetworkActivity on top of this
 * screen.
 */
package com.tt.tosport.ui.profile

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.webkit.WebSettings
import com.tt.tosport.R
import com.tt.tosport.databinding.ActivityTermAndConditionBinding
import com.tt.tosport.ui.BaseActivity
import com.tt.tosport.ui.NoNetworkActivity
import app.basketball.match.MatchDetailWebViewClient
import app.network.AppConfig
import app.network.DefaultsHolder

class TermAndConditionActivity : BaseActivity() {
    private var isTermsAndConditions: Boolean = false
    /**
     * Created in onCreate from the shared defaults and shown just before the page load; this class
     * itself never hides it.
     */
    lateinit var progressDialog: Dialog

    /**
     * Inflated on first use, which is the setContentView call in onCreate.
     */
    val binding by lazy {
        ActivityTermAndConditionBinding.inflate(layoutInflater)
    }

    /**
     * Only a disconnect acts here: NoNetworkActivity is started and this activity is not finished,
     * and reconnecting does nothing in this class.
     */
    override fun onNetworkStateChanged(isConnected: Boolean) {
        if (!isConnected) {
            startActivity(Intent(this, NoNetworkActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isTermsAndConditions = intent.getBooleanExtra("isTAC", false)
        setContentView(binding.root)
        progressDialog = DefaultsHolder.defaults.progressDialog(this)

        binding.toolbar.imgBack.setOnClickListener {
            finish()
        }
        val webSettings: WebSettings = binding.webView.settings
        // JavaScript and DOM storage are turned on before any page is loaded.
        webSettings.javaScriptEnabled = true
        webSettings.domStorageEnabled = true

        binding.webView.webViewClient = MatchDetailWebViewClient(this, 3)

        // Each branch sets the title and yields the path, so the two always match. For example,
        // isTAC true gives the terms title and terms-and-conditions?app=1.
        val reqUrl = if (isTermsAndConditions) {
            binding.toolbar.txtToolBarTitle.text =
                resources.getString(R.string.s_profile_terms_and_conditions)
            "terms-and-conditions?app=1"

        } else {
            binding.toolbar.txtToolBarTitle.text = resources.getString(R.string.s_profile_privacy)
            "privacy-policy?app=1"

        }
        progressDialog.show()
        val supportLang = AppConfig.defaultLanguage
        // defaultLanguage is compared with the first eight supportedLanguages entries in order,
        // each mapped to a language folder. The first match wins, and no match falls back to the
        // English folder. Each comparison reached indexes supportedLanguages, so that index must
        // exist. Example: defaultLanguage equal to supportedLanguages[2] with isTAC false loads
        // privacy-policy?app=1 from the pt folder.
        if (supportLang == AppConfig.supportedLanguages[0]) {
            binding.webView.loadUrl("https://legal-pages.example/en/${reqUrl}")
        } else if (supportLang == AppConfig.supportedLanguages[1]) {
            binding.webView.loadUrl("https://legal-pages.example/es/${reqUrl}")
        } else if (supportLang == AppConfig.supportedLanguages[2]) {
            binding.webView.loadUrl("https://legal-pages.example/pt/${reqUrl}")
        } else if (supportLang == AppConfig.supportedLanguages[3]) {
            binding.webView.loadUrl("https://legal-pages.example/ur/${reqUrl}")
        } else if (supportLang == AppConfig.supportedLanguages[4]) {
            binding.webView.loadUrl("https://legal-pages.example/hi/${reqUrl}")
        } else if (supportLang == AppConfig.supportedLanguages[5]) {
            binding.webView.loadUrl("https://legal-pages.example/bn/${reqUrl}")
        } else if (supportLang == AppConfig.supportedLanguages[6]) {
            binding.webView.loadUrl("https://legal-pages.example/zh/${reqUrl}")
        } else if (supportLang == AppConfig.supportedLanguages[7]) {
            binding.webView.loadUrl("https://legal-pages.example/zh-TW/${reqUrl}")
        } else {
            binding.webView.loadUrl("https://legal-pages.example/en/${reqUrl}")
        }
    }

    companion object {
        private const val DEFAULT_CODE = 0
    }
}
