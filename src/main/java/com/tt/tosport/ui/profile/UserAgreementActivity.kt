/*
 * Shows the service agreement in a WebView with JavaScript and DOM storage turned on. After
 * showing a progress dialog, it loads the page from a language folder picked from
 * AppConfig.defaultLanguage. The toolbar title is fixed, the back arrow finishes the activity, and
 * a lost connection opens NoNetworkActivity on top.
 */
package com.tt.tosport.ui.profile

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.webkit.WebSettings
import com.tt.tosport.R
import com.tt.tosport.databinding.ActivityUserAgreementBinding
import com.tt.tosport.ui.BaseActivity
import com.tt.tosport.ui.NoNetworkActivity
import app.basketball.match.MatchDetailWebViewClient
import app.network.AppConfig
import app.network.DefaultsHolder

class UserAgreementActivity : BaseActivity() {
    /**
     * Created in onCreate from the shared defaults and shown before the page load; this class
     * itself never hides it.
     */
    lateinit var progressDialog: Dialog

    /**
     * Inflated on first use, which is the setContentView call in onCreate.
     */
    val binding by lazy {
        ActivityUserAgreementBinding.inflate(layoutInflater)
    }

    /**
     * Only a disconnect acts: NoNetworkActivity is started while this activity stays, and
     * reconnecting does nothing here.
     */
    override fun onNetworkStateChanged(isConnected: Boolean) {
        if (!isConnected) {
            startActivity(Intent(this, NoNetworkActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        progressDialog = DefaultsHolder.defaults.progressDialog(this)

        binding.toolbar.txtToolBarTitle.text = resources.getString(R.string.str_service_agreement)
        binding.toolbar.imgBack.setOnClickListener {
            finish()
        }
        val webSettings: WebSettings = binding.webView.settings
        webSettings.javaScriptEnabled = true
        webSettings.domStorageEnabled = true

        binding.webView.webViewClient = MatchDetailWebViewClient(this, 4)

        progressDialog.show()
        val supportLang = AppConfig.defaultLanguage
        // The first eight supportedLanguages entries are checked in order, and the first one equal
        // to defaultLanguage picks the folder; no match uses the English folder. Each check
        // reached needs that index to exist. Example: defaultLanguage equal to
        // supportedLanguages[6] loads service-agreement?app=1 from the zh folder.
        if (supportLang == AppConfig.supportedLanguages[0]) {
            binding.webView.loadUrl("https://legal-pages.example/en/service-agreement?app=1")
        } else if (supportLang == AppConfig.supportedLanguages[1]) {
            binding.webView.loadUrl("https://legal-pages.example/es/service-agreement?app=1")
        } else if (supportLang == AppConfig.supportedLanguages[2]) {
            binding.webView.loadUrl("https://legal-pages.example/pt/service-agreement?app=1")
        } else if (supportLang == AppConfig.supportedLanguages[3]) {
            binding.webView.loadUrl("https://legal-pages.example/ur/service-agreement?app=1")
        } else if (supportLang == AppConfig.supportedLanguages[4]) {
            binding.webView.loadUrl("https://legal-pages.example/hi/service-agreement?app=1")
        } else if (supportLang == AppConfig.supportedLanguages[5]) {
            binding.webView.loadUrl("https://legal-pages.example/bn/service-agreement?app=1")
        } else if (supportLang == AppConfig.supportedLanguages[6]) {
            binding.webView.loadUrl("https://legal-pages.example/zh/service-agreement?app=1")
        } else if (supportLang == AppConfig.supportedLanguages[7]) {
            binding.webView.loadUrl("https://legal-pages.example/zh-TW/service-agreement?app=1")
        } else {
            binding.webView.loadUrl("https://legal-pages.example/en/service-agreement?app=1")
        }
    }

    companion object {
        private const val DEFAULT_CODE = 0
    }
}
