/*
 * Accepts JSON posted by page JavaScript, drops blank strings and the literal texts "undefined"
 * and "null", and parses the rest with Gson into the dialog's NewsJsData type.
 */
package com.tt.tosport.ui.matchdetail

import android.util.Log
import android.webkit.JavascriptInterface
import com.google.gson.Gson

class NewsJsBridge(
    private val dialog: NewsDetailDialog,
) {
    @JavascriptInterface
    fun postMessage(json: String) {
        if (json.isBlank() || json == "undefined" || json == "null") {
            return
        }
        try {
            val newsWebViewResultData = Gson().fromJson(json, NewsDetailDialog.NewsJsData::class.java)
            dialog.activity?.runOnUiThread {
            }
        } catch (error: Exception) {
            // Only the exception class name is logged, so the payload text never reaches the log.
            Log.w("NewsDetailDialog", "Ignoring invalid news bridge payload: ${error::class.java.simpleName}")
        }
    }
}
