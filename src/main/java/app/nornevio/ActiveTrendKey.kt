/*
 * Holds a cell's id, trend revision, shown odds and direction; data-class equality compares all
 * four.
 */
package app.nornevio

data class ActiveTrendKey(
    val stableId: String,
    val revision: Long,
    val displayOdds: String,
    val direction: TrendDirection
)
