package app.welberen

import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter

/** Match times of plan legs as shown: the server sends epoch seconds or milliseconds; other text is shown as sent. */
object DateFormats {
    fun formatMatchTime(value: String?, withTime: Boolean, zone: ZoneId): String? {
        if (value.isNullOrBlank()) return null
        // Text that is not a whole number comes back unchanged and untrimmed.
        val number = value.trim().toLongOrNull() ?: return value
        // Below 10^11 the number is seconds (10^11 s is past the year 5000), otherwise milliseconds.
        val instant = if (number < 100_000_000_000L) Instant.ofEpochSecond(number) else Instant.ofEpochMilli(number)
        // Formatted in the given zone, so the same value can show a different day per zone.
        return DateTimeFormatter.ofPattern(if (withTime) "yyyy-MM-dd HH:mm" else "yyyy-MM-dd").withZone(zone).format(instant)
    }
}
