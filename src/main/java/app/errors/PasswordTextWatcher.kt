/*
 * Checks the change-password form as the user types, with one instance per field: type 0 watches
 * the password field and any other type watches the confirm field. On every edit both branches
 * read the two fields and require the password to be non-blank and to match
 * AppConfig.passwordPattern. They then compare it with the confirmation, set the two error labels,
 * and enable the confirm button only when the values agree. Only afterTextChanged does any work.
 */
package app.errors

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import app.network.AppConfig
import com.tt.tosport.R
import com.tt.tosport.ui.user.ChangePasswordActivity

class PasswordTextWatcher(private val activity: ChangePasswordActivity, private val type: Int) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {
        when (type) {
            0 -> {
                activity.apply {
                    val passString = binding.txtPassword.text.toString()
                    val confirmString = binding.txtConfirmPassword.text.toString()
                    if (!passString.isBlank() && passString.matches(AppConfig.passwordPattern)) {
                        // The comparison is exact and case-sensitive, so "abc1" against "ABC1"
                        // counts as a mismatch and shows the inconsistent message on both labels.
                        if (!passString.equals(confirmString)) {
                            binding.txtErrorPass.visibility = View.VISIBLE
                            binding.txtErrorPass.text = getString(R.string.error_password_inconsistent)
                            binding.txtErrorConfirmPass.visibility = View.VISIBLE
                            binding.txtErrorConfirmPass.text = getString(R.string.error_password_inconsistent)
                            binding.btnConfirm.isEnabled = false
                        } else {
                            val txtErrorPasswordString = binding.txtErrorPass.text
                            // The password label is hidden only when it shows the mismatch
                            // message, so any other message there stays visible.
                            if (txtErrorPasswordString == getString(R.string.error_password_inconsistent))
                                binding.txtErrorPass.visibility = View.GONE
                            binding.txtErrorConfirmPass.visibility = View.GONE
                            // The confirm label was hidden just above, so next is true exactly
                            // when the confirm field is non-blank.
                            var next =
                                binding.txtErrorConfirmPass.visibility == View.GONE && !
                                    binding.txtConfirmPassword.text.toString().isBlank()
                            binding.btnConfirm.isEnabled = next
                        }
                    } else {
                        // In this branch a blank or non-matching password puts the pattern hint
                        // under the confirm field and disables the button.
                        binding.txtErrorConfirmPass.visibility = View.VISIBLE
                        binding.txtErrorConfirmPass.text = getString(R.string.hint_password)
                        binding.btnConfirm.isEnabled = false
                    }
                }
            }
            else -> {
                activity.apply {
                    val passString = binding.txtPassword.text.toString()
                    val confirmString = binding.txtConfirmPassword.text.toString()
                    if (!passString.isBlank() && passString.matches(AppConfig.passwordPattern)) {
                        if (!passString.equals(confirmString)) {
                            binding.txtErrorPass.visibility = View.VISIBLE
                            binding.txtErrorPass.text = getString(R.string.error_password_inconsistent)
                            binding.txtErrorConfirmPass.visibility = View.VISIBLE
                            binding.txtErrorConfirmPass.text = getString(R.string.error_password_inconsistent)
                            binding.btnConfirm.isEnabled = false
                        } else {
                            val txtErrorConfirmString = binding.txtErrorConfirmPass.text
                            // This mirrors type 0 the other way round: the confirm label is hidden
                            // only if it shows the mismatch message, and the password label is
                            // always hidden.
                            if (txtErrorConfirmString == getString(R.string.error_password_inconsistent))
                                binding.txtErrorConfirmPass.visibility = View.GONE
                            binding.txtErrorPass.visibility = View.GONE
                            // Unlike type 0, next can be false even when the fields match, for
                            // example when the confirm label still shows the pattern hint set by
                            // the type 0 watcher.
                            var next = binding.txtErrorConfirmPass.visibility == View.GONE && !
                                binding.txtConfirmPassword.text.toString().isBlank()
                            binding.btnConfirm.isEnabled = next
                        }
                    } else {
                        // A failing password puts the pattern hint under the password field and
                        // disables the button.
                        binding.txtErrorPass.visibility = View.VISIBLE
                        binding.txtErrorPass.text = getString(R.string.hint_password)
                        binding.btnConfirm.isEnabled = false
                    }
                }
            }
        }
    }

    override fun beforeTextChanged(
        s: CharSequence?,
        start: Int,
        count: Int,
        after: Int
    ) {
        when (type) {
            0 -> {
            }
            else -> {
            }
        }
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        when (type) {
            0 -> {
            }
            else -> {
            }
        }
    }

}
