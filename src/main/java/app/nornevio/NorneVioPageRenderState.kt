package app.nornevio

/** The parts of the guess tab's state that decide its page views (loading, empty, error, tabs). */
data class NorneVioPageRenderState(
    val tabs: List<NorneVioTab>,
    val selectedTab: NorneVioTab,
    val isInitialLoading: Boolean,
    val isRefreshing: Boolean,
    val isEmpty: Boolean,
    val error: String?,
)
