/*
 * Reports the device's push-notification token to the backend, keyed to the logged-in userId or
 * else the traveller token. report switches to the application context and hands off to
 * submitReport. That method first fetches a token from FCM when the given one is blank. It then
 * reloads session state from SharedPreferences into AppConfig, builds a JSON body and posts it on
 * an IO coroutine. AppConfig is the shared state: its session fields are overwritten on every
 * non-blank-token report, and pushNotificationToken is updated after an FCM fetch and after a
 * successful post.
 */
package com.tt.tosport.util

import app.network.AppConfig
import android.content.Context
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.Gson
import com.tt.tosport.ApiConstant
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * FCM token 上报。
 */
object NotificationTokenReporter {

    private const val TAG = "NotificationTokenReporter"

    /** 从持久化恢复登录态。 */
    fun syncSessionFromStorage(context: Context) {
        val sp = SharedPreferencesUtil.getInstance(context)
        AppConfig.travellerToken = sp.getIndex("traveller_token")
        val token = sp.getIndex("token")
        // travellerToken is copied either way; an empty stored token clears token and userId, so
        // no earlier login survives in AppConfig.
        if (token.isNotEmpty()) {
            AppConfig.isLoggedIn = true
            AppConfig.token = token
            AppConfig.userId = sp.getIndex("userId")
        } else {
            AppConfig.isLoggedIn = false
            AppConfig.token = ""
            AppConfig.userId = ""
        }
    }

    /** 登录时用 userId，否则用 travellerToken，不强制登录态。 */
    private fun reportUserId(): String =
        if (AppConfig.isLoggedIn) AppConfig.userId else AppConfig.travellerToken

    private fun buildUpdateTokenPayload(latestToken: String): Map<String, String?> {
        val userId = reportUserId()
        // The one id fills both userId and userCenterId, and the token fills both token fields.
        return mapOf(
            "notificationRegistrationToken" to latestToken,
            "deviceToken" to latestToken,
            "userId" to userId,
            "userCenterId" to userId,
            "deviceId" to AppConfig.deviceId,
            "platform" to "1",
            "language" to AppConfig.language,
        )
    }

    fun report(
        context: Context,
        latestToken: String = AppConfig.pushNotificationToken,
        onSuccess: () -> Unit = {},
        onFailure: (Throwable) -> Unit = {},
    ) {
        // Only the application context is captured by the async FCM listener and coroutine, so no
        // Activity is held past its life.
        val app = context.applicationContext
        submitReport(app, latestToken, onSuccess, onFailure)
    }

    private fun submitReport(
        context: Context,
        latestToken: String,
        onSuccess: () -> Unit,
        onFailure: (Throwable) -> Unit,
    ) {
        // A blank token is fetched from FCM first, stored in AppConfig.pushNotificationToken, then
        // the report is retried once with it.
        if (latestToken.isBlank()) {
            FirebaseMessaging.getInstance().token.addOnCompleteListener { fcmTask ->
                if (!fcmTask.isSuccessful) {
                    onFailure(fcmTask.exception ?: IllegalStateException("FCM token fetch failed"))
                    return@addOnCompleteListener
                }
                val fcmToken = fcmTask.result?.takeIf { it.isNotBlank() }
                if (fcmToken == null) {
                    onFailure(IllegalStateException("FCM token empty"))
                    return@addOnCompleteListener
                }
                AppConfig.pushNotificationToken = fcmToken
                // This call carries a non-blank token, so it never fetches from FCM again.
                submitReport(context, fcmToken, onSuccess, onFailure)
            }
            return
        }

        // Session is reloaded right before the id check, so the id comes from storage as it is
        // now, not from earlier AppConfig values.
        syncSessionFromStorage(context)
        // With neither id present the report is dropped, calling neither onSuccess nor onFailure.
        if (reportUserId().isBlank()) {
            NetworkLog.w(TAG, "report skip: userId/travellerToken empty")
            return
        }

        val body = buildUpdateTokenPayload(latestToken)
        // A new scope per call, tied to no lifecycle; both callbacks run on an IO thread, so UI
        // work in them must switch threads.
        val scope = CoroutineScope(Dispatchers.IO)
        scope.launch {
            runCatching {
                val url = "https://api.service.example/" + ApiConstant.UPDATE_NOTIFICATION_TOKEN
                val gson = Gson()
                HttpUtilKotlinGetInstance.doSendPostT16WithHeader(url, gson.toJson(body))
            }
                .onSuccess {
                    AppConfig.pushNotificationToken = latestToken
                    onSuccess()
                }
                .onFailure { onFailure(it) }
        }
    }
}
