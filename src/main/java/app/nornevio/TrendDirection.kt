package app.nornevio

/** Which way a price moved since the previous load. */
enum class TrendDirection {
    /**
     * There is no "unchanged" value; DaltaVoItem holds a nullable OddsSnapshot instead.
     */
    UP,
    DOWN,
}

/** A price move: the load it was seen in and its direction. */
data class OddsSnapshot(
    val revision: Long,
    val direction: TrendDirection,
)
