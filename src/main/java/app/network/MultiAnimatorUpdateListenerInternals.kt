package app.network

/*
 * Moved aside from MultiAnimatorUpdateListener: the tags the shrinker had merged into that listener
 * from library code (an AppCompat dialog holder, Material's AppBarLayout and
 * ExpandCollapseAnimationHelper). Nothing in the app passes these tags; they stay out of the build
 * (tools/sources-exclude.txt, README).
 */

import android.animation.ValueAnimator
import android.graphics.Rect
import android.view.View
import app.common.ObjectHolder
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.internal.ExpandCollapseAnimationHelper
import com.google.android.material.shape.MaterialShapeDrawable

/**
 * The sourceTag selects the action, and visual and task must have the types cast for it. Any other
 * tag does nothing on update.
 */
internal class MultiAnimatorUpdateListenerInternals(
    val sourceTag: Int,
    val visual: Any?,
    val task: Any?
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (sourceTag) {
            // Tag 1 expects an ObjectHolder whose value is a Q_2; the cast throws if anything else
            // is passed.
            1 -> (((visual as ObjectHolder).value as androidx.appcompat.app.Q_2).d.parent as View).invalidate()
            // Only tags 2 and 3 use task and the animation; tag 1 ignores both.
            2 -> AppBarLayout.a(visual as AppBarLayout, task as MaterialShapeDrawable, animation)
            3 -> ExpandCollapseAnimationHelper.a(visual as ExpandCollapseAnimationHelper, task as Rect, animation)
        }
    }
}
