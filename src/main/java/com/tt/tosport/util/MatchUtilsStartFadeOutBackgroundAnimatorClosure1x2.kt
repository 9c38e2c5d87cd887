/*
 * Animator listener that finishes a background fade by making the text view transparent and
 * writing -3 into its tag_bet_bg_res tag.
 */
package com.tt.tosport.util

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.widget.TextView
import com.tt.tosport.R

class MatchUtilsStartFadeOutBackgroundAnimatorClosure1x2(
    private val textView: TextView
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        textView.setBackgroundColor(android.graphics.Color.TRANSPARENT)
        textView.setTag(R.id.tag_bet_bg_res, -3) // 明确重置为 -3
    }
}
