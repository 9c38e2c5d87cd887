package standin.services

import android.content.Context
import android.credentials.Credential
import android.credentials.CredentialManager
import android.credentials.GetCredentialException
import android.credentials.GetCredentialRequest
import android.credentials.GetCredentialResponse
import android.os.CancellationSignal
import android.os.OutcomeReceiver
import com.google.android.libraries.identity.googleid.GetSignInWithGoogleOption
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import standin.server.GatewayState
import java.util.Base64
import java.util.concurrent.Executor

/**
 * Stand-in for Google's sign-in service behind Credential Manager (Play services and the device's
 * credential service can't be had; the app's code, androidx.credentials and googleid run for real).
 * No one is signed in until a test calls [signIn]; then a "Sign in with Google" request gets an ID token
 * for that account, otherwise the device has no credential to offer. The gateway checks a token with
 * [verify], as the backend checks a Google ID token.
 */
object GoogleSignInService {
    class Account(val subject: String, val email: String, val name: String)

    @Volatile
    var deviceAccount: Account? = null
        private set
    private val issued = HashMap<String, Account>()

    /** The Google account signed in on the device from now on. */
    fun signIn(email: String, name: String = email.substringBefore('@')): Account =
        Account("g" + Integer.toUnsignedString(email.lowercase().hashCode()), email, name).also { deviceAccount = it }

    fun reset() {
        deviceAccount = null
        synchronized(issued) { issued.clear() }
    }

    /** The account an ID token was issued to, or null for a token this service never issued. */
    fun verify(idToken: String): Account? = synchronized(issued) { issued[idToken] }

    /** An ID token (JWT form, signature made up) for [account], bound to [audience] and [nonce]. */
    internal fun issue(account: Account, audience: String?, nonce: String?): String {
        val encoder = Base64.getUrlEncoder().withoutPadding()
        val payload = GatewayState.newToken().let { jti ->
            """{"iss":"accounts.google.com","aud":"$audience","sub":"${account.subject}","email":"${account.email}",""" +
                """"name":"${account.name}","nonce":"$nonce","jti":"$jti"}"""
        }
        // The last part is a random token, not an RS256 signature, and the payload has no iat or
        // exp, unlike a Google-issued ID token.
        val token = listOf("""{"alg":"RS256","typ":"JWT"}""", payload, GatewayState.newToken())
            .joinToString(".") { encoder.encodeToString(it.toByteArray()) }
        synchronized(issued) { issued[token] = account }
        return token
    }
}

/**
 * The device's credential service under Robolectric (registered in robolectric.properties): answers
 * `getCredential` for a "Sign in with Google" option from [GoogleSignInService].
 */
@Implements(CredentialManager::class, minSdk = 34)
class ShadowCredentialManager {
    @Implementation
    protected fun getCredential(
        context: Context,
        request: GetCredentialRequest,
        cancellationSignal: CancellationSignal?,
        executor: Executor,
        callback: OutcomeReceiver<GetCredentialResponse, GetCredentialException>,
    ) {
        // cancellationSignal is never read, so cancelling does not stop this answer, unlike the
        // platform's CredentialManager.
        val option = request.credentialOptions.firstOrNull {
            it.type == GoogleIdTokenCredential.TYPE_GOOGLE_ID_TOKEN_SIWG_CREDENTIAL ||
                it.type == GoogleIdTokenCredential.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL
        }
        val account = GoogleSignInService.deviceAccount
        if (option == null || account == null) {
            executor.execute {
                callback.onError(GetCredentialException(GetCredentialException.TYPE_NO_CREDENTIAL, "No credentials available"))
            }
            return
        }
        val google = runCatching { GetSignInWithGoogleOption.createFrom(option.credentialRetrievalData) }.getOrNull()
        val idToken = GoogleSignInService.issue(account, google?.serverClientId, google?.nonce)
        val credential = GoogleIdTokenCredential.Builder().setId(account.email).setIdToken(idToken)
            .setDisplayName(account.name).build()
        executor.execute {
            callback.onResult(GetCredentialResponse(Credential(credential.type, credential.data)))
        }
    }
}
