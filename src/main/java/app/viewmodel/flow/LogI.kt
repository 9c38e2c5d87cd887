package app.viewmodel.flow

import android.util.Log

/** Writes one info line of the AI chat stream to the log. */
internal fun logI(message: String) {
    // The AIChat tag lets the chat stream lines be filtered in logcat.
    Log.i("AIChat", message)
}
