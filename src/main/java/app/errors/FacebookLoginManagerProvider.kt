/*
 * Supplies the Facebook SDK's shared LoginManager through a reusable Function0, usable as a lazy
 * initializer.
 */
package app.errors

import com.facebook.login.LoginManager

class FacebookLoginManagerProvider : Function0<LoginManager> {
    companion object {
        val INSTANCE: FacebookLoginManagerProvider = FacebookLoginManagerProvider()
    }

    override fun invoke(): LoginManager = LoginManager.getInstance()
}
