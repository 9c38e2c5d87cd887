/*
 * Describes one group's expand or collapse: anchor row, inserted rows, removed row count and page
 * state.
 */
package app.home.match

data class HomeMatchGroupToggleChange(
    val page: DayPage,
    val groupKey: String,
    val anchorRowIndex: Int,
    val expanded: Boolean,
    val insertedRows: List<MatchRow>,
    val removedRowCount: Int,
    val state: HomeMatchPageState
)
