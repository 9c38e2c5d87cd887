/*
 * Moves a list of row views horizontally in step with an animator, each from its own recorded
 * start value toward one shared offset.
 */
package app.layout

import android.animation.ValueAnimator
import android.view.View

// Interpolates each row's translationX (the refresh layout's offset, kind 0, is in MultiUpdateListenerInternals).
class MultiUpdateListener private constructor(
    private val kind: Int,
    private val offset: Float,
    private val target: Any?,
    private val source: Any?
) : ValueAnimator.AnimatorUpdateListener {

    constructor(rows: List<View>, startValues: ArrayList<Float>, offset: Float) :
        this(1, offset, rows, startValues)

    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (kind) {
            else -> {
                val animators = target as Iterable<*>
                val values = source as ArrayList<*>
                val fraction = animation.animatedFraction
                // Rows and start values pair by index, so startValues needs an entry for every
                // row; with start 0, offset 120 and fraction 0.25, the row sits at 30.
                for ((index, animator) in animators.withIndex()) {
                    val (view, targetX) = (animator as View) to (values[index] as Number).toFloat()
                    view.translationX = targetX + (offset - targetX) * fraction
                }
            }
        }
    }
}
