package app.model.text

/** A single plain-text segment rendered with a [StatusTone]. */
data class Text(
    val value: Segment,
    val tone: StatusTone
) : StatusText
