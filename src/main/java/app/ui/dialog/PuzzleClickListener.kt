/*
 * Click listener for the puzzle captcha dialog, whose puzzleScrollListener must be an
 * EmailVerifyActivity. Index 0 dismisses and clears the activity's puzzleDialog. Any other index
 * logs click_refresh_captcha and asks the view model for a new captcha.
 */
package app.ui.dialog

import android.view.View
import com.google.firebase.analytics.FirebaseAnalytics
import com.tt.tosport.dialog.PuzzleVerificationDialog
import com.tt.tosport.ui.user.EmailVerifyActivity

class PuzzleClickListener(private val dialog: PuzzleVerificationDialog, private val index: Int):View.OnClickListener {
    override fun onClick(view: View) {
        dialog.apply {
            when(index){
                0->{
                    this.puzzleScrollListener.let {
                        it as EmailVerifyActivity
                        if (it.puzzleDialog != null) {
                            it.puzzleDialog!!.dismiss()
                        }
                        // Clearing the reference after dismissing means the activity no longer
                        // holds the closed dialog.
                        it.puzzleDialog = null
                    }
                }
                else->{
                    this.puzzleScrollListener.let {
                        it as EmailVerifyActivity
                        FirebaseAnalytics.getInstance(it).logEvent("click_refresh_captcha", null)
                        it.viewModel.captcha()
                    }
                }
            }
        }
    }
}
