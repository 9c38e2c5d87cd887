package app.nornevio

/**
 * One row of a market: a leading label (a line such as "2.5") and its selection cells; a null cell
 * keeps its column empty. A header row carries column titles instead.
 */
data class MarketRow(
    val rowKey: String,
    val label: String?,
    val buttons: List<DaltaVoItem?>,
    val isHeader: Boolean = false,
    val headerLabels: List<String> = emptyList(),
) {
    /**
     * These are aliases of the constructor fields, so they always equal rowKey, label and buttons;
     * callers may use either name.
     */
    val key: String get() = rowKey
    val id: String get() = rowKey
    val leadingLabel: String? get() = label
    val selections: List<DaltaVoItem?> get() = buttons

    /** Same cells in the same places (so they can be updated one by one). */
    fun hasSameStructure(other: MarketRow): Boolean =
        rowKey == other.rowKey && buttons.size == other.buttons.size &&
            buttons.indices.all { (buttons[it] == null) == (other.buttons[it] == null) }
}
