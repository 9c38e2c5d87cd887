/*
 * Once the animation it listens to ends, stores the fixed offset it was built with into the
 * refresh layout's offsetValue.
 */
package app.layout

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import com.tt.tosport.component.SimpleSwipeRefreshLayout

class FinalOffsetListener(
    private val layout: SimpleSwipeRefreshLayout,
    private val offset: Float
) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        layout.offsetValue = offset
    }
}
