/*
 * Handles clicks on the registration screen, where the constructor's mode fixes the action: 0
 * toggles password masking, 1 submits the registration form, and any other value opens the login
 * screen and closes this one. The submit branch shows the progress dialog, then collects
 * viewModel.register1 on the IO dispatcher inside repeatOnLifecycle. Errors go to
 * FlowErrorHandler, and the dialog is dismissed when the flow ends either way.
 */
package app.errors

import android.content.Intent
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.tt.tosport.R
import com.tt.tosport.ui.user.LoginActivity
import com.tt.tosport.ui.user.RegisterActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.launch

class RegisterClickHandler(private val activity: RegisterActivity, private val mode: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (mode) {
            0 -> {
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
                    // Keeps the cursor at the end after masking changes; for a six-character
                    // password it goes to index 6.
                    binding.txtPassword.setSelection(binding.txtPassword.length())
                }
            }
            1 -> {
                activity.apply {
                    // The dialog is shown before the request starts, and onCompletion dismisses it
                    // whether the flow finishes normally, fails or is cancelled.
                    progressDialog.show()
                    val body = HashMap<String, String>()
                    body["email"] = binding.txtEmail.text.toString()
                    body["password"] = binding.txtPassword.text.toString()
                    body["confirmPassword"] = binding.txtPassword.text.toString()
                    lifecycleScope.launch {
                        // At CREATED, the collection is cancelled when the lifecycle drops below
                        // that state, which happens when the activity is destroyed.
                        repeatOnLifecycle(Lifecycle.State.CREATED){
                            viewModel.register1(body)
                                .flowOn(Dispatchers.IO)
                                .catch {
                                    FlowErrorHandler(3, activity)(this, it)
                                }
                                .onCompletion {
                                    progressDialog.dismiss()
                                }
                                // A successful pre-registration opens the e-mail verification
                                // screen with the form's email and password.
                                .collect(ActivityEventCollector(activity, 2))


                        }
                    }
                }
            }
            else -> {
                activity.apply {
                    // The login screen is started before finish(), so it replaces this one.
                    startActivity(Intent(activity, LoginActivity::class.java))
                    finish()
                }
            }
        }
    }
}
