/*
 * Pairs a cell with the keys and numbers used to group, order and label it.
 */
package app.nornevio

data class SelectionProjection(
    val selection: DaltaVoItem,
    val columnKey: String,
    val groupKey: String?,
    val specifier: String?,
    val displayOrder: Int,
    val responseIndex: Int,
    val handicap: Double?,
    val total: Double?
)
