/*
 * Animator listener that fades a blink background by writing the animated Int into the drawable's
 * alpha while its OddsBlinkJob is still the current one.
 */
package app.network

import android.animation.ValueAnimator
import android.graphics.drawable.Drawable
import android.widget.TextView

/**
 * 赔率闪烁的背景 alpha 监听器：任务仍有效时，把动画值写入 drawable 的 alpha 并重绘 textView。
 */
internal class OddsBlinkListener(
    val blinkJob: OddsBlinkJob,
    val drawable: Drawable,
    val textView: TextView,
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        if (!blinkJob.shouldWriteOdds()) {
            return
        }
        val value = animation.animatedValue as Int
        drawable.alpha = value
        // Invalidate so the view repaints with the new alpha.
        textView.invalidate()
    }
}
