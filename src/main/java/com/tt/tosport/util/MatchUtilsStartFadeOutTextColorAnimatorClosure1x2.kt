/*
 * Animator listener that, when the animation ends, sets the text colour to MatchUtils.defColor,
 * whatever colour the animation left.
 */
package com.tt.tosport.util

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.widget.TextView

class MatchUtilsStartFadeOutTextColorAnimatorClosure1x2(
    private val textView: TextView
) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        textView.setTextColor(MatchUtils.defColor)
    }
}
