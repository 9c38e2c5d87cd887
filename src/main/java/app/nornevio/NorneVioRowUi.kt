/*
 * One market row: header labels when isHeader is set, otherwise selection cells, any of which may
 * be null.
 */
package app.nornevio

data class NorneVioRowUi(
    val key: String,
    val leadingLabel: String?,
    val cells: List<NorneVioSelectionUi?>,
    val isHeader: Boolean = false,
    val headerLabels: List<String> = emptyList(),
)
