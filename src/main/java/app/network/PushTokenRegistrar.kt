/*
 * Sends the device's push token to the server together with the current user or traveller
 * identity. register switches to the application context. When the token is blank,
 * registerWithServer first fetches one from FirebaseMessaging and calls itself again with it. It
 * then reloads the login state from ReviewStore into AppConfig and picks the user id when logged
 * in, or the traveller token otherwise. Finally it sends the parameters from an IO coroutine, and
 * the result callbacks are posted back to Main.
 */
package app.network

import android.content.Context
import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal object PushTokenRegistrar {

    fun register(
        context: Context,
        latestToken: String = AppConfig.currentFCMToken,
        onSuccess: () -> Unit = {},
        onFailure: (Throwable?) -> Unit = {},
    ) {
        registerWithServer(context.applicationContext, latestToken, onSuccess, onFailure)
    }

    fun registerWithServer(
        appContext: Context,
        latestToken: String,
        onSuccess: () -> Unit,
        onFailure: (Throwable?) -> Unit,
    ) {
        // With a blank token the method returns at once; onSuccess or onFailure run later from the
        // Firebase listener, or not at all if the recursive call returns early.
        if (latestToken.isBlank()) {
            FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    val token = task.result
                    if (token.isNullOrEmpty()) {
                        onFailure(null)
                    } else {
                        AppConfig.currentFCMToken = token
                        // The recursive call passes a non-empty token, so it goes straight to the
                        // send path and cannot loop.
                        registerWithServer(appContext, token, onSuccess, onFailure)
                    }
                } else {
                    onFailure(task.exception)
                }
            }
            return
        }

        val store = ReviewStore.getInstance(appContext)
        val sport = AppConfig.currentSport
        // Overwrites the in-memory traveller token, session token, user id and login flag from
        // storage on every call.
        AppConfig.currentTraveller = store.get("traveller_token")
        val token = store.get("token")
        if (token.isNotEmpty()) {
            AppConfig.isLogin = true
            AppConfig.currentSessionToken = token
            AppConfig.currentUserId = store.get("userId")
        } else {
            AppConfig.isLogin = false
            AppConfig.currentSessionToken = ""
            AppConfig.currentUserId = ""
        }

        val travellerToken = if (AppConfig.isLogin) AppConfig.currentUserId else AppConfig.currentTraveller
        // With neither a user id nor a traveller token, the method returns without calling
        // onSuccess or onFailure.
        if (travellerToken.isBlank()) {
            return
        }
        val travellerId = if (AppConfig.isLogin) AppConfig.currentUserId else AppConfig.currentTraveller

        val params = mapOf(
            "notificationRegistrationToken" to latestToken,
            "deviceToken" to latestToken,
            "userId" to travellerId,
            "userCenterId" to travellerId,
            "deviceId" to AppConfig.currentDeviceId,
            "platform" to "1",
            "language" to AppConfig.defaultPlatform,
        )

        // A new scope is created for each call and nothing shown cancels it.
        val scope = CoroutineScope(Dispatchers.IO)
        scope.launch {
            // Callbacks always run on the main thread; the token is cached only after the server
            // accepts it.
            sendTokenUpdate(
                onFailure = { error -> scope.launch(Dispatchers.Main) { onFailure(error) } },
                body = params,
                token = latestToken,
                onSuccess = { scope.launch(Dispatchers.Main) { onSuccess() } },
            )
        }
    }
}
