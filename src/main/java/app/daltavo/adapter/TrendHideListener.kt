/*
 * When an animation ends, sets the TextView to the given colour and hides both trend arrows,
 * skipping any arrow that is null.
 */
package app.daltavo.adapter

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.widget.ImageView
import android.widget.TextView

class TrendHideListener(
val textView: TextView,
val color: Int,
val upArrow: ImageView?,
val downArrow: ImageView?)
 : AnimatorListenerAdapter(
) {
    override fun onAnimationEnd(animation: Animator) {
        textView.setTextColor(color)
        upArrow?.setVisibility(View.GONE)
        downArrow?.setVisibility(View.GONE)
    }
}
