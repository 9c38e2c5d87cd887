/*
 * Immutable holder of a row's title, value text and integer color.
 */
package tt.report

data class LatestRow(
    val title: String,
    val value: String,
    val color: Int
)
