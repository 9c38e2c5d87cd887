package app.nornevio

/** What the guess tab asks the markets of: one match. */
data class MarketsQuery(
    val matchId: String,
)
