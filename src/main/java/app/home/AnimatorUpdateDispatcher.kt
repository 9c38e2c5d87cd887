/*
 * Passes each frame of a ValueAnimator to one of four actions, picked by a kind code fixed at
 * construction: paint a view's background with the animated Int, pass the animated fraction to a
 * callback, or hand the animator to a helper together with a rounded-corner layout or a drawer
 * layout.
 */
package app.home

import android.animation.ValueAnimator
import android.view.View
import androidx.drawerlayout.widget.DrawerLayout
import com.google.android.material.internal.ClippableRoundedCornerLayout
import com.google.android.material.motion.MaterialMainContainerBackHelper
import com.google.android.material.navigation.DrawerLayoutUtils

/**
 * Animator-update listener shared by several animations; [kind] selects the work.
 */
class AnimatorUpdateDispatcher private constructor(
    private val kind: Int,
    private val target: Any,
) : ValueAnimator.AnimatorUpdateListener {

    /**
     * The view must match the kind: 2 needs a ClippableRoundedCornerLayout, and any kind other
     * than 0, 1 or 2 needs a DrawerLayout, or the cast fails.
     */
    constructor(view: View, kind: Int) : this(kind, view)
    /**
     * The callback gets the interpolated fraction, not the animated value.
     */
    constructor(callback: (Float) -> Unit) : this(1, callback)

    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (kind) {
            // The animator must produce Int values.
            0 -> (target as View).setBackgroundColor(animation.animatedValue as Int)
            1 -> {
                @Suppress("UNCHECKED_CAST")
                (target as (Float) -> Unit).invoke(animation.animatedFraction)
            }
            2 -> MaterialMainContainerBackHelper.a(target as ClippableRoundedCornerLayout, animation)
            else -> DrawerLayoutUtils.a(target as DrawerLayout, animation)
        }
    }
}
