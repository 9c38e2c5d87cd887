/*
 * Blinks a text view by alternating the full text with a copy stripped of ⬆ and ⬇, driven by the
 * shared counter and reposted through the job. When the count reaches totalBlinks, the runnable
 * restores the text and schedules MatchUtils.startFadeOut after 5000.
 */
package com.tt.tosport.util

import android.widget.TextView
import java.util.concurrent.atomic.AtomicReference

internal class MatchUtilsStartBlinkingThenChangeBlinkRunnableClosure(
    private val blinkCount: AtomicReference<Int?>,
    private val currentChar: CharSequence,
    private val textView: TextView,
    private val totalBlinks: Int,
    private val job: MatchUtils.OddsBlinkJob
) : Runnable {
    override fun run() {
        // Even counts show the arrows and odd counts hide them, so count 0 shows currentChar.
        val newValue = if (blinkCount.get()!! % 2 == 0) {
            currentChar
        } else {
            currentChar.toString().replace("⬆", "").replace("⬇", "")
        }
        textView.text = newValue
        if (blinkCount.get()!! < totalBlinks) {
            // The delay uses the count before it is incremented: counts 0 to 3 wait 1000, 500, 200
            // and 1000, and later counts wait 10.
            job.postDelayed(this, getInterval(blinkCount.get()!!))
            blinkCount.set(blinkCount.get()!! + 1)
        } else {
            // 闪烁结束后设为原始值
            textView.text = currentChar
            job.postDelayed({
                MatchUtils.startFadeOut(textView, currentChar, job)
            }, 5000)
        }
    }

    private fun getInterval(time: Int) = when (time) {
        0 -> 1000L
        1 -> 500L
        2 -> 200L
        3 -> 1000L
        else -> 10L
    }
}
