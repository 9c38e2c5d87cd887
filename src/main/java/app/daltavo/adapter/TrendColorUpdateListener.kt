/*
 * Copies each animated colour frame onto a TextView. Mode 0, which setOddsTrendColor passes, goes
 * through OddsFormatter.updateTrendColor, and any other mode sets the colour directly.
 */
package app.daltavo.adapter

import android.animation.ValueAnimator
import android.widget.TextView

class TrendColorUpdateListener(
val textView: TextView,
val mode: Int)
 : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        when (mode) {
            0 -> OddsFormatter.updateTrendColor(textView, animator)
            else -> {
                textView.setTextColor(animator.getAnimatedValue() as Int)
            }
        }
    }
}
