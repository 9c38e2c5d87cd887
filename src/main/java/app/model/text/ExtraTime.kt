package app.model.text

/**
 * A live phase with an optional time text appended after it.
 *
 * @param phase live-phase label.
 * @param timeText the time string appended after the phase; null when there is none.
 */
data class ExtraTime(
    val phase: Segment,
    val timeText: String?
) : StatusText
