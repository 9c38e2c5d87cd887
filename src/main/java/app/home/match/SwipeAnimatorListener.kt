/*
 * Runs action when the animator ends, unless it was cancelled (Android calls onAnimationCancel
 * before onAnimationEnd) or owner.animationId no longer equals targetIndex. owner.animator is
 * cleared only if it still holds this animation.
 */
package app.home.match

import android.animation.AnimatorListenerAdapter

internal class SwipeAnimatorListener(
    private val owner: SwipeTouchHandler,
    private val targetIndex: Int,
    private val action: () -> Unit,
) : AnimatorListenerAdapter() {

    private var cancelled = false

    override fun onAnimationEnd(animation: android.animation.Animator) {
        if (owner.animator === animation) {
            owner.animator = null
        }
        if (!cancelled && targetIndex == owner.animationId) {
            action()
        }
    }

    override fun onAnimationCancel(animation: android.animation.Animator) {
        cancelled = true
    }
}
