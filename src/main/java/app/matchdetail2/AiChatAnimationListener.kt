/*
 * Hides the fragment's top ad image when an animation ends; the start, cancel and repeat callbacks
 * do nothing.
 */
package app.matchdetail2

import android.animation.Animator
import android.view.View
import com.tt.tosport.ui.matchdetail.AIChatFragment

class AiChatAnimationListener(private val fragment: AIChatFragment) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {}
    override fun onAnimationCancel(animation: Animator) {}
    override fun onAnimationRepeat(animation: Animator) {}

    /**
     * Android also calls this after onAnimationCancel, so a cancelled animation still hides the
     * image.
     */
    override fun onAnimationEnd(animation: Animator) {
        fragment._binding.imgTopAd.visibility = View.GONE
    }
}
