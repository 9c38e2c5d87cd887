/*
 * Logs a successful notification-token update under the PUSH_DEBUG tag; instance is a shared copy.
 */
package app.config

import android.util.Log

class TokenUpdateSuccess() : () -> Unit {
    override fun invoke() {
        Log.i("PUSH_DEBUG", "update-notification-token success")
    }

    companion object {
        val instance = TokenUpdateSuccess()
    }
}
