package app.home.match

/**
 * Page state. rows is built from the groups and expandedGroupKeys, and matchIndex maps a match id
 * to where it stands (group, index in the group, row position).
 */
data class HomeMatchPageState(
    val groups: List<HomeMatchGroup> = emptyList(),
    val rows: List<MatchRow> = emptyList(),
    val expandedGroupKeys: Set<String> = emptySet(),
    val matchIndex: Map<String, List<HomeMatchLocation>> = emptyMap(),
    val loaded: Boolean = false
)
