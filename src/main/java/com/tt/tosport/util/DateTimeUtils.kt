/*
 * Turns server time values into short display strings. The String overloads parse the fixed
 * "yyyy-MM-dd HH:mm:ss" form and reformat it to month-day, time or both. The Long overload does
 * the same from epoch millis in the system zone. getRelativeTime and formatDate take a millis
 * string and hand back the input unchanged when it is not a number.
 */
package com.tt.tosport.util

import android.content.Context
import com.tt.tosport.R
import java.text.SimpleDateFormat
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Date
import java.util.Locale

object DateTimeUtils {
    private val objFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
    private val dateTimeFormat = SimpleDateFormat("MM-dd HH:mm")
    private val dateFormat = SimpleDateFormat("MM-dd")
    private val timeFormat = SimpleDateFormat("HH:mm")



    fun extractDateTime(obj: String): String? {
        // SimpleDateFormat.parse throws ParseException on text that does not match the pattern, so
        // a bad input surfaces as an exception, not as null.
        return objFormat.parse(obj)?.let { dateTimeFormat.format(it) }
    }
    fun extractDateTime(obj: Long): String? {
        val dateTime = LocalDateTime.ofInstant(
            Instant.ofEpochMilli(obj),
            ZoneId.systemDefault()
        )
        val formatter = DateTimeFormatter.ofPattern("MM-dd HH:mm")
        return dateTime.format(formatter)
    }

    fun extractDate(obj: String): String? {
        return objFormat.parse(obj)?.let { dateFormat.format(it) }
    }

    fun extractTime(obj: String): String? {
        return objFormat.parse(obj)?.let { timeFormat.format(it) }
    }

    /**
     * 相对时间
     */
    fun getRelativeTime(context: Context, timestamp: String?): String {
        if (timestamp.isNullOrEmpty()) return ""
        return try {
            // A non-numeric string throws NumberFormatException here, which the catch turns into
            // returning the original text.
            val createMillis = timestamp.toLong()
            getRelativeTime(context, createMillis)
        } catch (e: Exception) {
            timestamp
        }
    }

    private fun getRelativeTime(context: Context, createMillis: Long): String {
        val currentMillis = System.currentTimeMillis()
        val diffMillis = currentMillis - createMillis

        // 计算时间差
        val minutes = diffMillis / (60 * 1000)
        val hours = diffMillis / (60 * 60 * 1000)
        val days = diffMillis / (24 * 60 * 60 * 1000)
        val weeks = days / 7
        val months = days / 30 // 粗略月份
        val years = days / 365 // 粗略年份

        // Branches are tested in order, so a larger unit is used only once the smaller one reaches
        // its limit. For example, 3 days 2 hours gives minutes 4440, hours 74 and days 3, which
        // lands in the days branch. A future timestamp gives a negative difference and shows as
        // just now.
        return when {
            minutes < 1 -> context.getString(R.string.str_just_now)

            minutes < 60 -> context.getString(R.string.str_minutes_ago, minutes)

            hours < 24 -> context.getString(R.string.str_hours_ago, hours)

            days < 7 -> context.getString(R.string.str_days_ago, days)

            // Covers days 7 to 29, so weeks is 1 to 4.
            days < 30 -> context.getString(R.string.str_weeks_ago, weeks)

            days < 365 -> context.getString(R.string.str_months_ago, months)

            else -> context.getString(R.string.str_years_ago, years)

        }
    }

    /**
     * 完整日期时间
     */
    fun formatDate(timestamp: String?): String {
        if (timestamp.isNullOrEmpty()) return ""
        return try {
            val createMillis = timestamp.toLong()
            formatDate(createMillis)
        } catch (e: Exception) {
            timestamp
        }
    }

    private fun formatDate(millis: Long): String {
        val sdf = SimpleDateFormat("yyyy/M/d HH:mm", Locale.getDefault())
        return sdf.format(Date(millis))
    }


}
