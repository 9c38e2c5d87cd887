/*
 * Turns epoch times into display strings using the device's default zone and locale. Outputs are
 * fixed "MM-dd HH:mm" text, "yyyy/MM/dd HH:mm" text from a seconds string, or a localized relative
 * age taken from string resources.
 */
package app.network

import android.content.Context
import com.tt.tosport.R
import java.text.SimpleDateFormat
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Date
import java.util.Locale

object TimeFormatter {
    /**
     * Treats timeMs as epoch milliseconds in the system default zone.
     */
    fun formatDateTime(timeMs: Long): String? {
        val dateTime = LocalDateTime.ofInstant(
            Instant.ofEpochMilli(timeMs),
            ZoneId.systemDefault()
        )
        val formatter = DateTimeFormatter.ofPattern("MM-dd HH:mm")
        return formatter?.let { dateTime.format(it) }
    }

    val UNSET = 0

    // 创建可重用的 SimpleDateFormat 实例
    private val dateFormatFull = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
    private val dateFormatTime = SimpleDateFormat("MM-dd HH:mm", Locale.getDefault())
    private val dateFormatDate = SimpleDateFormat("MM-dd", Locale.getDefault())
    private val dateFormatHourMinute = SimpleDateFormat("HH:mm", Locale.getDefault())

    /**
     * 将时间戳转换为年月日时分格式（yyyy/MM/dd HH:mm）
     * @param timestamp 时间戳字符串（秒级时间戳，如 "1703578200"）
     * @return 格式化后的时间字符串，如果输入为空或无效则返回空字符串
     */
    fun formatTimestamp(timestamp: String?): String {
        if (timestamp.isNullOrBlank()) return ""
        
        // Creates a new SimpleDateFormat on each call. For example, "1703578200" becomes
        // 1703578200000 ms. Non-numeric text fails in toLong, and the method returns an empty
        // string.
        return try {
            // 将字符串时间戳转换为 Long，然后乘以 1000 转换为毫秒时间戳
            val timeMillis = timestamp.toLong() * 1000
            val dateFormat = SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.getDefault())
            dateFormat.format(Date(timeMillis))
        } catch (e: Exception) {
            ""
        }
    }


    /** 将时间戳格式化为“相对时间” */
    fun formatRelativeTime(context: Context, timeMs: Long): String {
        val now = System.currentTimeMillis()
        val diff = now - timeMs


        // Each unit uses truncating division, and the first matching bucket wins. A 90-minute gap
        // gives minutes 90 and hours 1, so the hours text shows 1. A 10-day gap gives weeks 1, and
        // 45 days gives months 1. A future timeMs makes diff negative and falls into the just-now
        // case.
        val minutes = diff / (1000 * 60)
        val hours = diff / (1000 * 60 * 60)
        val days = diff / (1000 * 60 * 60 * 24)
        val weeks = days / 7
        val months = days / 30
        val years = days / 365


        return when {
            minutes < 1 -> context.getString(R.string.str_just_now)
            minutes < 60 -> context.getString(R.string.str_minutes_ago,minutes)
            hours < 24 -> context.getString(R.string.str_hours_ago,hours)
            days < 7 -> context.getString(R.string.str_days_ago,days)
            days < 30 -> context.getString(R.string.str_weeks_ago,weeks)
            days < 365 -> context.getString(R.string.str_months_ago,months)
            else -> context.getString(R.string.str_years_ago,years)
        }
    }
}
