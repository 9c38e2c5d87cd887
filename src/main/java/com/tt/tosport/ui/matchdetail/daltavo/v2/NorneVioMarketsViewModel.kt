/*
 * Loads betting markets for one match through a data source and turns the raw result, plus local
 * view state, into a single published UI state. That local state covers expansion, pending
 * selections, the chosen tab and the odds type. Every mutator ends in rebuildUiState, which
 * re-projects the raw markets with the mapper, applies the stable order, builds tabs, filters by
 * tab and publishes. Loads go through requestMarkets, which cancels the previous job and stamps a
 * generation number so only the latest response is applied. initialize must run first, because
 * refresh and polling do nothing while the query is null. Polling then repeats silent loads every
 * ten seconds, and failures can also surface as one-shot message events.
 */
package com.tt.tosport.ui.matchdetail.daltavo.v2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlin.coroutines.cancellation.CancellationException
import android.util.Log
import app.bet.BetSelectionKey
import app.bet.BetSelectionState
import app.network.AppConfig
import datasource.DefaultMarketsDataSource
import app.nornevio.NorneVioTabUi
import app.nornevio.NorneVioMarketKey
import app.nornevio.NorneVioMarketMapper
import app.nornevio.NorneVioMarketUi
import app.nornevio.NorneVioMarketsUiState
import app.nornevio.NorneVioTab
import app.nornevio.MarketsDataSource
import app.nornevio.MarketsQuery

/**
 * The factory passes only the first two arguments, so the projector is always a fresh mapper
 * there.
 */
