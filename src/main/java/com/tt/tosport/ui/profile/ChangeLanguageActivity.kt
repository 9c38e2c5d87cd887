package com.tt.tosport.ui.profile

import android.app.Dialog
import android.os.Bundle
import android.view.View
import app.network.AppConfig
import app.network.AppLifecycleTracker
import app.network.PushTokenRegistrar
import app.network.ReviewStore
import app.points.ActivityObserver
import app.profile.ChangeLanguageClickListener
import app.profile.ChangeLanguageProvider
import com.google.firebase.analytics.FirebaseAnalytics
import com.tt.tosport.R
import com.tt.tosport.databinding.ActivityChangeLanguageBinding
import com.tt.tosport.ui.BaseActivity
import com.tt.tosport.viewmodel.GlobalBetViewModel

/**
 * Activity for changing the application interface language.
 */
class ChangeLanguageActivity : BaseActivity() {

    var loadingDialog: Dialog? = null

    companion object {
        const val REQUEST_CODE = 0
    }

    /**
     * ViewModel for handling global betting data.
     */
    val globalBetViewModel: GlobalBetViewModel by lazy(ChangeLanguageProvider(this, 1))
    var isLanguageChanging = false
    val binding: ActivityChangeLanguageBinding by lazy {
        ActivityChangeLanguageBinding.inflate(layoutInflater)
    }


    /**
     * Observer for API state changes while data is reloaded after a language change.
     */
    val apiStateObserver = ActivityObserver(this, 2)

    override fun onNetworkStateChanged(isConnected: Boolean) {
        if (isConnected) {
            binding.vStubNoInternet.visibility = View.GONE
        } else {
            binding.vStubNoInternet.visibility = View.VISIBLE
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding!!.root)

        // Set toolbar title
        binding.toolbar.txtToolBarTitle.text =
            resources.getString(R.string.title_language)

        // Set back button listener
        binding.toolbar.imgBack.setOnClickListener(
            ChangeLanguageClickListener(
                this@ChangeLanguageActivity,
                0
            )
        )

        // Highlight the currently selected language
        if (AppConfig.defaultLanguage == AppConfig.supportedLanguages[0]) {
            binding.cbEn.isChecked = true
        } else if (AppConfig.defaultLanguage == (AppConfig.supportedLanguages[1])) {
            binding.cbEs.isChecked = true
        } else if (AppConfig.defaultLanguage == (AppConfig.supportedLanguages[2])) {
            binding.cbPt.isChecked = true
        } else if (AppConfig.defaultLanguage == (AppConfig.supportedLanguages[3])) {
            binding.cbUr.isChecked = true
        } else if (AppConfig.defaultLanguage == (AppConfig.supportedLanguages[4])) {
            binding.cbHi.isChecked = true
        } else if (AppConfig.defaultLanguage == (AppConfig.supportedLanguages[5])) {
            binding.cbBn.isChecked = true
        } else if (AppConfig.defaultLanguage == (AppConfig.supportedLanguages[6])) {
            binding.cbZh.isChecked = true
        } else if (AppConfig.defaultLanguage == (AppConfig.supportedLanguages[7])) {
            binding.cbZhRtw.isChecked = true
        }

        // Set click listeners for each language option
        binding.containerEnglish.setOnClickListener(
            ChangeLanguageClickListener(
                this@ChangeLanguageActivity,
                1
            )
        )

        binding.containerEs.setOnClickListener(
            ChangeLanguageClickListener(
                this@ChangeLanguageActivity,
                2
            )
        )

        binding.containerPt.setOnClickListener(
            ChangeLanguageClickListener(
                this@ChangeLanguageActivity,
                3
            )
        )


        binding.containerUr.setOnClickListener(
            ChangeLanguageClickListener(
                this@ChangeLanguageActivity,
                4
            )
        )

        binding.containerHi.setOnClickListener(
            ChangeLanguageClickListener(
                this@ChangeLanguageActivity,
                5
            )
        )

        binding.containerBn.setOnClickListener(
            ChangeLanguageClickListener(
                this@ChangeLanguageActivity,
                6
            )
        )

        binding.containerZh.setOnClickListener(
            ChangeLanguageClickListener(
                this@ChangeLanguageActivity,
                7
            )
        )

        binding.containerZhRtw.setOnClickListener(
            ChangeLanguageClickListener(
                this@ChangeLanguageActivity,
                8
            )
        )

    }

    override fun onDestroy() {
        //Perform cleanup
        clearState()
        super.onDestroy()
    }

    /**
     * Updates the language selection state and recreates the other activities.
     *
     * @param selectedId Index of the selected language in the supported list.
     * @param languageCode The code of the selected language.
     */
    fun changeLanguage(selectedId: Int, languageCode: String) {
        // The guard blocks repeated taps until clearState resets the flag in onDestroy, so only
        // one change runs for each visit to this screen.
        if (isLanguageChanging) {
            return
        }
        isLanguageChanging = true
        //log event
        val parentEvent = Bundle().apply {
            putString("target_language", languageCode)

        }
        FirebaseAnalytics.getInstance(this@ChangeLanguageActivity).logEvent("click_language_setting", parentEvent)

        //Read the current sport type
        val beforeType = AppConfig.currentSportType

        // Update the global language setting
        AppConfig.defaultLanguage = languageCode

        // Recreate all existing BaseActivity instances to reflect the new language
        AppLifecycleTracker.getInstance().activities().forEach {
            // This screen is left out so that its own state, including the observer registered
            // below, remains intact.
            if (it is BaseActivity && it !is ChangeLanguageActivity) {
                it.recreate()
            }
        }

        //Re-register using the saved user name
        PushTokenRegistrar.register(
            this@ChangeLanguageActivity,
            AppConfig.savedUsername)


        // Visually update the selection in the list
        binding.cbEn.isChecked = 0 == selectedId
        binding.cbEs.isChecked = 1 == selectedId
        binding.cbPt.isChecked = 2 == selectedId
        binding.cbUr.isChecked = 3 == selectedId
        binding.cbHi.isChecked = 4 == selectedId
        binding.cbBn.isChecked = 5 == selectedId
        binding.cbZh.isChecked = 6 == selectedId
        binding.cbZhRtw.isChecked = 7 == selectedId

        //Store the language locally
        ReviewStore.getInstance(this).put("language", languageCode)

        //Clear cached data
        globalBetViewModel.clearData()

        // Start observing API state and reload the data
        globalBetViewModel.getApiDataState().observe(this@ChangeLanguageActivity, apiStateObserver)
        globalBetViewModel.initApiData()

    }


    /** Closes the loading dialog of the data reload, when one is showing. */
    fun hideLoading() {
        loadingDialog.takeIf { it?.isShowing == true }?.dismiss()
    }

    /**
     * Cleans up resources and removes observers to prevent memory leaks.
     */
    fun clearState() {
        // Remove the data observer
        globalBetViewModel.getApiDataState().removeObserver(apiStateObserver)

        // Dismiss any open progress dialogs
        hideLoading()
        loadingDialog = null

        // Reset state flags
        isLanguageChanging = false
    }

}
