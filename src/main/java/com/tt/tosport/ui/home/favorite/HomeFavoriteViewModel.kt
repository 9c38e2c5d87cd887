package com.tt.tosport.ui.home.favorite

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.network.AppConfig
import com.google.gson.Gson
import common.currentFavoriteOwner
import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * "My matches" of the home screen: the matches the user follows (bookmarked, or of a followed
 * league or team) on one day page, under the selected favourite filter, from `myAllMatch`
 * ([MyAllMatchFetch]). Only the latest request ([requestGeneration]) may change the state.
 */
class HomeFavoriteViewModel : ViewModel() {
    val gson = Gson()

    internal val _uiState = MutableStateFlow(HomeFavoriteUiState())
    internal val uiState: StateFlow<HomeFavoriteUiState> = _uiState.asStateFlow()

    /**
     * Each refresh takes the next number, and a load whose number is no longer the latest drops
     * its result. A next-page load reuses the number of its refresh, so a newer refresh voids it
     * as well.
     */
    val requestGeneration = AtomicLong()
    private var loadJob: Job? = null

    /** Shows the followed matches of a day page (0 yesterday, 1 today, 2 upcoming). */
    fun selectDay(page: Int) {
        _uiState.update { it.copy(datePage = page) }
        refreshMatches()
    }

    fun showFavorites() {
        _uiState.update { it.copy(selection = it.selection.copy(activeSection = HomeFavoriteSection.FAVORITES)) }
        refreshMatches()
    }

    /** Back to the league or team picked from search; without one the favourites stay. */
    fun showSearchResult() {
        if (_uiState.value.selection.searchResultFilter == null) return
        _uiState.update { it.copy(selection = it.selection.copy(activeSection = HomeFavoriteSection.SEARCH_RESULT)) }
        refreshMatches()
    }

    /** A favourites tab, or one league or team, becomes the filter. */
    fun selectFilter(filter: FavoriteSectionKey) {
        _uiState.update {
            val selection = when (filter) {
                is HomeFavoriteFilter.SearchResult -> it.selection.copy(
                    activeSection = HomeFavoriteSection.SEARCH_RESULT,
                    searchResultFilter = filter,
                )
                is FavoriteSection -> it.selection.copy(activeSection = HomeFavoriteSection.FAVORITES, favoriteFilter = filter)
                else -> it.selection
            }
            it.copy(selection = selection)
        }
        // This reloads even when the key was of neither kind and the selection stayed the same.
        refreshMatches()
    }

