/*
 * On every frame, sets the refresh layout's offset to startOffset plus scale times the captured
 * animator's Float value.
 */
package app.layout

import android.animation.ValueAnimator
import com.tt.tosport.component.SimpleSwipeRefreshLayout

class OffsetAnimatorListener(
    private val layout: SimpleSwipeRefreshLayout,
    private val startOffset: Int,
    private val scale: Float,
    private val animator: ValueAnimator
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        // For example, startOffset 100, scale -100 and value 0.5 give an offset of 50.
        layout.setOffset(startOffset + scale * (animator.animatedValue as Float))
    }
}
