package app.debugtools

/**
 * One SSE event captured for the debug log viewer.
 */
data class SseLogEntry(
    val id: Long,
    val timeMs: Long,
    val matchId: String?,
    val type: String?,
    val message: String,
    val count: Int
)
