/*
 * Runs one of three deferred UI jobs chosen by kind, casting the untyped fields first, second and
 * third to what that kind expects. Kinds 0 and 1 place a floating TextView inside a FrameLayout by
 * turning stored x_ratio/y_ratio values into pixels within the room the button leaves free, so
 * both need views that are already laid out. Kind 2 shows new text without its arrow marks and
 * flashes its color and background. Its animators are registered on an OddsBlinkJob and share one
 * stop action, whose counter holds how many animators still have to end.
 */
package app.debugtools

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.content.Context
import android.content.SharedPreferences
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.network.AnimatorEndAdapter
import app.network.BlinkStopAction
import app.network.MultiAnimatorUpdateListener
import app.network.OddsBlinkJob
import app.network.OddsBlinkListener
import app.network.OddsViewHelper
import app.network.isActive
import kotlin.jvm.internal.Ref

/**
 * 按 kind 分派的 Runnable；first / second / third 的含义随 kind 而定
 */
class DispatchRunnable : Runnable {
    /**
     * Selects the branch in run(); values other than 0, 1 and 2 make run() do nothing.
     */
    val kind: Int
    val first: Any?
    val second: Any?
    val third: Any?

    constructor(first: Any?, textView: TextView, third: Any?, kind: Int) {
        this.kind = kind
        this.first = first
        this.second = textView
        this.third = third
    }

    constructor(second: Any?, first: Any?, third: Any?, kind: Int) {
        this.kind = kind
        this.second = second
        this.first = first
        this.third = third
    }

    override fun run() {
        when (kind) {
            // kind 0: 恢复 API 请求监控浮动按钮的位置
            0 -> {
                val floatingBtn = second as TextView
                val root = first as FrameLayout
                val activity = third as FragmentActivity
                // TextView 已从父容器移除时不再定位
                if (floatingBtn.parent == null) return
                // A view that is not laid out yet reports 0 here; the clamps below keep both
                // limits at zero or more.
                val btnW = floatingBtn.width
                val btnH = floatingBtn.height
                val rootW = root.width
                val rootH = root.height

                // 计算合法最大坐标（防止负数）
                val maxX = (rootW - btnW).coerceAtLeast(0)
                val maxY = (rootH - btnH).coerceAtLeast(0)

                val prefs = activity.getSharedPreferences("api_request_monitor", Context.MODE_PRIVATE)

                // 默认位置：距右边 12dp、距底边 96dp
                val defaultX = ((maxX - (12 * activity.resources.displayMetrics.density).toInt()).coerceAtLeast(0)).toFloat()
                val defaultY = ((maxY - (96 * activity.resources.displayMetrics.density).toInt()).coerceAtLeast(0)).toFloat()

                // 从 SharedPreferences 恢复拖拽比例；若无将使用上面计算的默认位置
                val finalX = if (prefs.contains("x_ratio")) {
                    val xRatio = prefs.getFloat("x_ratio", 1f)
                    (xRatio * maxX).coerceAtMost(maxX.toFloat())
                } else {
                    defaultX
                }
                floatingBtn.x = finalX
                val finalY = if (prefs.contains("y_ratio")) {
                    val yRatio = prefs.getFloat("y_ratio", 1f)
                    (yRatio * maxY).coerceAtMost(maxY.toFloat())
                } else {
                    defaultY
                }
                floatingBtn.y = finalY
            }
            // kind 1: 按保存的比例定位浮动按钮
            1 -> {
                val root = first as FrameLayout
                val view = second as TextView
                val rootW = root.width
                val rootH = root.height
                val buttonW = view.width
                val buttonH = view.height
                val maxX = (rootW - buttonW).coerceAtLeast(0)
                val maxY = (rootH - buttonH).coerceAtLeast(0)
                // third must be SharedPreferences here; its keys match those
                // DraggableTouchListener writes for a non-zero kind.
                val sp = third as SharedPreferences
                // Unlike kind 0 there is no computed default: a missing x_ratio counts as 1 (right
                // edge) and a missing y_ratio as 0 (top edge).
                val x_ratio = sp.getFloat("x_ratio", 1f)
                view.x = (x_ratio * maxX).coerceAtMost(maxX.toFloat())
                val y_ratio = sp.getFloat("y_ratio", 0f)
                view.y = (y_ratio * maxY).coerceAtMost(maxY.toFloat())
            }
            // kind 2: 文本变化闪烁（⬆ / ⬇ 决定闪烁颜色）
            2 -> {
                val job = first as OddsBlinkJob
                val textView = second as TextView
                val newText = third as CharSequence
                // job 已停用时跳过本次闪烁
                if (!job.isActive) return
                if (!job.isActive) return
                // Strip arrow characters from the display text
                val strippedText = newText.toString().replace("⬆", "").replace("⬇", "")
                // If the text holds both arrows, the up color wins.
                val isUp = newText.contains("⬆")
                val isDown = newText.contains("⬇")
                val normalColor = if (isUp) OddsViewHelper.colorUp else if (isDown) OddsViewHelper.colorDown else OddsViewHelper.colorNeutral

                // Set stripped text and flash color
                textView.setText(strippedText)
                textView.setTextColor(normalColor)

                // Animate text color back to neutral
                val colorAnimator = ValueAnimator.ofObject(ArgbEvaluator(), normalColor, OddsViewHelper.colorNeutral)
                colorAnimator.duration = 2000L
                colorAnimator.addUpdateListener(MultiAnimatorUpdateListener(0, job, textView))
                // Animators are registered on the job only while it is active, yet they are still
                // started below.
                if (job.isActive) job.animators.add(colorAnimator)

                val background = textView.background
                // mutate() gives this view its own drawable state, so the alpha fade does not
                // change other views sharing the same background resource.
                val backgroundDrawable = background?.mutate()
                // 待结束的动画数量
                val stopCounter = Ref.IntRef()
                // Each animator gets an end callback that shares stopAction, so the counter starts
                // at 2 when the background fade also runs and at 1 otherwise.
                stopCounter.element = if (backgroundDrawable != null) 2 else 1

                // Add color animator end callback
                val stopAction = BlinkStopAction(job, stopCounter, textView)
                colorAnimator.addListener(AnimatorEndAdapter(stopAction, 0))

                if (backgroundDrawable != null) {
                    textView.background = backgroundDrawable

                    // Fade the background alpha from 255 to 0
                    val fadeAnimator = ValueAnimator.ofInt(255, 0)
                    fadeAnimator.duration = 2000L
                    fadeAnimator.addUpdateListener(OddsBlinkListener(job, backgroundDrawable, textView))

                    // Add alpha animator end callback
                    fadeAnimator.addListener(AnimatorEndAdapter(stopAction, 1))
                    if (job.isActive) job.animators.add(fadeAnimator)
                    // The fade starts before the color animation, and both run for 2000 ms.
                    fadeAnimator.start()
                }
                colorAnimator.start()
            }
        }
    }
}
