package com.tt.tosport.data

/**
 * subList starts empty; isLoadingChildren guards against loading it twice.
 */
data class LeagueTeamManager(
    val type: Int = 0,
    val name: String? = "",
    val image: String? = "",
    val id: String? = "",
    var isCollect: Boolean? = false,
    var subList: List<LeagueTeamManager> = mutableListOf<LeagueTeamManager>(),
    var isShowSub: Boolean = false,
    var isLoadingChildren: Boolean = false,
    var data: Any? = null,
    var resId: Int = 0,
    /** A row of the user's own section (my matches / leagues / teams). */
    val isMine: Boolean = false,
) {
    /** Whether the row is bookmarked (a null isCollect counts as not). */
    var collect: Boolean
        get() = isCollect == true
        set(value) { isCollect = value }
}
