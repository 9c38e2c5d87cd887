/*
 * Handles the clicks of the email login screen, with the constructor's mode choosing the action.
 * The submit path reads email and password from the activity's binding and collects the view
 * model's emailLogin flow in lifecycleScope. Each emitted result is parsed into Login.Result,
 * written to ReviewStore and AppConfig, announced by local broadcast and returned with setResult
 * before the activity finishes. The listener keeps no state; it reads and writes only the activity
 * it was given.
 */
package app.errors

import android.app.Activity
import android.content.Intent
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.network.AppConfig
import app.network.ReviewStore
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.tt.tosport.R
import com.tt.tosport.response.Login
import com.tt.tosport.ui.user.ForgotPasswordActivity
import com.tt.tosport.ui.user.LoginActivity
import com.tt.tosport.ui.user.RegisterActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.launch
import java.util.HashMap

class LoginClickListener(
    val activity: LoginActivity,
    val mode: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        // Each mode value maps to one button: 0 toggles password visibility, 1 closes the screen,
        // 2 swaps to registration, 3 opens password recovery, and any other value, for example 4,
        // submits the login.
        when (mode) {
            0 -> {
                activity.apply {
                    binding.txtPassword.apply {
                        // Masking is detected by identity with the shared
                        // PasswordTransformationMethod instance; any other method, including none,
                        // counts as visible and is switched to masked.
                        if (transformationMethod == PasswordTransformationMethod.getInstance()) {
                            transformationMethod = HideReturnsTransformationMethod.getInstance()
                            binding.imgEye.setImageResource(R.mipmap.ic_eye_on)
                        } else {
                            transformationMethod = PasswordTransformationMethod.getInstance()
                            binding.imgEye.setImageResource(R.mipmap.ic_eye_off)
                        }
                        // Swapping the transformation method can move the cursor, so it is put
                        // back at the end of the current text.
                        setSelection(length())
                    }
                }
            }

            1 -> {
                activity.finish()
            }

            2 -> {
                activity.apply {
                    startActivity(Intent(this, RegisterActivity::class.java))
                    finish()
                }
            }

            3 -> {
                activity.apply {
                    FirebaseAnalytics.getInstance(this)
                        .logEvent("click_forgot_password", null)
                    // Forgot password stacks on top and leaves this screen to return to; the click
                    // is logged to analytics first.
                    startActivity(Intent(this, ForgotPasswordActivity::class.java))
                }
            }

            else -> {
                activity.apply {
                    // This dialog is dismissed only by onCompletion below, which also runs when
                    // the flow fails or the coroutine is cancelled.
                    progressDialog.show()
                    val hashMap: HashMap<String, String> = hashMapOf()
                    hashMap["email"] = binding.txtEmail.text.toString()
                    hashMap["password"] = binding.txtPassword.text.toString()
                    hashMap["deviceToken"] = AppConfig.savedUsername
                    lifecycleScope.launch {
                        // The block starts once the activity reaches CREATED and is cancelled when
                        // it is destroyed, so a login still in flight when the screen closes is
                        // abandoned.
                        repeatOnLifecycle(Lifecycle.State.CREATED) {
                            // The flow runs on Dispatchers.Default; errors go to
                            // FlowErrorHandler and the dialog is dismissed on both
                            // success and failure.
                            viewModel.emailLogin(hashMap)
                                .flowOn(Dispatchers.Default)
                                .catch { error ->
                                    FlowErrorHandler(1, this@apply)(this, error)
                                }
                                .onCompletion { progressDialog.dismiss() }
                                .collect { result ->
                                    globalBetViewModel.clearData()
                                    // Each emitted value is JSON text, parsed into Login.Result
                                    // with a new Gson instance.
                                    val login: Login.Result =
                                        Gson().fromJson(
                                            result,
                                            Login.Result::class.java
                                        )
                                    // Persists the session under the keys userId, token, email,
                                    // user_nickname and avatar_id; avatar_id holds headUrl.
                                    ReviewStore.getInstance(
                                        this@apply
                                    ).put("userId", login.id)
                                    ReviewStore.getInstance(
                                        this@apply
                                    )
                                        .put("token", login.token)
                                    ReviewStore.getInstance(
                                        this@apply
                                    ).put("email", login.email)
                                    ReviewStore.getInstance(
                                        this@apply
                                    )
                                        .put(
                                            "user_nickname",
                                            login.nickname
                                        )
                                    ReviewStore.getInstance(
                                        this@apply
                                    ).put(
                                        "avatar_id",
                                        login.headUrl
                                    )

                                    handleErrorMessage(
                                        null,
                                        resources.getString(R.string.s_login_success_login)
                                    )
                                    // This in-process broadcast reaches only receivers registered
                                    // through LocalBroadcastManager for the com.app.login action.
                                    LocalBroadcastManager.getInstance(this@apply)
                                        .sendBroadcast(Intent("com.app.login").apply {
                                            putExtra("isLogin", true)
                                        })
                                    // RESULT_OK with isLogin=true goes back to the screen that
                                    // started this one for a result, such as
                                    // MultipleLoginActivity's loginLauncher.
                                    setResult(Activity.RESULT_OK, Intent().apply {
                                        putExtra("isLogin", true)
                                    })
                                    finish()
                                    // finish() does not end this block, so these global fields are
                                    // still written; a null id, region, token or headUrl becomes
                                    // an empty string.
                                    AppConfig.isLoggedIn = true
                                    AppConfig.userId = login.id ?: ""
                                    AppConfig.region = login.userCenterId ?: ""
                                    AppConfig.token = login.token ?: ""
                                    AppConfig.placeholder = login.headUrl ?: ""
                                    globalBetViewModel.syncUserScopedState()
                                    FirebaseAnalytics.getInstance(this@apply)
                                        .logEvent("login_success", null)
                                }
                        }
                    }
                }
            }
        }
    }
}
