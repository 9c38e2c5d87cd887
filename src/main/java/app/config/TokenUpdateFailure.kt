/*
 * Logs a failed notification-token update, with the error message, under the PUSH_DEBUG tag;
 * instance is a shared copy.
 */
package app.config

import android.util.Log

class TokenUpdateFailure() : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        Log.e("PUSH_DEBUG", "update-notification-token failed: ${error.message}")
    }

    companion object {
        val instance = TokenUpdateFailure()
    }
}
