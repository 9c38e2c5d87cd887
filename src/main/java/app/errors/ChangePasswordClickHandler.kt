/*
 * Handles clicks on the change-password screen, where the constructor's type fixes one action per
 * instance: 0 closes the screen, 1 sends the new password, 2 toggles masking on the password
 * field, and any other value toggles masking on the confirm field. Every branch reads or writes
 * the activity's binding at click time. The submit branch shows the progress dialog before it
 * launches the update job, which receives the same activity and the request body.
 */
package app.errors

import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.network.AppConfig
import com.tt.tosport.R
import com.tt.tosport.ui.user.ChangePasswordActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

/**
 * Any type other than 0, 1 or 2, such as 3 or -1, falls into the confirm-field toggle.
 */
class ChangePasswordClickHandler(private val activity: ChangePasswordActivity, private val type: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (type) {
            0 -> {
                activity.finish()
            }
            1 -> {
                activity.apply {
                    // The keys are the request fields, and userCenterId comes from the shared
                    // AppConfig.region, not from the form.
                    val body = HashMap<String, String>()
                    body["password"] = binding.txtPassword.text.toString()
                    body["confirmPassword"] = binding.txtConfirmPassword.text.toString()
                    body["userCenterId"] = AppConfig.region
                    progressDialog.show()
                    // The update runs while the screen is at least CREATED; success closes it.
                    lifecycleScope.launch(block = PasswordUpdateLifecycleJob(activity, body))
                }
            }
            2 -> {
                activity.apply {
                    // The field counts as masked only if it holds the shared
                    // PasswordTransformationMethod instance; a masked field switches to plain text
                    // with the open-eye icon, and any other state goes back to masked.
                    if (binding.txtPassword.getTransformationMethod() ==
                            PasswordTransformationMethod.getInstance()
                    ) {
                        binding.txtPassword.transformationMethod =
                            HideReturnsTransformationMethod.getInstance()
                        binding.imgEye.setImageResource(R.mipmap.ic_eye_on)
                    } else {
                        binding.txtPassword.transformationMethod =
                            PasswordTransformationMethod.getInstance()
                        binding.imgEye.setImageResource(R.mipmap.ic_eye_off)
                    }
                    // Puts the cursor back after the last character once the display changes; for
                    // an 8-character password it goes to index 8.
                    binding.txtPassword.setSelection(binding.txtPassword.length())
                }
            }
            else -> {
                activity.apply {
                    if (binding.txtConfirmPassword.getTransformationMethod() ==
                            PasswordTransformationMethod.getInstance()
                    ) {
                        binding.txtConfirmPassword.transformationMethod =
                            HideReturnsTransformationMethod.getInstance()
                        binding.imgConfirmEye.setImageResource(R.mipmap.ic_eye_on)
                    } else {
                        binding.txtConfirmPassword.transformationMethod =
                            PasswordTransformationMethod.getInstance()
                        binding.imgConfirmEye.setImageResource(R.mipmap.ic_eye_off)
                    }
                    binding.txtConfirmPassword.setSelection(binding.txtConfirmPassword.length())
                }
            }
        }
    }
}
