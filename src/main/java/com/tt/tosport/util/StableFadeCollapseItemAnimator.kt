/*
 * Fades added RecyclerView items in and removed items out over 220 ms, with change animations
 * turned off. Each holder stays in a pending set until its end action runs. Before a new animation
 * or a forced end, finishPending dispatches any finish callback still owed, so a holder reports
 * each add or remove only once. The start and end actions also write two companion fields shared
 * by every instance, and canBeGoing reads them to tell callers whether an animation is still
 * running.
 */
package com.tt.tosport.util

import android.view.animation.DecelerateInterpolator
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView

class StableFadeCollapseItemAnimator : DefaultItemAnimator() {

    private val pendingAdds = mutableSetOf<RecyclerView.ViewHolder>()
    private val pendingRemoves = mutableSetOf<RecyclerView.ViewHolder>()

    init {
        supportsChangeAnimations = false
        addDuration = 220
        removeDuration = 220
    }

    override fun animateAdd(holder: RecyclerView.ViewHolder): Boolean {
        val view = holder.itemView
        view.animate().cancel()
        // Because the old animation is cancelled and pending work is settled first, a holder that
        // is re-animated mid-fade reports its earlier add or remove as finished before it is
        // tracked again.
        finishPending(holder)
        pendingAdds.add(holder)

        view.alpha = 0f

        view.animate()
            .alpha(1f)
            .setDuration(addDuration)
            .setInterpolator(DecelerateInterpolator())
            .withStartAction {
                toggleLeagueClickTime = System.currentTimeMillis()
                isReady = false
            }
            .withEndAction {
                view.alpha = 1f
                pendingAdds.remove(holder)
                dispatchAddFinished(holder)
                isReady = true
            }
            .start()

        return true
    }

    override fun animateRemove(holder: RecyclerView.ViewHolder): Boolean {
        isReady = false
        val view = holder.itemView
        view.animate().cancel()
        finishPending(holder)
        pendingRemoves.add(holder)

        view.alpha = 1f

        view.animate()
            .alpha(0f)
            .setDuration(removeDuration)
            .setInterpolator(DecelerateInterpolator())
            .withStartAction {
                toggleLeagueClickTime = System.currentTimeMillis()
                isReady = false
            }
            .withEndAction {
                // 动画结束后恢复 alpha=1
                view.alpha = 1f
                pendingRemoves.remove(holder)
                dispatchRemoveFinished(holder)

                isReady = true
            }
            .start()

        return true
    }

    override fun endAnimation(item: RecyclerView.ViewHolder) {
        // 强制结束时也复位
        item.itemView.animate().cancel()
        item.itemView.alpha = 1f   // 兜底恢复
        finishPending(item)
        super.endAnimation(item)
    }

    override fun endAnimations() {
        super.endAnimations()
    }

    private fun finishPending(holder: RecyclerView.ViewHolder) {
        if (pendingAdds.remove(holder)) dispatchAddFinished(holder)
        if (pendingRemoves.remove(holder)) dispatchRemoveFinished(holder)
    }


    companion object {
        /**
         * Holds the start time of the latest animation. canBeGoing allows the next action after
         * 5000 ms even if isReady stays false, so an animation that starts at t=1000 blocks until
         * t=6001.
         */
        private var toggleLeagueClickTime = 0L
        private var isReady = true
        fun canBeGoing(): Boolean {
            // isReady is true when no fade is running, or after the last end action, so this check
            // usually returns without looking at the clock.
            if (isReady) {
                return true
            } else {
                if ((System.currentTimeMillis() - toggleLeagueClickTime) > 5000) {
                    return true
                } else {
                    return false
                }
            }


        }
    }
}
