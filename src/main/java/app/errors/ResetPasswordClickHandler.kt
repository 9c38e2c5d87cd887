/*
 * Handles clicks on the reset-forgotten-password screen, where the constructor's type fixes the
 * action: 0 closes the screen, 1 and 2 toggle masking on the password and confirm fields through
 * the activity's showPassword, 3 sends the reset request, and any other value returns to login.
 * The request follows the registration pattern: progress dialog, flow on the IO dispatcher under
 * repeatOnLifecycle, errors to FlowErrorHandler, and the dialog dismissed on completion.
 */
package app.errors

import android.content.Intent
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.tt.tosport.R
import com.tt.tosport.ui.user.LoginActivity
import com.tt.tosport.ui.user.ResetForgotPasswordActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.launch

class ResetPasswordClickHandler(private val activity: ResetForgotPasswordActivity, private val type: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (type) {
            0 -> {
                activity.finish()
            }
            1 -> {
                with(activity) {
                    // The second argument is false for the password field and true for the confirm
                    // field in the next branch.
                    showPassword(binding.txtPassword, false)
                }
            }
            2 -> {
                with(activity) {
                    showPassword(binding.txtConfirmPassword, true)
                }
            }
            3 -> {
                activity.apply {
                    progressDialog.show()
                    val body = HashMap<String, String>()
                    // type, email and code come from the activity's own fields, not from the form,
                    // so they must be set before this branch runs.
                    body["type"] = verifyType
                    body["email"] = email
                    body["code"] = code
                    body["password"] = binding.txtPassword.text.toString()
                    body["newPassword"] = binding.txtPassword.text.toString()
                    body["confirmPassword"] = binding.txtConfirmPassword.text.toString()
                    lifecycleScope.launch {
                        repeatOnLifecycle(Lifecycle.State.CREATED){
                            viewModel.resetPassword(body)
                                .flowOn(Dispatchers.IO)
                                .catch {
                                    FlowErrorHandler(4, activity)(this, it)
                                }
                                .onCompletion {
                                    progressDialog.dismiss()
                                }
                                // Success swaps the form for the "password reset" view.
                                .collect(ActivityEventCollector(activity, 3))
                        }
                    }
                }
            }
            else -> {
                val intent = Intent(activity, LoginActivity::class.java)
                // FLAG_ACTIVITY_CLEAR_TOP reuses a login screen already in the task, if there is
                // one, and finishes the screens above it, including this one.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                activity.startActivity(intent)
            }
        }
    }
}
