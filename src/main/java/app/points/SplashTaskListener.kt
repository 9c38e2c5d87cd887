/*
 * Handles completion of a push token task for SplashActivity. A non-blank token is stored in
 * AppConfig and registered, and failures can trigger another refreshFcmToken call carrying the
 * next retry count.
 */
package app.points

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.tt.tosport.ui.SplashActivity
import app.config.TokenUpdateFailure
import app.config.TokenUpdateSuccess
import app.network.AppConfig
import app.network.PushTokenRegistrar
import java.io.IOException

/**
 * [OnCompleteListener] for the push token. Registers the token on success and retries up to twice on failure.
 */
class SplashTaskListener(
    private val retryCount: Int,
    private val activity: SplashActivity
) : OnCompleteListener<String> {

    override fun onComplete(task: Task<String>) {
        val act = activity
        val exception: Exception? = task.exception
        when {
            task.isSuccessful -> {
                // A null or blank result is dropped without a retry, so pushToken stays as it was
                // and nothing is registered.
                val token: String? = task.result?.takeIf { it.isNotBlank() }
                if (token != null) {
                    AppConfig.pushToken = token
                    PushTokenRegistrar.register(
                        act,
                        token,
                        TokenUpdateSuccess.instance,
                        { error -> error?.let(TokenUpdateFailure.instance) }
                    )
                }
            }
            exception is IOException && exception.message == "SERVICE_NOT_AVAILABLE" -> {
                // Service unavailable: no retry
            }
            // A failure at count 0 retries with count 1 and false, and one at count 1 retries with
            // count 2 and true; at 2 or more nothing happens, so there are at most two retries.
            retryCount < 1 -> act.refreshFcmToken(retryCount + 1, false)
            retryCount < 2 -> act.refreshFcmToken(retryCount + 1, true)
        }
    }
}
