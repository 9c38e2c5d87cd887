/*
 * When a roll animation ends, either moves the layout into the refreshing state and notifies its
 * refresh listeners, or resets it to idle at offset zero.
 */
package app.layout

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import com.tt.tosport.component.SimpleSwipeRefreshLayout

class RollingEndListener(
    private val layout: SimpleSwipeRefreshLayout,
    private val targetOffset: Int
) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        // If any check fails, including a state that moved off ROLLING during the animation, the
        // layout falls back to idle at zero.
        if (layout.refreshEnabled && targetOffset != 0 && layout.state == RefreshState.ROLLING) {
            layout.state = RefreshState.TRIGGERING
            layout.setRefreshing(true)
            layout.offsetValue = targetOffset.toFloat()
            for (callback in layout.refreshListeners) {
                callback.invoke()
            }
        } else {
            layout.state = RefreshState.IDLE
            layout.offsetValue = 0f
        }
    }
}
