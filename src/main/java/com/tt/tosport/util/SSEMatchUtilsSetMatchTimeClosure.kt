/*
 * Turns a start time in epoch seconds into an elapsed-minutes label such as 12', and colors the
 * TextView as a side effect.
 */
package com.tt.tosport.util

import android.widget.TextView

internal class SSEMatchUtilsSetMatchTimeClosure(
    private val time: Long,
    private val textView: TextView
) : () -> String {
    override fun invoke(): String {
        // A start 30 seconds ago gives 0 minutes, which is shown as 1'.
        val startMillis = time * 1000L
        // 至少显示 1 分钟
        val elapsedMinutes = ((System.currentTimeMillis() - startMillis) / (1000L * 60L))
            .let { if (it < 1L) 1L else it }
        textView.setTextColor(textView.context.getColor(com.tt.tosport.R.color.colorMain))
        return "${elapsedMinutes}'"
    }
}
