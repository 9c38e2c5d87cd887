/*
 * Value-animator update listener whose sourceTag decides how visual and task are read. For 0 they
 * are an OddsBlinkJob and a TextView; for any other value they are a nullable Drawable and a
 * TextView.
 */
package app.network

import android.animation.ValueAnimator
import android.graphics.drawable.Drawable
import android.widget.TextView

/**
 * 按 [sourceTag] 分派的多用途动画监听器：
 *  - 0：闪烁任务仍有效时，把动画值写成 textView 的文字颜色；
 *  - 其他：把动画值写成背景 drawable 的 alpha 并设为 textView 背景。
 */
internal class MultiAnimatorUpdateListener(
    val sourceTag: Int,
    val visual: Any?,
    val task: Any?
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (sourceTag) {
            0 -> {
                val job = visual as OddsBlinkJob
                val textView = task as TextView
                // Colour writes stop once the job is cancelled or is no longer the text view's
                // current blink job.
                if (job.shouldWriteOdds()) {
                    textView.setTextColor(animation.animatedValue as Int)
                }
            }
            else -> {
                val textView = task as TextView
                val value = animation.animatedValue as Int
                // A null drawable clears the text view's background.
                val drawable = visual as Drawable?
                drawable?.alpha = value
                textView.background = drawable
            }
        }
    }
}
