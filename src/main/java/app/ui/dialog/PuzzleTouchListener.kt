/*
 * Touch listener shared by several screens, where index chooses how target is cast and handled.
 * Index 0 submits the slid puzzle position when the finger lifts. Index 1 and the default case
 * restore a match detail header and restart its auto-hide task. Index 3 handles a lift in group
 * chat. Each branch casts target to a fixed type, so a mismatched pairing throws
 * ClassCastException. onTouch returns false, so the event is not consumed and the view's own touch
 * handling still runs.
 */
package app.ui.dialog

import android.content.Intent
import android.view.MotionEvent
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.errors.SendEmailCodeLauncher
import app.network.AppConfig
import com.tt.tosport.R
import com.tt.tosport.dialog.PuzzleVerificationDialog
import com.tt.tosport.ui.basketball.matchdetail.BallMatchDetailActivity
import com.tt.tosport.ui.matchdetail.AIChatFragment
import com.tt.tosport.ui.matchdetail.GroupChatFragment
import com.tt.tosport.ui.matchdetail.MatchDetailActivity
import com.tt.tosport.ui.user.EmailVerifyActivity
import com.tt.tosport.ui.user.MultipleLoginActivity
import kotlinx.coroutines.launch

class PuzzleTouchListener(private val target:Any, private val index: Int):View.OnTouchListener {
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        target.apply {
            when (index) {
                0 -> {
                    if (event.action == MotionEvent.ACTION_UP){
                        // The x position comes from the dialog's slide image view; y comes from
                        // the activity's stored puzzleY.
                        val x = (this as PuzzleVerificationDialog).slideImageView.isPosition //滑动的位置
                        val acEmail = this.puzzleScrollListener as EmailVerifyActivity
                        acEmail.progressDialog.show()

                        // Both imgCodeKey and uniqueKey carry the activity's uniqueKey, and x and
                        // y are sent as strings.
                        val parameters = HashMap<String,Any?>()
                        parameters["type"] = acEmail.type
                        parameters["email"] = acEmail.email
                        parameters["imgCodeKey"] = acEmail.uniqueKey
                        parameters["uniqueKey"] = acEmail.uniqueKey //唯一Key
                        parameters["x"] = x.toString()
                        parameters["y"] = acEmail.puzzleY.toString()
                        // The request runs in the activity's lifecycle scope, so it is cancelled
                        // if the activity is destroyed.
                        acEmail.lifecycleScope.launch {
                            SendEmailCodeLauncher(acEmail, parameters)()
                        }
                    }
                }

                1 -> {
                    val me = (this as BallMatchDetailActivity)
                    // Only a lift beyond the back button's width or height counts. With a 48-pixel
                    // button, a lift at x 30, y 20 is ignored.
                    if (event.action == MotionEvent.ACTION_UP  && (event.x > me.binding.imgBack.width
                                    || event.y > me.binding.imgBack.height)
                    ) {
                        me.restoreToolbar()
                        // Removing the pending hide task before posting it again restarts the
                        // 5,000 ms countdown instead of queuing a second hide.
                        me.binding.toolbar.rootView.removeCallbacks(me.hideToolbarTask)
                        me.binding.toolbar.rootView.postDelayed(me.hideToolbarTask, 5000)
                    }
                }

                2 -> {
                    this as AIChatFragment
                    event.action
                }

                3 -> {
                    with(this as GroupChatFragment) {
                        if (event.action == MotionEvent.ACTION_UP) {
                            // A logged-out user is sent to MultipleLoginActivity through
                            // loginLauncher; a logged-in user has the face panel hidden and the
                            // face icon reset.
                            if (!AppConfig.loggedIn) {
                                val singlePortIntent = Intent(requireActivity(), MultipleLoginActivity::class.java)
                                this.loginLauncher.launch(singlePortIntent)
                            } else {
                                binding.constraintFace.visibility = View.GONE
                                isVisibleToUser = false
                                binding.imgFace.setImageResource(R.mipmap.ai_lt_fasong_bq)
                            }
                        }
                    }
                }

                else -> {
                    val me = (this as MatchDetailActivity)
                    if (event.action == MotionEvent.ACTION_UP  && (event.x > me.binding.imgBack.width
                                || event.y > me.binding.imgBack.height)
                    ) {
                        me.restoreHeader()
                        me.binding.toolbar.rootView.removeCallbacks(me.hideToolbarTask)
                        me.binding.toolbar.rootView.postDelayed(me.hideToolbarTask, 5000)
                    }
                }
            }
        }
        return false
    }
}
