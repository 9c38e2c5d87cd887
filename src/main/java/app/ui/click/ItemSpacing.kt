package app.ui.click

/** The top gap of a manager-list row (LeagueTeamAdapter), from the row's type and the one above. */
enum class ItemSpacing { NONE, MATCH_ITEM, LIST_ITEM, SECTION }
