package app.model.text

/** The football match clock: which statuses run it, and how its seconds read. */
object MatchTimeUtils {
    /** First half, half time, second half, extra time, waiting for penalties, penalties. */
    val LIVE_STATUSES = setOf(2, 3, 4, 5, 6, 7)

    /**
     * The clock's seconds now: [base] as of [updatedAt] (epoch seconds or milliseconds), plus the
     * time since while it runs, on the server's clock when [serverTime] and [localTimestamp]
     * give the offset. Null when a running clock has no update time.
     */
    fun computeClock(
        base: Long,
        updatedAt: Long?,
        running: Boolean,
        serverTime: Long?,
        localTimestamp: Long?,
        nowSec: Long,
    ): Long? {
        // A stopped clock returns base as is, even when updatedAt is missing.
        if (!running) return base
        // Zero or negative counts as missing. Values above 100_000_000_000 are milliseconds, e.g.
        // 1_700_000_000_000 becomes 1_700_000_000.
        val since = updatedAt?.takeIf { it > 0 }?.let { if (it > 100_000_000_000L) it / 1000L else it }
            ?: return null
        var now = nowSec
        val server = serverTime?.takeIf { it > 0 }
        val local = localTimestamp?.takeIf { it > 0 }
        // This shifts now onto the server clock, e.g. local 1000 and server 990 take 10 s off now.
        if (server != null && local != null) now -= local - server
        // A negative elapsed time clamps to 0, so the clock never reads below base. For example,
        // base 2700 with 100 s elapsed gives 2800.
        return base + (now - since).coerceAtLeast(0L)
    }

    /** 3300 s reads "55'". */
    fun formatMinutes(seconds: Long): String = "${seconds / 60L}'"

    /** Stoppage after [minutes]: 90 and 130 s read "90+2'". */
    fun formatStoppage(minutes: Int, seconds: Long): String = "$minutes+${(seconds / 60L).coerceAtLeast(1L)}'"
}
