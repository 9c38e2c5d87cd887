/*
 * Runs the given stop action when an animation ends; both branches call it, so targetType does not
 * change the outcome.
 */
package app.network

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

/**
 * 动画结束时执行停止闪烁动作的监听器。
 */
class AnimatorEndAdapter(
    private val action: BlinkStopAction,
    private val targetType: Int
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animator: Animator) {
        when (targetType) {
            1 -> {
                action.invoke()
            }

            else -> {
                action.invoke()
            }
        }
    }
}
