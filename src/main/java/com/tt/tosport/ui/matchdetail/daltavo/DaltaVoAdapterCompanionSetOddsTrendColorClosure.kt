/*
 * Acts as the end listener of a highlight animation on a TextView. When the highlight ends, the
 * text is set to trendColor. Five seconds later the optional up and down arrow images are hidden,
 * and two 2000 ms animations start together. One blends the text colour from trendColor back to
 * baseColor, and the other fades the background drawable's alpha from 255 to 0. Each fade's end
 * listener then sets the final state outright: baseColor text and a transparent background.
 */
package com.tt.tosport.ui.matchdetail.daltavo

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView

class DaltaVoAdapterCompanionSetOddsTrendColorClosure internal constructor(
    private val textView: TextView,
    private val trendColor: Int,
    private val ivUp: ImageView?,
    private val ivDown: ImageView?,
    private val baseColor: Int
) :
    AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        // 在 5 秒后执行第二个动画
        textView.setTextColor(trendColor)
        // postDelayed queues the block on the TextView's handler, so the fades start on the UI
        // thread; a null arrow is skipped.
        textView.postDelayed({
            ivUp?.visibility = View.GONE
            ivDown?.visibility = View.GONE
            // 文字颜色逐渐恢复
            val fadeOutAnimation = ValueAnimator.ofObject(
                ArgbEvaluator(), trendColor, baseColor
            ).apply {
                duration = 2000
                addUpdateListener { animator -> textView.setTextColor(animator.animatedValue as Int) }
            }
            fadeOutAnimation.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    textView.setTextColor(baseColor)
                    ivUp?.visibility = View.GONE
                    ivDown?.visibility = View.GONE
                }
            })

            // 背景高亮的逐渐淡出
            val backgroundColorDrawable = textView.background?.mutate()
            // Because the drawable was mutated first, the alpha steps do not change other views
            // that share its state.
            val backgroundFadeOutAnimation = ValueAnimator.ofInt(255, 0).apply {
                duration = 2000
                addUpdateListener { animator ->
                    backgroundColorDrawable?.alpha = animator.animatedValue as Int
                    textView.background = backgroundColorDrawable
                }
            }
            backgroundFadeOutAnimation.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // This swaps in a plain transparent colour, so the original background
                    // drawable is not put back.
                    textView.setBackgroundColor(Color.TRANSPARENT)
                }
            })

            fadeOutAnimation.start()
            backgroundFadeOutAnimation.start()
        }, 5_000)
    }
}
