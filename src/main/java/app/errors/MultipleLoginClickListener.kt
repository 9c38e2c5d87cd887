/*
 * Handles clicks on the screen offering several sign-in options, with mode selecting the action:
 * closing, Google sign-in through Credential Manager, Facebook login, or opening the email login
 * screen for a result. The Google path builds a request carrying a random nonce and, inside
 * lifecycleScope, passes the returned credential to
 * MultipleLoginActivity.handleCredentialResponse.
 */
package app.errors

import android.content.Intent
import android.util.Log
import android.view.View
import androidx.credentials.CredentialManager
import androidx.credentials.GetCredentialRequest
import androidx.credentials.exceptions.GetCredentialCancellationException
import androidx.lifecycle.lifecycleScope
import com.google.android.libraries.identity.googleid.GetSignInWithGoogleOption
import com.tt.tosport.R
import com.tt.tosport.ui.user.LoginActivity
import com.tt.tosport.ui.user.MultipleLoginActivity
import kotlinx.coroutines.launch
import java.security.SecureRandom
import java.util.Base64

class MultipleLoginClickListener(
    val activity: MultipleLoginActivity,
    val mode: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (mode) {
            0 -> {
                activity.finish()
            }

            1 -> {
                // Random nonce for the Google ID token request
                val nonceBytes = ByteArray(16)
                // Sixteen random bytes encode to 22 URL-safe Base64 characters once padding is
                // dropped.
                SecureRandom().nextBytes(nonceBytes)
                val credentialManager = CredentialManager.create(activity)
                val googleOption = GetSignInWithGoogleOption.Builder("YOUR_GOOGLE_SERVER_CLIENT_ID")
                    .setNonce(Base64.getUrlEncoder().withoutPadding().encodeToString(nonceBytes))
                    .build()
                val request = GetCredentialRequest.Builder()
                    .addCredentialOption(googleOption)
                    .build()
                // getCredential suspends while the system sign-in UI is shown; the coroutine is
                // cancelled if the activity is destroyed.
                activity.lifecycleScope.launch {
                    try {
                        val response = credentialManager.getCredential(activity, request)
                        MultipleLoginActivity.handleCredentialResponse(activity, response)
                    } catch (e: GetCredentialCancellationException) {
                        Log.i("GoogleLogin", "user cancelled google sign in")
                    } catch (e: Exception) {
                        Log.e(
                            "GoogleLogin",
                            "getCredential failed: " + e.javaClass.simpleName + " - " + e.message,
                            e
                        )
                        activity.handleErrorMessage(
                            activity,
                            activity.resources.getString(R.string.s_error_login_google)
                        )
                    }
                }
            }

            2 -> {
                // Uses the activity's lazily created LoginManager and CallbackManager and requests
                // only the email and public_profile permissions.
                activity.loginManagerLazy.value.logInWithReadPermissions(
                    activity,
                    activity.callbackManagerLazy.value,
                    listOf("email", "public_profile")
                )
            }

            else -> {
                // On success LoginActivity answers with RESULT_OK and isLogin=true, which is
                // delivered to loginLauncher's callback.
                activity.loginLauncher.launch(
                    Intent(
                        activity,
                        LoginActivity::class.java
                    )
                )
            }
        }
    }
}
