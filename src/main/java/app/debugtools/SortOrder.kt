package app.debugtools

/** The request log's order: newest first, or slowest first. */
enum class SortOrder {
    /**
     * NEWEST is declared first, so its ordinal is 0.
     */
    NEWEST,
    SLOWEST
}
