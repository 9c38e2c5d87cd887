package app.debugtools

/**
 * One SSE event captured for the debug log viewer.
 */
data class SseLogEntry(
    val id: Long,
    val timeMs: Long,
    val matchId: String,
    val type: String?,
    val message: String,
    val count: Int = 1
) {
    /** One line for the copied log: the match and the start of the message. */
    val summary: String
        get() = listOfNotNull(matchId.takeIf { it.isNotBlank() }, message.lineSequence().firstOrNull()?.take(80))
            .joinToString(" ")

    /** The whole message, as the copied log shows it under the summary. */
    val formatted: String get() = message
}
