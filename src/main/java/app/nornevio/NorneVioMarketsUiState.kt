package app.nornevio

/** What the guess tab shows (NorneVioMarketsViewModel's state). */
data class NorneVioMarketsUiState(
    val markets: List<NorneVioMarketUi>,
    val tabs: List<NorneVioTabUi>,
    val selectedTab: NorneVioTab,
    val matchId: Long?,
    val isInitialLoading: Boolean,
    val isRefreshing: Boolean,
    val hasPendingSelection: Boolean,
    val isEmpty: Boolean,
    val initialError: String?,
    val isSingleMatchDataMismatch: Boolean,
)
