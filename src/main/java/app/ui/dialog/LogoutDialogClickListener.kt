/*
 * Click listener for LogoutDialog buttons. Both branches dismiss the dialog and call
 * CustomerServiceTracker.closeAll before navigating. Index 0 opens EmailVerifyActivity with the
 * forget-password title and the stored email. Any other index returns to MainActivity on a fresh
 * task, unless the current activity already is MainActivity.
 */
package app.ui.dialog

import android.content.Intent
import android.view.View
import app.network.CustomerServiceTracker
import app.network.ReviewStore
import app.ui.click.MentionHelper
import com.tt.tosport.R
import com.tt.tosport.dialog.LogoutDialog
import com.tt.tosport.ui.BaseActivity
import com.tt.tosport.ui.MainActivity
import com.tt.tosport.ui.user.EmailVerifyActivity

class LogoutDialogClickListener(private val dialog: LogoutDialog, private val index: Int):View.OnClickListener{
        override fun onClick(view: View) {
            dialog.apply {
                // The dialog's helper must be a MentionHelper whose activity is a BaseActivity, or
                // the cast throws.
                val activity = (this.helper as MentionHelper).activity as BaseActivity
                when(index){
                    0-> {
                        this.dismiss()
                        CustomerServiceTracker.closeAll()
                        // Falls back to an empty string when no email is stored.
                        val email = ReviewStore.getInstance(activity).getOrDefault("email", "")
                        val intent = Intent(activity, EmailVerifyActivity::class.java)
                        intent.putExtra("title", activity.getString(R.string.title_forget_password))
                        intent.putExtra("email", email)
                        activity.startActivity(intent)
                    }
                    else->{
                        this.dismiss()
                        CustomerServiceTracker.closeAll()
                        if (activity !is MainActivity) {
                            val intent = Intent(activity, MainActivity::class.java)
                            // NEW_TASK together with CLEAR_TASK clears the existing back stack, so
                            // MainActivity becomes the only activity left.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                            activity.startActivity(intent)
                            activity.finish()
                        }
                    }
                }
            }
        }
    }
