/*
 * Receives the JSON result of a sign-in made from MultipleLoginActivity and turns it into a
 * logged-in session. Each emitted string is parsed into Login.Result, stored in ReviewStore and
 * AppConfig, announced and returned as RESULT_OK, after which the activity finishes, first
 * restarting MainActivity in a fresh task when isReload is set.
 */
package app.errors

import android.app.Activity
import android.content.Intent
import com.tt.tosport.response.Login
import com.tt.tosport.ui.MainActivity
import com.tt.tosport.ui.user.MultipleLoginActivity
import app.util2.JsonRequestHelper
import app.network.AppConfig
import app.network.ReviewStore
import com.tt.tosport.R
import kotlinx.coroutines.flow.FlowCollector

class MultipleLoginResultCollector(val activity: MultipleLoginActivity) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        val login: Login.Result = JsonRequestHelper.fromJson(
            Login.Result::class.java,
            value as String
        )
        ReviewStore.getInstance(activity).put(
            "userId",
            login.id
        )
        ReviewStore.getInstance(activity).put(
            "token",
            login.token
        )
        ReviewStore.getInstance(activity).put(
            "email",
            login.email
        )
        ReviewStore.getInstance(activity).put(
            "user_nickname",
            login.nickname
        )
        ReviewStore.getInstance(activity).put(
            "avatar_id",
            login.headUrl
        )
        // userId and region fall back to empty strings when null, while token and placeholder take
        // the parsed values as they are.
        AppConfig.isLoggedIn = true
        AppConfig.token = login.token
        AppConfig.userId = login.id ?: ""
        AppConfig.region = login.userCenterId ?: ""
        AppConfig.placeholder = login.headUrl
        activity.lazyDialog.value.syncUserScopedState()
        activity.handleErrorMessage(
            null,
            activity.resources.getString(R.string.s_login_success_login)
        )
        // Sent with Context.sendBroadcast, so receivers registered only through
        // LocalBroadcastManager do not get it.
        activity.sendBroadcast(Intent("com.app.login").apply {
            putExtra("isLogin", true)
        })
        activity.setResult(Activity.RESULT_OK, Intent().apply {
            putExtra("isLogin", true)
        })
        activity.lazyDialog.value.getMatchBetInfo(hashMapOf<String, Any>())
        if (activity.isReload) {
            activity.startActivity(
                Intent(
                    activity,
                    MainActivity::class.java
                ).apply {
                    // Together these flags clear the existing task so MainActivity becomes its
                    // only activity.
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                })
        }
        activity.finish()
    }
}
