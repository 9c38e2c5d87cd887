package com.tt.tosport.ui.home.favorite

/**
 * Defaults give an empty picker with zero matches when no data is loaded.
 */
data class HomeFavoritePickerData(
    val matchCount: Int = 0,
    val leagues: List<HomeFavoritePickerOption> = emptyList(),
    val teams: List<HomeFavoritePickerOption> = emptyList()
) {
    /** The picker rows: the match header, the league header with the leagues, the team header with the teams. */
    val items: List<HomeFavoritePickerItem>
        get() = buildList {
            add(HeaderItem(FilterType.MATCH, matchCount))
            add(HeaderItem(FilterType.LEAGUE, null))
            addAll(leagues.map { OptionItem(it) })
            add(HeaderItem(FilterType.TEAM, null))
            addAll(teams.map { OptionItem(it) })
        }
}
