package standin.services

import android.app.Activity
import android.content.Intent
import com.facebook.AccessToken
import com.facebook.AccessTokenSource
import com.facebook.login.LoginClient
import com.facebook.login.LoginFragment
import org.robolectric.Shadows.shadowOf
import standin.server.GatewayState

/**
 * Stand-in for Facebook's login service (the Facebook app or web page behind the SDK's FacebookActivity;
 * the app's code and the Facebook SDK run for real). The login the app starts waits until a test answers
 * it with [answer] for an account of its choosing, as the user would on Facebook's page. The gateway
 * checks an access token with [verify], as the backend asks Facebook.
 */
object FacebookLoginService {
    class Account(val id: String, val email: String, val name: String)

    private val issued = HashMap<String, Account>()

    fun reset() = synchronized(issued) { issued.clear() }

    fun verify(accessToken: String): Account? = synchronized(issued) { issued[accessToken] }

    /**
     * Completes the Facebook login that [activity] started for result: [email] logs in, and the app gets
     * an access token for the permissions it asked.
     */
    fun answer(activity: Activity, email: String, name: String = email.substringBefore('@')): Account {
        val started = shadowOf(activity).nextStartedActivityForResult
            ?: error("${activity.javaClass.simpleName} started no Facebook login")
        val extras = started.intent.getBundleExtra(LoginFragment.REQUEST_KEY)
            ?: error("not a Facebook login: ${started.intent}")
        extras.classLoader = LoginClient.Request::class.java.classLoader
        @Suppress("DEPRECATION")
        val request = extras.getParcelable<LoginClient.Request>(LoginFragment.EXTRA_REQUEST)!!
        val account = Account("fb" + Integer.toUnsignedString(email.lowercase().hashCode()), email, name)
        val token = GatewayState.newToken()
        synchronized(issued) { issued[token] = account }
        // Every permission the request asked for is granted here, whereas on Facebook the user can
        // decline some of them.
        val accessToken = AccessToken(token, request.applicationId, account.id, request.permissions, null, null,
            AccessTokenSource.WEB_VIEW, null, null, null)
        val result = LoginClient.Result.createTokenResult(request, accessToken)
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, Intent().putExtra(LoginFragment.RESULT_KEY, result))
        return account
    }
}
