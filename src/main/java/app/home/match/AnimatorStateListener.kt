package app.home.match

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import androidx.recyclerview.widget.RecyclerView

/**
 * Ends one item animation: drops the holder from the running map, resets its view and reports it
 * finished (dispatchAnimationFinished), then checks whether the whole batch is idle.
 */
class AnimatorStateListener(
    private val type: AnimationType, private val owner: HomeMatchItemAnimator, private val holder: RecyclerView.ViewHolder
) : AnimatorListenerAdapter() {
    private var ended = false

    override fun onAnimationEnd(animation: Animator) {
        // Guard so a second end callback, such as cancel followed by end, never resets or reports
        // the holder twice.
        if (ended) return

        ended = true
        owner.runningAnimations.remove(holder)
        val itemView = holder.itemView

        // 回收 View 状态，防止复用后残留动画状态
        when (type) {
            AnimationType.ADD -> {
                HomeMatchItemAnimator.resetView(itemView, true)

                owner.dispatchAnimationFinished(holder)
            }

            AnimationType.MOVE -> {
                HomeMatchItemAnimator.resetView(itemView, true)

                owner.dispatchAnimationFinished(holder)
            }

            AnimationType.REMOVE -> {
                HomeMatchItemAnimator.resetView(itemView, true)

                owner.dispatchAnimationFinished(holder)
            }
        }

        // 所有动画结束后，清空 HomeMatchItemAnimator 内部状态
        owner.finishIfIdle(false)
    }

    override fun onAnimationStart(animation: Animator) {
        when (type) {
            AnimationType.ADD -> {

            }

            AnimationType.MOVE -> {

            }

            AnimationType.REMOVE -> {

            }
        }
    }
}
