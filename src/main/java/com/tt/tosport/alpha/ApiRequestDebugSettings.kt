/*
 * Reads and writes whether the request log's floating button is shown, in a private preferences
 * file. The switch is on until it is first set.
 */
package com.tt.tosport.alpha

import android.content.Context

/** The request log's floating-button switch (prefs "api_request_monitor", on by default). */
object ApiRequestDebugSettings {
    private const val PREFS_NAME = "api_request_monitor"
    private const val KEY_FLOAT_ENABLED = "float_enabled"

    /**
     * The application context is used, so any context reaches the same preferences file.
     */
    fun isFloatEnabled(context: Context): Boolean =
        context.applicationContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
            .getBoolean(KEY_FLOAT_ENABLED, true)

    fun setFloatEnabled(context: Context, enabled: Boolean) {
        context.applicationContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
            .edit().putBoolean(KEY_FLOAT_ENABLED, enabled).apply()
    }
}