class NorneVioMarketsViewModel(
    private val betSelectionState: StateFlow<BetSelectionState>,
    private val dataSource: MarketsDataSource,
    private val projector: NorneVioMarketMapper = NorneVioMarketMapper()
) : ViewModel() {
    /**
     * Before any request the UI already shows initial loading, and only the ALL tab.
     */
    private val _uiState = MutableStateFlow(
        NorneVioMarketsUiState(
            markets = emptyList(),
            tabs = listOf(NorneVioTabUi(NorneVioTab.ALL)),
            selectedTab = NorneVioTab.ALL,
            matchId = null,
            isInitialLoading = true,
            isRefreshing = false,
            hasPendingSelection = false,
            isEmpty = false,
            initialError = null,
            isSingleMatchDataMismatch = false
        )
    )
    val uiState: StateFlow<NorneVioMarketsUiState> = _uiState.asStateFlow()
    /**
     * With one extra buffer slot, tryEmit can hold one undelivered message while a subscriber is
     * busy; a further message while that slot is full is dropped.
     */
    private val _events = MutableSharedFlow<SessionEvent>(
        extraBufferCapacity = 1
    )
    val events: SharedFlow<SessionEvent> = _events.asSharedFlow()

    private var query: MarketsQuery? = null
    private var pollingJob: Job? = null
    private var requestJob: Job? = null
    /**
     * Bumped by every request and by stopPolling; a response is applied only if the generation it
     * captured is still the current one.
     */
    private var requestGeneration = 0L
    /**
     * Incremented once per applied load and handed to the mapper together with the previous odds
     * snapshot.
     */
    private var trendRevision = 0L

    private var rawMarkets: List<NorneVioMarketDto> = emptyList()
    /**
     * Odds from the load before the latest one, keyed by the mapper's stable ids, so the mapper
     * can compare old and new prices.
     */
    private var previousOddsForSnapshot: Map<String, Double> = emptyMap()
    private var currentOdds: Map<String, Double> = emptyMap()
    private var stableMarketOrder: List<NorneVioMarketKey> = emptyList()
    private var expandedKeys: Set<NorneVioMarketKey> = emptySet()
    private var pendingKeys: Set<BetSelectionKey> = emptySet()
    private var selectedCategory: NorneVioTab = NorneVioTab.ALL
    /**
     * Read from AppConfig once at construction; later changes arrive only through setOddsType.
     */
    private var oddsType: Int = AppConfig.oddsType
    private var initialError: String? = null
    private var isInitialLoading = true
    private var isRefreshing = false
    private var hasInitializedExpansion = false
    var latestBetSelectionState = betSelectionState.value

    init {
        viewModelScope.launch {
            betSelectionState.collect { selection ->
                val previous = latestBetSelectionState
                latestBetSelectionState = selection
                // Only these four fields trigger a rebuild. The first collected value normally
                // equals the seeded one, so it causes none.
                if (
                    selection.listDataVersion != previous.listDataVersion ||
                    selection.selectedLocalKeys != previous.selectedLocalKeys ||
                    selection.removedKeys != previous.removedKeys ||
                    selection.loadedBallTypes != previous.loadedBallTypes
                ) {
                    rebuildUiState()
                }
            }
        }
    }

    fun initialize(matchId: String) {
        val normalized = matchId.trim()
        // Blank ids and any second call are ignored, so the query, once set, never changes.
        if (normalized.isEmpty() || query != null) {
            return
        }
        query = MarketsQuery(normalized)
        // Numeric match id reported while a query is active.
        _uiState.value = _uiState.value.copy(matchId = normalized.toLongOrNull())
        requestMarkets(
            showInitialLoading = true,
            showRefreshing = false,
            showFailure = true
        )
    }

    /**
     * If the chosen tab has no markets, rebuildUiState resets it to ALL.
     */
    fun selectCategory(category: NorneVioTab) {
        if (selectedCategory == category) {
            return
        }
        selectedCategory = category
        rebuildUiState()
    }

    fun toggleMarket(key: NorneVioMarketKey) {
        expandedKeys = if (key in expandedKeys) {
            expandedKeys - key
        } else {
            expandedKeys + key
        }
        rebuildUiState()
    }

    /**
     * With no markets yet this shows full initial loading, otherwise the refreshing indicator.
     */
    fun refresh() {
        requestMarkets(
            showInitialLoading = rawMarkets.isEmpty(),
            showRefreshing = rawMarkets.isNotEmpty(),
            showFailure = true
        )
    }

    fun startPolling() {
        if (pollingJob?.isActive == true || query == null) {
            return
        }
        // Loads at once only when nothing has loaded and no request is running; otherwise the
        // first poll comes after the interval.
        if (rawMarkets.isEmpty() && requestJob?.isActive != true) {
            requestMarkets(
                showInitialLoading = true,
                showRefreshing = false,
                showFailure = true
            )
        }
        // Each tick calls requestMarkets, which cancels a request still running from the previous
        // tick and replaces it.
        pollingJob = viewModelScope.launch {
            while (isActive) {
                delay(POLL_INTERVAL_MS)
                requestMarkets(
                    showInitialLoading = false,
                    showRefreshing = false,
                    showFailure = false
                )
            }
        }
    }

    fun stopPolling() {
        pollingJob?.cancel()
        pollingJob = null
        // Bumping the generation also makes a load that already returned fail its isCurrent check.
        requestGeneration += 1
        requestJob?.cancel()
        requestJob = null
        // Only the refreshing flag is cleared here; an initial-loading state stays as it is.
        if (isRefreshing) {
            isRefreshing = false
            rebuildUiState()
        }
    }

    fun setOddsType(value: Int) {
        if (oddsType == value) {
            return
        }
        oddsType = value
        rebuildUiState()
    }

    fun setSelectionPending(key: BetSelectionKey, isPending: Boolean) {
        val next = if (isPending) {
            pendingKeys + key
        } else {
            pendingKeys - key
        }
        // Adding a key that is already pending, or removing one that is not, changes nothing and
        // skips the rebuild.
        if (next == pendingKeys) {
            return
        }
        pendingKeys = next
        rebuildUiState()
    }

    override fun onCleared() {
        // Cancels polling and any running request before the scope is torn down.
        stopPolling()
        super.onCleared()
    }

    private fun requestMarkets(
        showInitialLoading: Boolean,
        showRefreshing: Boolean,
        showFailure: Boolean
    ) {
        // Without a query, no state is changed and nothing is published.
        val currentQuery = query ?: return
        requestJob?.cancel()
        val generation = requestGeneration + 1
        requestGeneration = generation
        // A silent poll sets neither flag, so the screen shows no spinner during background
        // updates.
        if (showInitialLoading && rawMarkets.isEmpty()) {
            isInitialLoading = true
            initialError = null
        } else if (showRefreshing) {
            isRefreshing = true
        }
        rebuildUiState()

        requestJob = viewModelScope.launch {
            try {
                val markets = dataSource.load(currentQuery)
                if (!isCurrent(generation, currentQuery)) {
                    return@launch
                }
                // The old odds must be saved before the new markets are projected, so the mapper
                // sees previous prices beside the new ones.
                previousOddsForSnapshot = currentOdds
                rawMarkets = markets
                trendRevision += 1
                val projection = projectRawMarkets()
                currentOdds = projection.rawOddsByStableId
                // Only the first successful load expands the first three markets in mapper order.
                // Later loads keep whatever the user toggled.
                if (!hasInitializedExpansion) {
                    expandedKeys = projection.markets
                        .take(DEFAULT_EXPANDED_MARKET_COUNT)
                        .map { it.key }
                        .toSet()
                    hasInitializedExpansion = true
                }
                // Runs after the expansion step so the recorded order is based on the same
                // projection.
                updateStableOrder(projection.markets)
                initialError = null
                isInitialLoading = false
                isRefreshing = false
                rebuildUiState()
            } catch (error: CancellationException) {
                throw error
            } catch (error: Throwable) {
                if (!isCurrent(generation, currentQuery)) {
                    return@launch
                }
                Log.e(TAG, "happy bet markets request failed", error)
                isInitialLoading = false
                isRefreshing = false
                // The error text is set only when nothing has loaded yet; with markets on screen
                // the old data stays.
                if (rawMarkets.isEmpty()) {
                    initialError = error.message
                        ?: error.localizedMessage
                        ?: EN.TECHNICAL_ERROR
                }
                rebuildUiState()
                // Polls pass false, so their failures appear only in the log.
                if (showFailure) {
                    _events.tryEmit(
                        SessionEvent.ShowMessage(
                            error.message
                                ?: error.localizedMessage
                                ?: EN.GET_ALLMATCH_FAIL
                        )
                    )
                }
            }
        }
    }

    /**
     * A response from a replaced request, or from a different query, is discarded.
     */
    private fun isCurrent(generation: Long, requestQuery: MarketsQuery): Boolean {
        return generation == requestGeneration && requestQuery == query
    }

    /**
     * Known keys keep their recorded order and missing ones are dropped; new keys follow in
     * incoming order. For example, an order of A, B, C with incoming C, D, A gives A, C, D.
     */
    private fun orderMarkets(markets: List<NorneVioMarketUi>): List<NorneVioMarketUi> {
        if (stableMarketOrder.isEmpty()) {
            return markets
        }
        val marketsByKey = markets.associateBy { it.key }
        val ordered = stableMarketOrder
            .mapNotNull { marketsByKey[it] }
        val appended = markets.filter { it.key !in stableMarketOrder }
        return ordered + appended
    }

    private fun projectRawMarkets(): NorneVioProjectionResult {
        return projector.projectRawMarkets(
            rawMarkets,
            latestBetSelectionState,
            oddsType,
            expandedKeys,
            pendingKeys,
            previousOddsForSnapshot,
            trendRevision
        )
    }

    // Keeps known markets in their first-seen order and appends new ones at the end.
    private fun updateStableOrder(markets: List<NorneVioMarketUi>) {
        // For example, a stored order of A, B with new keys B, C keeps B, adds C, and gives B, C.
        val keys = markets.map { it.key }
        val kept = stableMarketOrder.filter { it in keys }
        val added = keys.filter { it !in stableMarketOrder }
        stableMarketOrder = kept + added
    }

    /**
     * Projects again from the raw markets on every call, so any change to expansion, pending keys,
     * odds type or bet selection shows up.
     */
    fun rebuildUiState() {
        val ordered = orderMarkets(projectRawMarkets().markets)
        val tabs = buildTabs(ordered)
        // Falls back to ALL when no market carries the selected category any more.
        if (selectedCategory !in tabs) {
            selectedCategory = NorneVioTab.ALL
        }
        val visibleMarkets = ordered
            .filter { market ->
                selectedCategory == NorneVioTab.ALL || selectedCategory in market.categories
            }
            .let { filtered ->
                filtered.mapIndexed { index, market ->
                    val showTitle = index == 0 || filtered[index - 1].key.matchId != market.key.matchId
                    NorneVioMarketUi(
                        key = market.key,
                        title = market.title,
                        companyName = market.companyName,
                        renderType = market.renderType,
                        visualStyle = market.visualStyle,
                        layout = market.layout,
                        categories = market.categories,
                        rows = market.rows,
                        isExpanded = market.isExpanded,
                        showCompanyHeader = showTitle
                    )
                }
            }
        // The match id is kept only while a query exists.
        val uiMatchId = if (query != null) _uiState.value.matchId else null
        // Flags loaded markets of which none carries the requested numeric match id, compared as
        // its decimal string.
        val isSingleMatchDataMismatch = uiMatchId != null &&
            ordered.isNotEmpty() &&
            ordered.none { it.key.matchId == uiMatchId.toString() }
        _uiState.value = NorneVioMarketsUiState(
            markets = visibleMarkets,
            tabs = tabs.map(::NorneVioTabUi),
            selectedTab = selectedCategory,
            matchId = uiMatchId,
            isInitialLoading = isInitialLoading,
            isRefreshing = isRefreshing,
            hasPendingSelection = pendingKeys.isNotEmpty(),
            isEmpty = !isInitialLoading &&
                initialError == null &&
                ordered.isEmpty(),
            initialError = initialError,
            isSingleMatchDataMismatch = isSingleMatchDataMismatch
        )
    }

    /**
     * Tabs always start with ALL, then HALF and HANDICAP in that fixed order when any market
     * carries them.
     */
    private fun buildTabs(markets: List<NorneVioMarketUi>): List<NorneVioTab> {
        return buildList {
            add(NorneVioTab.ALL)
            if (markets.any { NorneVioTab.HALF in it.categories }) {
                add(NorneVioTab.HALF)
            }
            if (markets.any { NorneVioTab.HANDICAP in it.categories }) {
                add(NorneVioTab.HANDICAP)
            }
        }
    }

    companion object {
        private const val TAG = "NorneVioMarketsVM"
        private const val POLL_INTERVAL_MS = 10_000L
        private const val DEFAULT_EXPANDED_MARKET_COUNT = 3

        /**
         * The data source defaults to DefaultMarketsDataSource when none is given.
         */
        fun factory(
            betSelectionState: StateFlow<BetSelectionState>,
            dataSource: MarketsDataSource = DefaultMarketsDataSource()
        ): ViewModelProvider.Factory = viewModelFactory {
            initializer { NorneVioMarketsViewModel(betSelectionState, dataSource) }
        }
    }
}
