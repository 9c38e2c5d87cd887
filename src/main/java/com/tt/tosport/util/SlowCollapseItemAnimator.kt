/*
 * Replaces the default remove and add animations. Removed rows slide up by their own height and
 * fade to 0.8 over 420 ms. Added rows drop in from above and fade in over 280 ms. Running holders
 * are tracked in runningRemoves and runningAdds, so endAnimation and endAnimations can finish them
 * early and dispatch each finished callback once. resetView restores translation, alpha and
 * wrap-content height before and after every animation.
 */
package com.tt.tosport.util

import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView

class SlowCollapseItemAnimator : DefaultItemAnimator() {

    private val runningRemoves = mutableSetOf<RecyclerView.ViewHolder>()
    private val runningAdds = mutableSetOf<RecyclerView.ViewHolder>()

    init {
        // Updated rows rebind without a change animation.
        supportsChangeAnimations = false
        removeDuration = 420
        addDuration = 280
    }

    override fun animateRemove(holder: RecyclerView.ViewHolder): Boolean {
        val itemView = holder.itemView
        resetView(itemView)

        // Pins the current height while the row slides. resetView later restores WRAP_CONTENT.
        val fixedHeightParams = itemView.layoutParams.apply {
            height = itemView.height
        }
        itemView.layoutParams = fixedHeightParams
        runningRemoves.add(holder)
        itemView.animate()
            .translationY(-itemView.height.toFloat())
            .alpha(0.8f)
            .setDuration(removeDuration)
            .setInterpolator(DecelerateInterpolator(2.2f))
            .withEndAction {
                resetView(itemView)
                runningRemoves.remove(holder)
                dispatchRemoveFinished(holder)
            }
            .start()
        return true
    }

    override fun animateAdd(holder: RecyclerView.ViewHolder): Boolean {
        val itemView = holder.itemView
        resetView(itemView)
        // For example, a 100 px row starts 40 px above its slot.
        itemView.translationY = -itemView.height * 0.4f
        itemView.alpha = 0f
        runningAdds.add(holder)
        itemView.animate()
            .translationY(0f)
            .alpha(1f)
            .setDuration(addDuration)
            .setInterpolator(AccelerateInterpolator(1.4f))
            .withEndAction {
                resetView(itemView)
                runningAdds.remove(holder)
                dispatchAddFinished(holder)
            }
            .start()
        return true
    }

    override fun endAnimation(item: RecyclerView.ViewHolder) {
        resetView(item.itemView)
        // Only holders still in a set are dispatched, so a finished animation is not reported
        // twice.
        if (runningRemoves.remove(item)) dispatchRemoveFinished(item)
        if (runningAdds.remove(item)) dispatchAddFinished(item)
        super.endAnimation(item)
    }

    override fun endAnimations() {
        // Iterates over copies because endAnimation removes entries from these sets.
        runningRemoves.toList().forEach { endAnimation(it) }
        runningAdds.toList().forEach { endAnimation(it) }
        super.endAnimations()
    }

    private fun resetView(view: View) {
        // Cancelling stops a pending end action from running after the forced reset.
        view.animate().cancel()
        view.translationY = 0f
        view.alpha = 1f
        val params = view.layoutParams
        // Skipping the reassignment avoids requesting a layout when the height is already
        // WRAP_CONTENT.
        if (params.height != ViewGroup.LayoutParams.WRAP_CONTENT) {
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            view.layoutParams = params
        }
    }
}
