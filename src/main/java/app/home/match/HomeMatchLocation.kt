/*
 * Position of a match by page, group and source index; rowIndex is nullable.
 */
package app.home.match

data class HomeMatchLocation(
    val page: DayPage,
    val groupKey: String,
    val sourceIndex: Int,
    val rowIndex: Int?
)
