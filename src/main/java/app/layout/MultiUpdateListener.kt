package app.layout

import android.animation.ValueAnimator
import android.view.View
import com.tt.tosport.component.SimpleSwipeRefreshLayout

// kind 0 animates the refresh layout's offset; otherwise interpolates each row's translationX.
class MultiUpdateListener private constructor(
    private val kind: Int,
    private val offset: Float,
    private val target: Any?,
    private val source: Any?
) : ValueAnimator.AnimatorUpdateListener {

    constructor(layout: SimpleSwipeRefreshLayout, offset: Float, animator: ValueAnimator) :
        this(0, offset, layout, animator)

    constructor(rows: List<View>, startValues: ArrayList<Float>, offset: Float) :
        this(1, offset, rows, startValues)

    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (kind) {
            // The cast binds before the product, so the animated value is cast to Float, then
            // multiplied by offset.
            0 -> (target as SimpleSwipeRefreshLayout).setOffset(offset * (source as ValueAnimator).animatedValue as Float)
            else -> {
                val animators = target as Iterable<*>
                val values = source as ArrayList<*>
                // The fraction is shared by every row, so all rows move together.
                val fraction = animation.animatedFraction
                for ((index, animator) in animators.withIndex()) {
                    // startValues must hold one entry per row in the same order, or indexing
                    // fails.
                    val (view, targetX) = (animator as View) to (values[index] as Number).toFloat()
                    // Moves from the stored start toward offset: start 0, offset 200 at fraction
                    // 0.25 gives 50.
                    view.translationX = targetX + (offset - targetX) * fraction
                }
            }
        }
    }
}
