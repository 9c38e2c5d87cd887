/*
 * Counts down the animations sharing one blink job; the call that brings the shared counter to
 * zero cancels the job's posted runnables, clears its lists, detaches the job tag and restores the
 * odds text.
 */
package app.network

import android.widget.TextView
import com.tt.tosport.R
import kotlin.jvm.internal.Ref

/**
 * 计数归零时停止闪烁，清理已投递的任务并回显赔率值。
 */
class BlinkStopAction(
    private val blinkState: OddsBlinkJob,
    private val counter: Ref.IntRef,
    private val view: TextView
) : Function0<Unit> {
    override fun invoke() {
        if (!blinkState.isActive()) return
        // The counter is shared by several callers, e.g. one starting at 2 cleans up only on the
        // second call.
        counter.element -= 1
        if (counter.element == 0) {
            if (!blinkState.isActive()) return
            if (!blinkState.cancelled) {
                blinkState.cancelled = true
                val i = blinkState.listeners.iterator()
                while (i.hasNext()) {
                    val o = i.next()
                    blinkState.textView.removeCallbacks(o)
                }
                blinkState.listeners.clear()
                blinkState.animators.clear()
            }
            // 清理 tag
            if (view.getTag(R.id.tag_odds_blink_job) === blinkState) {
                view.setTag(R.id.tag_odds_blink_job, null)
            }
            // 回显真实赔率文本
            app.network.OddsViewHelper.setOddsText(view, blinkState.label)
        }
    }
}
