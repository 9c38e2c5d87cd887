package com.tt.tosport.util

import android.util.Log

/**
 * Logcat output of the network and SSE clients; [enabled] also turns on their extra request
 * logging. Off, nothing is written.
 */
object NetworkLog {
    /**
     * A plain static field for Java callers; each call reads it, so a change applies from the next
     * line logged.
     */
    @JvmField
    var enabled = false

    @JvmStatic
    fun d(tag: String, message: String) {
        if (enabled) Log.d(tag, message)
    }

    @JvmStatic
    fun i(tag: String, message: String) {
        if (enabled) Log.i(tag, message)
    }

    @JvmStatic
    fun w(tag: String, message: String) {
        if (enabled) Log.w(tag, message)
    }

    @JvmStatic
    @JvmOverloads
    fun e(tag: String, message: String, error: Throwable? = null) {
        // A null error logs the message alone.
        if (enabled) Log.e(tag, message, error)
    }
}
