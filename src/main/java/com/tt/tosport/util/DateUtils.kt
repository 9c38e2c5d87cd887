/*
 * Converts server timestamps of varying precision to epoch milliseconds and formats them for chat
 * lists, message bubbles and date labels. Numbers are scaled to millis by their digit count in
 * normalizeDigitsToMillis, reached from parseTimestampToMillis for strings and
 * normalizeTimestampToMillis for numbers. Formatting uses SimpleDateFormat instances cached per
 * thread and keyed by pattern and locale, so no instance is shared between threads. Weekday and
 * month names come from string resources.
 */
package com.tt.tosport.util

import app.network.AppConfig
import android.content.Context
import com.tt.tosport.R
import java.text.SimpleDateFormat
import java.time.DayOfWeek
import java.time.Instant
import java.time.LocalDate
import java.time.Year
import java.time.ZoneId
import java.util.Date
import java.util.HashMap
import java.util.Locale

object DateUtils {

    // 每个线程都有自己的 pattern 缓存
    private val dateFormatPool = object : ThreadLocal<MutableMap<String, SimpleDateFormat>>() {
        override fun initialValue() = HashMap<String, SimpleDateFormat>()
    }

    private fun getSharedDateFormat(pattern: String, locale: Locale): SimpleDateFormat {
        val cache = dateFormatPool.get()!!
        // The key joins pattern and locale tag, e.g. "yyyy/M/d HH:mm|zh-CN", so one pattern in two
        // locales gets two formatters.
        val key = "$pattern|${locale.toLanguageTag()}"
        return cache.getOrPut(key) { SimpleDateFormat(pattern, locale) }
    }

    @Volatile
    private var cachedToday: IntArray? = null

    @Volatile
    private var cachedTodayDate: LocalDate? = null

    /**
     * Returns the same array instance for as long as the date is unchanged, so callers must not
     * modify it. A new array is built on the first call after the date changes.
     */
    fun getTodayYmd(): IntArray {
        val now = LocalDate.now()

        val cached = cachedToday
        if (cached != null && cachedTodayDate == now) {
            return cached
        }

        val ymd = intArrayOf(now.year, now.monthValue, now.dayOfMonth)
        cachedToday = ymd
        cachedTodayDate = now
        return ymd
    }


    /**
     * @param time 毫秒时间戳 / Date 类型
     * @param pattern 格式，比如 "yyyy-MM-dd HH:mm:ss"
     * @param locale 默认中文简体
     */
    fun formatTime(time: Any?, pattern: String?, locale: Locale = Locale.CHINA): String {
        if (time == null || pattern.isNullOrEmpty()) return ""

        val sdf: SimpleDateFormat = getSharedDateFormat(pattern, locale)

        // Long and Int values are scaled by digit count, e.g. a 10-digit seconds value times 1000,
        // while a Date is used as is. Any other type, such as a String, yields "".
        val date = when (time) {
            is Long -> normalizeTimestampToMillis(time)
            is Int -> normalizeTimestampToMillis(time.toLong())
            is Date -> time.time
            else -> return ""
        }

        return sdf.format(Date(date))
    }

    /** 数字时间戳（秒/毫秒/微秒等）→ 毫秒；无法解析返回 null */
    fun parseTimestampToMillis(raw: String?): Long? {
        val timeStr = raw?.trim()?.takeIf { it.isNotBlank() } ?: return null
        // Only plain digits pass, so a sign, decimal point or spaces inside are rejected. More
        // than 19 digits overflows toLongOrNull and returns null.
        if (!timeStr.all { it.isDigit() }) return null
        val raw10 = timeStr.toLongOrNull() ?: return null
        return normalizeDigitsToMillis(raw10, timeStr.length)
    }

    /** 依次尝试：数字戳、Instant、多种 yyyy-MM-dd* 模式 */
    fun parseServerDateTimeToMillis(raw: String?): Long? {
        val timeStr = raw?.trim()?.takeIf { it.isNotBlank() } ?: return null
        // A zero result such as from "0" is not accepted here and falls through to the other
        // parsers.
        parseTimestampToMillis(timeStr)?.takeIf { it > 0L }?.let { return it }
        val fromInstant = runCatching { Instant.parse(timeStr).toEpochMilli() }.getOrNull()
        if (fromInstant != null && fromInstant > 0L) return fromInstant
        // In the last two patterns 'Z' is quoted, so it is matched as a literal letter and the
        // time is read in the formatter's default zone.
        for (rawPattern in listOf(
            "yyyy-MM-dd HH:mm:ss",
            "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
            "yyyy-MM-dd'T'HH:mm:ss'Z'",
        )) {
            val ms = runCatching {
                getSharedDateFormat(rawPattern, Locale.US).parse(timeStr)?.time
            }.getOrNull()
            if (ms != null && ms > 0L) return ms
        }
        return null
    }

    /** 按位数把时间戳归一到毫秒；非正数原样返回 */
    fun normalizeTimestampToMillis(time: Long): Long {
        if (time <= 0L) return time
        val digits = time.toString().length
        return normalizeDigitsToMillis(time, digits)
    }

