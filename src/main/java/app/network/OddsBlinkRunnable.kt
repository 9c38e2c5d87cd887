/*
 * Blinks an odds TextView by reposting itself on the job's host view, switching between two texts
 * on each tick. Each posted runnable goes into the job's listener list, so a stop action can
 * remove it before it runs. Once the ticks end, it settles on onText and posts a DispatchRunnable
 * five seconds later.
 */
package app.network

import android.widget.TextView
import app.debugtools.DispatchRunnable
import kotlin.jvm.internal.Ref

class OddsBlinkRunnable(
    private val blinkState: OddsBlinkJob,
    private val tick: Ref.IntRef,
    private val onText: CharSequence,
    private val offText: String,
    private val textView: TextView
) : Runnable {
    override fun run() {
        if (!blinkState.isActive()) return

        // Even ticks show onText and odd ticks show offText; for example, tick 3 shows offText.
        val shouldBlinkOn = tick.element % 2 == 0
        textView.text = if (shouldBlinkOn) onText else offText

        val currentTick = tick.element
        val hostView = blinkState.textView
        val listeners = blinkState.listeners

        if (currentTick < 4){
            // Ticks 0 to 3 wait 1000, 500, 200 and 1000 ms before the next run, so the fifth run,
            // at tick 4, ends the blink.
            val delayMillis = when (currentTick) {
                0 -> 1000L
                1 -> 500L
                2 -> 200L
                3 -> 1000L
                else -> 10L
            }

            // 安全地拖延下一次运行（同时用 blinkState.isActive() 守护）
            if (blinkState.isActive()) {
                listeners.add(this@OddsBlinkRunnable)
                hostView.postDelayed(this@OddsBlinkRunnable, delayMillis)
            }

            // The increment happens after posting, because the next run happens later and reads
            // the new value.
            tick.element++
            return
        }

        // 闪烁结束：显示最终文本，并在 5 秒后执行收尾任务
        textView.text = onText
        val finishRunnable = DispatchRunnable(blinkState, textView, onText, 2)
        if (blinkState.isActive()) {
            listeners.add(finishRunnable)
            hostView.postDelayed(finishRunnable, 5000L)
        }
    }
}
