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
import com.google.firebase.analytics.FirebaseAnalytics
import com.tt.tosport.R
import com.tt.tosport.databinding.ActivityChangeLanguageBinding
import com.tt.tosport.ui.BaseActivity
import com.tt.tosport.viewmodel.GlobalBetViewModel

/**
 * Activity for changing the application interface language.
 */
class ChangeLanguageActivity : BaseActivity() {

    var progressDialog: Dialog? = null

    companion object {
        const val REQUEST_CODE = 0
    }

    /**
     * ViewModel for handling global betting data.
     */
    val globalBetViewModel by lazy {
        GlobalBetViewModel()
    }
    var isLanguageChanging = false
    val editBinding: ActivityChangeLanguageBinding by lazy {
        ActivityChangeLanguageBinding.inflate(layoutInflater)
    }


    /**
     * Observer for API state changes while data is reloaded after a language change.
     */
    val apiStateObserver = ActivityObserver(this, 2)

    override fun onNetworkStateChanged(isConnected: Boolean) {
        if (isConnected) {
            editBinding.vStubNoInternet.visibility = View.GONE
        } else {
            editBinding.vStubNoInternet.inflate()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(editBinding!!.root)

        // Set toolbar title
        editBinding.toolbar.txtToolBarTitle.text =
            resources.getString(R.string.title_language)

        // Set back button listener
        editBinding.toolbar.imgBack.setOnClickListener(
            ChangeLanguageClickListener(
                this@ChangeLanguageActivity,
                0
            )
        )

        // Highlight the currently selected language
        if (AppConfig.defaultLanguage == AppConfig.supportedLanguages[0]) {
            editBinding.cbEn.isChecked = true
        } else if (AppConfig.defaultLanguage == (AppConfig.supportedLanguages[1])) {
            editBinding.cbEs.isChecked = true
        } else if (AppConfig.defaultLanguage == (AppConfig.supportedLanguages[2])) {
            editBinding.cbPt.isChecked = true
        } else if (AppConfig.defaultLanguage == (AppConfig.supportedLanguages[3])) {
            editBinding.cbUr.isChecked = true
        } else if (AppConfig.defaultLanguage == (AppConfig.supportedLanguages[4])) {
            editBinding.cbHi.isChecked = true
        } else if (AppConfig.defaultLanguage == (AppConfig.supportedLanguages[5])) {
            editBinding.cbBn.isChecked = true
        } else if (AppConfig.defaultLanguage == (AppConfig.supportedLanguages[6])) {
            editBinding.cbZh.isChecked = true
        } else if (AppConfig.defaultLanguage == (AppConfig.supportedLanguages[7])) {
            editBinding.cbZhRtw.isChecked = true
        }

        // Set click listeners for each language option
        editBinding.containerEnglish.setOnClickListener(
            ChangeLanguageClickListener(
                this@ChangeLanguageActivity,
                1
            )
        )

        editBinding.containerEs.setOnClickListener(
            ChangeLanguageClickListener(
                this@ChangeLanguageActivity,
                2
            )
        )

        editBinding.containerPt.setOnClickListener(
            ChangeLanguageClickListener(
                this@ChangeLanguageActivity,
                3
            )
        )


        editBinding.containerUr.setOnClickListener(
            ChangeLanguageClickListener(
                this@ChangeLanguageActivity,
                4
            )
        )

        editBinding.containerHi.setOnClickListener(
            ChangeLanguageClickListener(
                this@ChangeLanguageActivity,
                5
            )
        )

        editBinding.containerBn.setOnClickListener(
            ChangeLanguageClickListener(
                this@ChangeLanguageActivity,
                6
            )
        )

        editBinding.containerZh.setOnClickListener(
            ChangeLanguageClickListener(
                this@ChangeLanguageActivity,
                7
            )
        )

        editBinding.containerZhRtw.setOnClickListener(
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
            AppConfig.savedUsername, 12)


        // Visually update the selection in the list
        editBinding.cbEn.isChecked = 0 == selectedId
        editBinding.cbEs.isChecked = 1 == selectedId
        editBinding.cbPt.isChecked = 2 == selectedId
        editBinding.cbUr.isChecked = 3 == selectedId
        editBinding.cbHi.isChecked = 4 == selectedId
        editBinding.cbBn.isChecked = 5 == selectedId
        editBinding.cbZh.isChecked = 6 == selectedId
        editBinding.cbZhRtw.isChecked = 7 == selectedId

        //Store the language locally
        ReviewStore.getInstance(this).put("language", languageCode)

        //Clear cached data
        globalBetViewModel.clearData()

        // Start observing API state and reload the data
        globalBetViewModel.apiDataState.observe(this@ChangeLanguageActivity, apiStateObserver)
        globalBetViewModel.initApiData()

    }


    /**
     * Cleans up resources and removes observers to prevent memory leaks.
     */
    fun clearState() {
        // Remove the data observer
        globalBetViewModel.apiDataState.removeObserver(apiStateObserver)

        // Dismiss any open progress dialogs
        progressDialog.takeIf { it?.isShowing == true }?.dismiss()
        progressDialog = null

        // Reset state flags
        isLanguageChanging = false
    }

}
