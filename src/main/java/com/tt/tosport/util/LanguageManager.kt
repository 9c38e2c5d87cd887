package com.tt.tosport.util

import app.network.AppConfig
import android.content.Context
import java.util.Locale

object LanguageManager {
    /**
     * Not synchronized, and adding the same observer twice notifies it twice.
     */
    private val observers = mutableListOf<LanguageChangeObserver>()

    // 언어 변경 감지
    fun addObserver(observer: LanguageChangeObserver) {
        observers.add(observer)
    }

    fun removeObserver(observer: LanguageChangeObserver) {
        observers.remove(observer)
    }

    // 언어 설정
    fun setLanguage(context: Context, languageCode: String) {
        // Entry 7 of AppConfig.lang maps to Traditional Chinese; all other codes build a locale
        // from the code itself.
        val locale = if (languageCode == AppConfig.lang[7]) {
            Locale.TRADITIONAL_CHINESE
        } else {
            Locale(languageCode)
        }
        Locale.setDefault(locale)
        val config = context.resources.configuration
        // Only the configuration object is changed here; resources are not updated through
        // updateConfiguration.
        config.setLocale(locale)
        config.setLayoutDirection(locale)
        notifyObservers()
    }


    // 현재 locale 확인
    fun getCurrentLocale(context: Context): String {
        var language = SharedPreferencesUtil.getInstance(context).getIndex("language")
        // An empty stored value falls back to the first language in AppConfig.lang.
        if (language == "") {
            language = AppConfig.lang[0]
        }
        return language!!
    }

    private fun notifyObservers() {
        observers.forEach { it.onLanguageChanged() }
    }
}
