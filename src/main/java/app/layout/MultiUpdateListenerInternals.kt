package app.layout

/*
 * Moved aside from MultiUpdateListener: the offset animation of the pull-to-refresh library's
 * SimpleSwipeRefreshLayout (kind 0), which the shrinker had merged into that listener. It copies
 * library internals, nothing in the app builds it, and it stays out of the build
 * (tools/sources-exclude.txt, README).
 */

import android.animation.ValueAnimator
import com.tt.tosport.component.SimpleSwipeRefreshLayout

class MultiUpdateListenerInternals(
    private val offset: Float,
    private val target: Any?,
    private val source: Any?
) : ValueAnimator.AnimatorUpdateListener {

    /**
     * The layout becomes the target and the animator the source of the untyped fields.
     */
    constructor(layout: SimpleSwipeRefreshLayout, offset: Float, animator: ValueAnimator) :
        this(offset, layout, animator)

    /**
     * Each frame sets the offset to the animator's current value times offset, e.g. 0.5 * 120 =
     * 60.
     */
    override fun onAnimationUpdate(animation: ValueAnimator) {
        // The cast binds before the product, so the animated value is cast to Float, then
        // multiplied by offset.
        (target as SimpleSwipeRefreshLayout).setOffset(offset * (source as ValueAnimator).animatedValue as Float)
    }
}
