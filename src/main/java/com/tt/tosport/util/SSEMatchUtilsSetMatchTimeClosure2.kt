/*
 * Builds a match-minute label from the status and the start time of the current half, both in
 * epoch seconds.
 */
package com.tt.tosport.util

internal class SSEMatchUtilsSetMatchTimeClosure2(
    private val statusId: Int,
    private val secondTime: String?,
    private val firstTime: String?
) : () -> String {
    override fun invoke(): String {
        // 状态 4 为下半场，从 45 分钟起算
        val startTime = if (statusId == 4) secondTime else firstTime
        // Without a start time, the label stays 0' or 45'.
        var statusMin = if (statusId == 4) "45" else "0"
        startTime?.let { start ->
            val elapsedMinutes = (System.currentTimeMillis() / 1000 - start.toLong()) / 60
            statusMin = if (statusId == 4) {
                val secondHalfMinutes = elapsedMinutes + 45
                // For example, 50 minutes into the second half gives 95, shown as 90+'. The first
                // half caps at 45+'.
                if (secondHalfMinutes > 90) "90+" else secondHalfMinutes.toString()
            } else {
                if (elapsedMinutes > 45) "45+" else elapsedMinutes.toString()
            }
        }
        return "${statusMin}'"
    }
}
