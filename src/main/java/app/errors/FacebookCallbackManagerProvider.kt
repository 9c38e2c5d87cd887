/*
 * Supplies a fresh Facebook CallbackManager on each call, as a shared Function0 usable as a lazy
 * initializer.
 */
package app.errors

import com.facebook.CallbackManager

class FacebookCallbackManagerProvider : Function0<CallbackManager> {
    companion object {
        val INSTANCE: FacebookCallbackManagerProvider = FacebookCallbackManagerProvider()
    }

    override fun invoke(): CallbackManager = CallbackManager.Factory.create()
}
