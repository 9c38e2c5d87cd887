package app.network

import android.content.Context
import com.tt.tosport.util.DateUtils
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.util.Date
import java.util.Locale

/**
 * The date texts of match rows, headers and messages, under the name the screens import; the
 * work is DateUtils'.
 */
object DateFormatter {
    /** Today's [year, month, day], cached with [todayDate] by the match rows. */
    @Volatile
    var todayComponents: IntArray? = null

    /**
     * Both fields are volatile but set separately, so a reader may see one updated before the
     * other.
     */
    @Volatile
    var todayDate: LocalDate? = null

    /**
     * Each read returns a new instance. SimpleDateFormat is not thread-safe, so separate instances
     * are never shared between threads.
     */
    val defaultFormat: SimpleDateFormat
        get() = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())

    /** [millis] (a null counts as 0) in [pattern], in the device's time zone. */
    fun format(millis: Long?, pattern: String): String = DateUtils.formatTime(millis ?: 0L, pattern)

    /**
     * Same as format(millis, pattern); a null value still formats as 0.
     */
    fun formatDate(millis: Long?, pattern: String): String = format(millis, pattern)

    /**
     * Same as format(millis, pattern).
     */
    fun dataFormat(millis: Long?, pattern: String): String = format(millis, pattern)

    /**
     * applyPattern changes the passed format for later callers too. Millis in seconds are
     * normalised to milliseconds first.
     */
    fun formatMillis(format: SimpleDateFormat, millis: Long, pattern: String): String {
        format.applyPattern(pattern)
        return format.format(Date(DateUtils.normalizeTimestampToMillis(millis)))
    }

    /** A message's time as the message lists show it (weekday, date and time). */
    fun format(context: Context, millis: Long): String = DateUtils.formatMessageListTime(context, millis)

    /**
     * Same as format(context, millis).
     */
    fun formatMessageTime(context: Context, millis: Long): String = DateUtils.formatMessageListTime(context, millis)

    /** A day as a label with weekday and month name; [showYear] forces the year. */
    fun formatDate(year: Int, month: Int, day: Int, context: Context, showYear: Boolean): String =
        DateUtils.parseDisplayName(year, month, day, context, showYear)

    /**
     * This and the three overloads below all give exactly what formatDate(year, month, day, ...)
     * gives.
     */
    fun formatDateLabel(year: Int, month: Int, day: Int, context: Context, showYear: Boolean): String =
        DateUtils.parseDisplayName(year, month, day, context, showYear)

    fun formatDisplayDate(year: Int, month: Int, day: Int, context: Context, showYear: Boolean): String =
        DateUtils.parseDisplayName(year, month, day, context, showYear)

    fun formatMatchDate(year: Int, month: Int, day: Int, context: Context, showYear: Boolean): String =
        DateUtils.parseDisplayName(year, month, day, context, showYear)

    fun dateTransWeekText(year: Int, month: Int, day: Int, context: Context, showYear: Boolean): String =
        DateUtils.parseDisplayName(year, month, day, context, showYear)

    /** A numeric timestamp in seconds or milliseconds as milliseconds, or null when it is none. */
    fun toMillisOrNull(value: Any?): Long? = when (value) {
        // Only null gives null here. Any other non-number is parsed from its toString.
        null -> null
        is Number -> DateUtils.normalizeTimestampToMillis(value.toLong())
        else -> DateUtils.parseTimestampToMillis(value.toString())
    }

    /**
     * Seconds or milliseconds in, milliseconds out, as in toMillisOrNull.
     */
    fun toMillis(value: Long): Long = DateUtils.normalizeTimestampToMillis(value)
}