    /** 按位数/量级归一到毫秒 */
    private fun normalizeDigitsToMillis(t: Long, digitCount: Int): Long {
        // 10 位：秒
        if (digitCount == 10) return t * 1000

        // 13 位：毫秒
        if (digitCount == 13) return t

        // 16 位：微秒
        if (digitCount == 16) return t / 1000

        // 短于毫秒级的秒戳：1～9 位（不含 10 位，已由上条处理）
        if (digitCount in 1..9) return t * 1000

        // 11～12 位：按秒扩成毫秒
        if (digitCount in 11..12) return t * 1000

        // 量级兜底：像秒就乘 1000，带 16 位仍偏大再除 1000
        if (t in 1_000_000_000L..9_999_999_999L) return t * 1000   // 秒級
        // Only digit counts of 14, 15 or 17 and up reach here. Values above 99,999,999,999,999 are
        // divided by 1000, so a 17-digit value becomes 14 digits.
        if (t > 99_999_999_999_999L) return t / 1000               // 微秒

        // A 14-digit value comes back unchanged.
        return t
    }

    /** 等同 [normalizeTimestampToMillis] */
    private fun normalizeToMillis(time: Long): Long = normalizeTimestampToMillis(time)

    /** 直接按 pattern 格式化毫秒时间戳 */
    fun formatTimeHmMm(time: Long, pattern: String?): String {
        if (pattern.isNullOrEmpty()) return ""
        val sdf = getSharedDateFormat(pattern, Locale.getDefault())
        return sdf.format(Date(time))
    }

    /**
     * 聊天列表/会话列表展示：`周一 , 2026/6/1 21:10`
     * @param millis 毫秒时间戳
     */
    fun formatMessageListTime(context: Context, millis: Long): String {
        if (millis <= 0L) return ""
        val ms = normalizeToMillis(millis)
        val localDate = Instant.ofEpochMilli(ms).atZone(ZoneId.systemDefault()).toLocalDate()
        val wd = weekDayShort(context, localDate.dayOfWeek.value)
        // The weekday comes from the system zone, and the date text is normalized again inside
        // formatMessageDateTime and formatTime.
        val detail = formatMessageDateTime(millis)
        return "$wd , $detail"
    }

    /**
     * 聊天消息气泡下方：`2026/6/1 21:10`
     */
    fun formatMessageDetailTime(millis: Long): String {
        if (millis <= 0L) return ""
        return formatMessageDateTime(millis)
    }

    private fun formatMessageDateTime(millis: Long): String {
        val normalized = normalizeTimestampToMillis(millis)
        return formatTime(normalized, "yyyy/M/d HH:mm")
    }

    /**
     * Takes ISO day numbers, Monday 1 to Sunday 7. Any value not matched above, including 7, maps
     * to Sunday.
     */
    private fun weekDayShort(context: Context, dayOfWeekValue: Int): String {
        return when (dayOfWeekValue) {
            DayOfWeek.MONDAY.value -> context.getString(R.string.str_mon)
            DayOfWeek.TUESDAY.value -> context.getString(R.string.str_tue)
            DayOfWeek.WEDNESDAY.value -> context.getString(R.string.str_wed)
            DayOfWeek.THURSDAY.value -> context.getString(R.string.str_thu)
            DayOfWeek.FRIDAY.value -> context.getString(R.string.str_fri)
            DayOfWeek.SATURDAY.value -> context.getString(R.string.str_sat)
            else -> context.getString(R.string.str_sun)
        }
    }
    /**
     * Builds "weekday, month day", appending ", year" when the year differs from the current one
     * or mustShowYear is set. The month is 1-based, and LocalDate.of throws DateTimeException for
     * an impossible date such as month 2, day 30.
     */
    fun parseDisplayName(
        year: Int,
        month: Int,
        dayOfMonth: Int,
        context: Context,
        mustShowYear: Boolean = false,
    ): String {

        // 現在今年

        val currentYear = Year.now().value

        // 選到日期

        val date = LocalDate.of(year, month, dayOfMonth)


        // 星期

        val week = weekDayShort(context, date.dayOfWeek.value)


        // 月份

        val monthEn = when (date.month.value) {

            1 -> context.getString(R.string.str_jan)
            2 -> context.getString(R.string.str_feb)
            3 -> context.getString(R.string.str_mar)
            4 -> context.getString(R.string.str_apr)
            5 -> context.getString(R.string.str_may)
            6 -> context.getString(R.string.str_jun)
            7 -> context.getString(R.string.str_jul)
            8 -> context.getString(R.string.str_aug)
            9 -> context.getString(R.string.str_sep)
            10 -> context.getString(R.string.str_oct)
            11 -> context.getString(R.string.str_nov)
            else -> context.getString(R.string.str_dec)

        }


        // 日

        val dayText = if (AppConfig.defaultLanguage == AppConfig.lang[6] || AppConfig.defaultLanguage == AppConfig.lang[7]) {
            // The day suffix is added only when the default language equals entry 6 or 7 of
            // AppConfig.lang. Otherwise dayText stays empty.
            context.getString(R.string.str_day)
        } else{
            ""
        }


        // 年份

        return if (currentYear == year && !mustShowYear) {

            "$week, $monthEn ${date.dayOfMonth}$dayText"

        } else {

            "$week, $monthEn ${date.dayOfMonth}$dayText, $year"

        }

    }
}
