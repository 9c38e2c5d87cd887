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
 * type values: 0 closes, 1 submits the new password, 2 and any other value toggle the visibility
 * of the password and confirm fields.
 */
class ChangePasswordClickHandler(private val activity: ChangePasswordActivity, private val type: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (type) {
            0 -> {
                activity.finish()
            }
            1 -> {
                activity.apply {
                    val body = HashMap<String, String>()
                    body["password"] = binding.txtPassword.text.toString()
                    body["confirmPassword"] = binding.txtConfirmPassword.text.toString()
                    // The region from AppConfig is sent as userCenterId.
                    body["userCenterId"] = AppConfig.region
                    lifecycleScope.launch{
                        repeatOnLifecycle(Lifecycle.State.CREATED){
                            // No progress is shown here; it is hidden in both catch and collect,
                            // which assumes the caller showed it.
                            viewModel.updatePassword(body)
                                .flowOn(Dispatchers.IO)
                                .catch {
                                    // With no onCompletion, the progress is only hidden by catch
                                    // or by each emission.
                                    showProgress(false)
                                    errorSnackBar(it.message)
                                }
                                .flowOn(Dispatchers.IO)
                                .collect { models ->
                                    showProgress(false)
                                    when (models) {
                                        is BaseResponse<*> -> {
                                            when (models.code) {
                                                HttpStatusCode.Success -> {
                                                    // The activity closes only when the response code is
                                                    // Success.
                                                    finish()
                                                }
                                                else -> {
                                                    errorSnackBar(models.errors)
                                                }
                                            }
                                        }
                                        else -> {
                                            errorSnackBar(getString(R.string.error_unknown))
                                        }
                                    }
                                }
                        }
                    }
                }
            }
            2 -> {
                activity.apply {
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
                    // Restores the cursor to the end after the transformation change.
                    binding.txtPassword.setSelection(binding.txtPassword.text.length)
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
                    binding.txtConfirmPassword.setSelection(binding.txtConfirmPassword.text.length)
                }
            }
        }
    }
}
