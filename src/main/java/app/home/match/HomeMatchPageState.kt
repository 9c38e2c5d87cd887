package app.home.match

/**
 * Page state. rows is built from the groups and expandedGroupKeys, and matchIndex maps a key to a
 * row position.
 */
data class HomeMatchPageState(
    val groups: List<HomeMatchGroup> = emptyList(),
    val rows: List<HomeRow> = emptyList(),
    val expandedGroupKeys: Set<String> = emptySet(),
    val matchIndex: Map<String, Int> = emptyMap(),
    val loaded: Boolean = false
)