    /** Loads the first page of the current day and filter again. */
    fun refreshMatches() {
        val state = _uiState.value
        val ballType = AppConfig.currentSportType.ballType
        val filter = state.selection.activeFilter
        // The day page is sent as the match state the server knows: finished, today's, upcoming.
        val matchState = when (state.datePage) {
            0 -> -1
            2 -> 0
            else -> 1
        }
        // linkedMapOf keeps these keys in the order written.
        val payload = linkedMapOf<String, Any>(
            "state" to matchState,
            "filter" to filter.stableId,
            "page" to 1,
            "pageSize" to PAGE_SIZE,
        )
        // The key has the form "<ballType>:<datePage>:<filter id>". Next pages keep this key, so
        // all pages of one refresh form one list.
        val request = HomeFavoriteMatchRequest("$ballType:${state.datePage}:${filter.stableId}", 1, PAGE_SIZE, payload)
        // The number is taken before the state turns to loading, so the loading state carries the
        // number its result must match.
        val generation = requestGeneration.incrementAndGet()
        _uiState.update {
            it.copy(ballType = ballType, userScopeKey = currentFavoriteOwner(), matches = FavoriteLoading(request.key, generation))
        }
        // Cancelling the old job alone is not enough, because a job past its fetch could still
        // write. The generation check stops that write.
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            try {
                val page = withContext(Dispatchers.IO) { MyAllMatchFetch(this@HomeFavoriteViewModel, ballType, request)() }
                if (generation != requestGeneration.get()) return@launch
                _uiState.update {
                    it.copy(
                        matches = FavoriteSuccess(
                            requestKey = request.key,
                            generation = generation,
                            items = page.records,
                            page = page.page,
                            pageSize = page.pageSize,
                            total = page.total,
                            matchIds = page.matchIds,
                            canLoadMore = page.hasNextPage(),
                            hasAuthoritativeMatchIds = page.hasAuthoritativeMatchIds,
                            isLoadingMore = false,
                            loadMoreError = null,
                        ),
                    )
                }
            } catch (e: CancellationException) {
                // Cancellation is rethrown, so a cancelled load neither shows an error nor keeps
                // running.
                throw e
            } catch (e: Exception) {
                if (generation != requestGeneration.get()) return@launch
                // An exception without a message shows as an empty text.
                _uiState.update { it.copy(matches = FavoriteError(request.key, generation, e.message.orEmpty())) }
            }
        }
    }

    /** Appends the next page of the current day and filter when the loaded page says there is one. */
    fun loadNextPage() {
        val state = _uiState.value
        // Only a loaded list can grow, so loading, error and empty states return here.
        val current = state.matches as? FavoriteSuccess ?: return
        // This keeps a second append from starting while one is in flight.
        if (!current.canLoadMore || current.isLoadingMore) return
        val filter = state.selection.activeFilter
        // This is the same mapping as in refreshMatches: day 0 → -1, day 2 → 0, other days → 1.
        val matchState = when (state.datePage) {
            0 -> -1
            2 -> 0
            else -> 1
        }
        val nextPage = current.page + 1
        val payload = linkedMapOf<String, Any>("state" to matchState, "filter" to filter.stableId, "page" to nextPage, "pageSize" to PAGE_SIZE)
        val request = HomeFavoriteMatchRequest(current.requestKey, nextPage, PAGE_SIZE, payload)
        // The refresh's number is reused, so a refresh started meanwhile makes this page be
        // dropped.
        val generation = current.generation
        _uiState.update { it.copy(matches = current.copy(isLoadingMore = true, loadMoreError = null)) }
        // The earlier job is replaced without being cancelled. A later refresh cancels this
        // append.
        loadJob = viewModelScope.launch {
            try {
                // The sport stored at refresh time is sent rather than the current one, so this
                // page belongs with the first. When none was stored, an empty string is sent.
                val page = withContext(Dispatchers.IO) { MyAllMatchFetch(this@HomeFavoriteViewModel, state.ballType ?: "", request)() }
                if (generation != requestGeneration.get()) return@launch
                _uiState.update {
                    // The new records are appended to the snapshot taken before the fetch.
                    it.copy(matches = current.copy(items = current.items + page.records, page = page.page, total = page.total,
                        canLoadMore = page.hasNextPage(), isLoadingMore = false))
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                if (generation != requestGeneration.get()) return@launch
                // The loaded items stay and canLoadMore is unchanged, so the append can be tried
                // again.
                _uiState.update { it.copy(matches = current.copy(isLoadingMore = false, loadMoreError = e.message.orEmpty())) }
            }
        }
    }

    /** The favourite picker's state (its leagues, teams and match count). */
    val pickerState: Flow<FavoriteSectionMarker> get() = uiState.map { it.picker }

    /** Loads the picker's favourites for the current day page. */
    fun loadPicker() {
        val ballType = AppConfig.currentSportType.ballType
        val datePage = _uiState.value.datePage
        // Sport and day are read before the launch, so the fetch uses the values current at this
        // call.
        viewModelScope.launch {
            val picker = try {
                val response = withContext(Dispatchers.IO) { FavoriteMatchListFetch(this@HomeFavoriteViewModel, ballType, datePage)() }
                SuccessState(HomeFavoritePickerBuilder.buildPickerData(response))
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                // A failure without a message is stored with an empty text.
                ErrorState(e.message.orEmpty())
            }
            _uiState.update { it.copy(picker = picker) }
        }
    }

    /** A picker header: its whole section becomes the filter. */
    fun selectSection(type: FilterType) = selectFilter(
        when (type) {
            FilterType.MATCH -> FavoriteMatchesSection.INSTANCE
            FilterType.LEAGUE -> FavoriteLeaguesSection.INSTANCE
            FilterType.TEAM -> FavoriteTeamsSection.INSTANCE
        },
    )

    /** A picker option: the section of its kind becomes the filter. */
    fun selectOption(option: HomeFavoritePickerOption) =
        selectSection(if (option.type == PickerItemKind.LEAGUE) FilterType.LEAGUE else FilterType.TEAM)

    private companion object {
        // This value is sent as pageSize, and hasNextPage depends on it.
        const val PAGE_SIZE = 100
    }
}
