/*
 * When the flash ends, fixes the text on the trend colour. After five seconds it posts an
 * OddsFlashRunnable, given both colours and both arrows, through the TextView.
 */
package app.daltavo.adapter

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.widget.ImageView
import android.widget.TextView

class TrendFlashListener(
val color: Int,
val otherColor: Int,
val upArrow: ImageView?,
val downArrow: ImageView?,
val textView: TextView)
 : AnimatorListenerAdapter(
) {
    override fun onAnimationEnd(animation: Animator) {
        textView.setTextColor(color)
        // keep the trend colour for a while before fading back
        textView.postDelayed(OddsFlashRunnable(color, otherColor, upArrow, downArrow, textView), 5000L)
    }
}
