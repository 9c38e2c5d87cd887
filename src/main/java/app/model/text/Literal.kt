package app.model.text

/** A fixed string segment. */
data class Literal(val value: String) : Segment
