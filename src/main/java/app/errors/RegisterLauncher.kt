/*
 * Sends a registration request and, on success, logs the new user in. The response is stored under
 * fixed keys in ReviewStore, copied into AppConfig and reported to Firebase Analytics, and the app
 * then moves on to MainActivity. Failures go to EmailVerifyErrorHandler with mode 2, and the
 * progress dialog is dismissed when the flow ends either way.
 */
package app.errors

import android.content.Intent
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.google.firebase.analytics.FirebaseAnalytics
import com.tt.tosport.R
import com.tt.tosport.response.Login
import com.tt.tosport.ui.MainActivity
import com.tt.tosport.ui.user.EmailVerifyActivity
import app.network.AppConfig
import app.network.ReviewStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import app.util2.JsonRequestHelper

internal class RegisterLauncher(
    private val activity: EmailVerifyActivity
) {
    suspend fun startInlineWithResult(params: HashMap<String, String>) {
        // With CREATED, the block runs from this call until the activity is destroyed, and
        // destruction cancels the request.
        activity.repeatOnLifecycle(Lifecycle.State.CREATED) {
            // The flow runs on the IO dispatcher, and onCompletion runs after both a normal end
            // and a failure, so the progress dialog closes in either case.
            activity.viewModel.register2(params).flowOn(Dispatchers.IO).catch(EmailVerifyErrorHandler(activity, null, 2) as suspend FlowCollector<Any?>.(Throwable) -> Unit).onCompletion {
                DismissProgressLambda(activity)(it)
            }.collect {
                // Each emission is cast to the raw JSON string of a Login.Result, and a value of
                // any other type fails the cast.
                val json = JsonRequestHelper.fromJson(Login.Result::class.java, it as String)
                ReviewStore.getInstance(activity)
                    .put("user_name", json.username)
                ReviewStore.getInstance(activity).put("userId", json.id)
                // Nullable fields are stored as empty strings so each key gets a value, while
                // username, id, token and headUrl are stored as they come.
                ReviewStore.getInstance(activity).put("email", json.email ?: "")
                ReviewStore.getInstance(activity)
                    .put("user_nickname", json.nickname ?: "")
                ReviewStore.getInstance(activity).put("token", json.token)
                ReviewStore.getInstance(activity).put("random_key", json.key ?: "")
                ReviewStore.getInstance(activity)
                    .put("country_code", json.countryCode ?: "")
                ReviewStore.getInstance(activity)
                    .put("login_mobile_username", json.mobileNumber ?: "")
                ReviewStore.getInstance(activity).put("avatar_id", json.headUrl)
                ReviewStore.getInstance(activity).put("user_center_id", json.userCenterId ?: "")
                activity.handleErrorMessage(
                    null, activity.resources.getString(R.string.s_login_success_login)
                )
                // MainActivity is started before this activity finishes, so the user lands on the
                // main screen.
                activity.startActivity(Intent(activity, MainActivity::class.java))
                activity.finish()
                // Keep the logged-in user in memory as well
                AppConfig.apply {
                    isLogged = true
                    username = json.username
                    userId = json.id
                    token = json.token
                    // sportId takes the user centre id, matching user_center_id stored above.
                    placeholder = json.headUrl
                    sportId = json.userCenterId ?: ""
                }

                // Two analytics events mark the code check and the registration as successful.
                FirebaseAnalytics.getInstance(activity)
                    .logEvent("verification_code_success", null)
                FirebaseAnalytics.getInstance(activity)
                    .logEvent("register_success", null)
            }
        }
    }
}
