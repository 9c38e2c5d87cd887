/*
 * A shared view model that holds bet state for the app: odds and credit, the bet cart's selections
 * and count, match bookmarks, balances, the home API data and forced-logout signals. Requests go
 * through SportsRepository and AppRepository, either launched in viewModelScope or returned as
 * cold flows. Their results land in LiveData, StateFlow or SharedFlow fields that screens observe.
 * Cart and bookmark state is tied to an owner string, and syncUserScopedState runs before cart and
 * bookmark changes so that an account switch resets the stores and drops results meant for the
 * previous owner. Cart loads run one at a time with a queue of waiting ball types, and bet-info
 * responses carry a version so only the newest is applied.
 */
package com.tt.tosport.viewmodel

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.tt.tosport.model.SportType
import com.tt.tosport.response.MatchResponse
import com.tt.tosport.response.OddsResponse
import com.tt.tosport.sealed.Event
import com.tt.tosport.ui.matchdetail.daltavo.AddBetResult
import com.tt.tosport.sealed.EventResponse
import com.tt.tosport.ui.home.favorite.FavoriteEntityStore
import common.currentFavoriteOwner
import app.network.AppConfig
import app.network.LiveStreamManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.viewmodel.flow.EmptyPlaceholder
import app.viewmodel.flow.LoadedState
import app.viewmodel.flow.EmptyFlowState
import app.viewmodel.flow.ErrorState
import app.viewmodel.flow.MatchBookmarkCommit
import app.viewmodel.flow.PlaceholderBase
import app.viewmodel.flow.ViewModelAction
import app.bet.BetSelectionKey
import app.bet.BetSelectionStore
import app.bet.MatchBookmarkStore
import java.util.concurrent.atomic.AtomicBoolean

class GlobalBetViewModel(application: Application) : AndroidViewModel(application) {
    val betSelectionStore = BetSelectionStore()
    val betSelectionState = betSelectionStore.state
    private val matchBookmarkStore = MatchBookmarkStore()
    val matchBookmarkState = matchBookmarkStore.state
    /**
     * Bookmark changes confirmed by the server. The 16-slot buffer with DROP_OLDEST means tryEmit
     * in handleMatchCollectSuccess never fails or suspends. When 16 commits are unread the oldest
     * one is lost, and with no subscriber a commit is not kept at all.
     */
    private val _matchBookmarkCommits = MutableSharedFlow<MatchBookmarkCommit>(
        extraBufferCapacity = 16,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )
    val matchBookmarkCommits = _matchBookmarkCommits.asSharedFlow()
    /**
     * The owner captured at construction; syncUserScopedState compares the current owner against
     * it to detect an account change.
     */
    private var userScopedStateOwner = currentUserScopedStateOwner()
    /**
     * One slot with DROP_OLDEST means repeated forced logouts that nobody has read yet collapse
     * into a single pending signal.
     */
    val _forcedLogoutEvents = MutableSharedFlow<Unit>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )
    val forcedLogoutEvents = _forcedLogoutEvents.asSharedFlow()
    /**
     * Ensures each forced logout is handled by one observer. notifyForcedLogout sets it to false,
     * the first tryConsumeForcedLogout flips it to true and returns true, and later calls return
     * false until the next notify.
     */
    private val forcedLogoutConsumed = AtomicBoolean(false)

    // Bumped on every bet-info request so that responses of older requests can be discarded.
    @JvmField var betInfoVersion: Long = 0L

    fun notifyForcedLogout() {
        // The reset happens before the emit, so a collector that reacts to this emission finds the
        // flag free and can consume it.
        forcedLogoutConsumed.set(false)
        viewModelScope.launch { _forcedLogoutEvents.emit(Unit) }
    }

    /**
     * compareAndSet is atomic, so two collectors on different threads cannot both get true for the
     * same logout.
     */
    fun tryConsumeForcedLogout(): Boolean = forcedLogoutConsumed.compareAndSet(false, true)


    val oddsResult = MutableLiveData<OddsResponse.BetOddsTypes>()
    val shopListResult = MutableLiveData<EventResponse>(null)
    val targetTab = MutableLiveData<Bundle>()
    val balanceInfo = MutableLiveData<OddsResponse.BalanceInfo>()
    val balanceAIInfo = MutableLiveData<OddsResponse.BalanceAIInfo>()
    val aiReloadResult = MutableLiveData<Boolean>(null)

    /**
     * No overflow policy is given, so the default applies: emitBetUiUpdate suspends while 16
     * updates are buffered for a slow subscriber.
     */
    private val _betUiUpdates = MutableSharedFlow<ViewModelAction>(extraBufferCapacity = 16)
    val betUiUpdates: SharedFlow<ViewModelAction> = _betUiUpdates.asSharedFlow()

    suspend fun emitBetUiUpdate(update: ViewModelAction) = _betUiUpdates.emit(update)

    private var isBetingShop: Boolean = false
    fun setBetingShop(betingShop: Boolean) {
        isBetingShop = betingShop
    }

    fun isBetingShop(): Boolean = isBetingShop

    /**
     * Reports the same flag that setBetingShop writes and isBetingShop reads.
     */
    fun betIsChanging(): Boolean {
        return isBetingShop
    }

    /**
     * Busy flag for getShopHistory, cleared when its coroutine finishes.
     */
    @Volatile
    var isGettingShopHistory: Boolean = false
    var activeShopHistoryBallType: String? = null
    /**
     * A LinkedHashSet keeps arrival order and ignores duplicates, so each waiting ball type is
     * queued at most once and served first in, first out.
     */
    @JvmField val pendingShopHistoryBallTypes = linkedSetOf<String>()

    fun getMatchBetInfo(payload: HashMap<String, Any>) {
        // Each call takes a new version. Example: call A gets 1 and call B gets 2; if A's response
        // arrives after B was issued, betInfoVersion is 2, so A's data is dropped.
        betInfoVersion += 1L
        val version = betInfoVersion
        viewModelScope.launch {
            val result = SportsRepository.getMatchBetInfo(payload)
            when (result) {
                is ApiResult.Success -> {
                    if (version != betInfoVersion) return@launch // stale, discard
                    oddsResult.value = result.data
                }
                is ApiResult.Error -> if (_apiDataState.value !is LoadedState) _apiDataState.value =
                    ErrorState(result.handled)
                is ApiResult.Loading -> Unit
            }
        }
    }

    fun applyWelbeRenCredit(currCredit: String) {
        // Bumping the version discards any odds response still in flight, so it cannot overwrite
        // the credit set here.
        betInfoVersion += 1L
        val current = oddsResult.value
        // With no odds loaded yet, a BetOddsTypes carrying only this credit is created.
        oddsResult.value = current?.copy(currCredit = currCredit) ?: OddsResponse.BetOddsTypes(null, currCredit = currCredit)
    }

    /**
     * Starts at -1, which is distinct from the 0 that clearData, account changes and logged-out
     * cart loads write.
     */
    val cartCount = MutableLiveData<Int>(-1)

    @JvmField val _matchBetInfo = MutableStateFlow<Event>(Event.LoadingEvent(false))
    val matchBetInfo: StateFlow<Event> = _matchBetInfo

    /** A bet placed from the cart went through (the match screen reloads the cart's history). */
    val betSuccess = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    /**
     * Returns null on error, on loading, or when the response has no data, which makes
     * refreshRollMatches stop without changing anything.
     */
    private suspend fun fetchRollMatchesFromApi(): ArrayList<MatchResponse.MatchVo>? = withContext(Dispatchers.IO) {
        when (val result = AppRepository.getRollList()) {
            is ApiResult.Success -> result.data?.let { MatchListPipeline.extractRollMatches(it) }
            is ApiResult.Error -> null
            is ApiResult.Loading -> null
        }
    }

    // Copies the plain scores into the display scores when only the plain ones are set.
    private fun normalizeRollMatchScores(match: MatchResponse.MatchVo) {
        // Example: awayScores null and awayScore 2 satisfy the first clause. Both sides are then
        // copied, so homeScores becomes homeScore, or 0 when that is null, even though only the
        // away side triggered the copy.
        if (((match.awayScores ?: 0) <= 0 && (match.awayScore ?: -1) > 0) ||
            ((match.homeScores ?: 0) <= 0 && (match.homeScore ?: -1) > 0)
        ) {
            match.awayScores = match.awayScore ?: 0
            match.homeScores = match.homeScore ?: 0
        }
    }

    fun buildRollMatchesFromServer(
        serverRolls: List<MatchResponse.MatchVo>,
        localRolls: List<MatchResponse.MatchVo>,
    ): ArrayList<MatchResponse.MatchVo> {
        // associateBy keeps the last local match when two share a matchId.
        val cachedById = localRolls.associateBy { it.matchId }
        // The result follows the server's order and size; local matches that the server no longer
        // lists are dropped.
        return ArrayList(serverRolls.map { serverMatch ->
            val cached = cachedById[serverMatch.matchId]
            if (cached != null) {
                // For a known match, the cached instance is returned after
                // LiveStreamManager.diffMatches runs on it with the server match, so the list
                // keeps the object it already held.
                LiveStreamManager.diffMatches(arrayListOf(serverMatch), listOf(cached), false)
                cached
            } else {
                normalizeRollMatchScores(serverMatch)
                serverMatch
            }
        })
    }

    suspend fun refreshRollMatches() {
        // Does nothing until the home data is loaded. The merge uses the roll matches from this
        // earlier snapshot.
        val state = _apiDataState.value as? LoadedState ?: return
        val serverRolls = fetchRollMatchesFromApi() ?: return
        val rollsSnapshot = withContext(Dispatchers.Default) { buildRollMatchesFromServer(serverRolls, state.rollMatches) }
        withContext(Dispatchers.Main) {
            // The state is read again on Main because it may have changed during the fetch. If it
            // is no longer loaded, the merged list is dropped.
            val current = _apiDataState.value as? LoadedState ?: return@withContext
            _apiDataState.value = current.copy(rollMatches = rollsSnapshot)
        }
    }

    /**
     * The public _apiDataState and the private apiDataState are the same LiveData object.
     */
    val _apiDataState = MutableLiveData<PlaceholderBase>(EmptyPlaceholder.INSTANCE)
    private val apiDataState: MutableLiveData<PlaceholderBase> = _apiDataState
    fun getApiDataState() = apiDataState

    fun fetchAllApis(): Flow<PlaceholderBase> = flow {
        emit(AppRepository.fetchHomeApis())
    }.flowOn(Dispatchers.IO)

    fun initApiData() {
        // EmptyFlowState marks a load in progress, so a second call during the first load returns
        // here.
        if (_apiDataState.value is EmptyFlowState) return
        val isReload = _apiDataState.value is LoadedState
        // A first load shows EmptyFlowState. A reload keeps the loaded state on screen until the
        // fetch finishes.
        if (!isReload) {
            _apiDataState.value = EmptyFlowState.INSTANCE
        }
        viewModelScope.launch {
            fetchAllApis().collect { state ->
                // A reload keeps the data already shown unless new data arrived.
                if (!isReload || state is LoadedState) _apiDataState.value = state
            }
        }
    }

    /**
     * Flow for adding a selection to the bet cart: emits the server's answer (the cart's new count,
     * the cart id, the credit); a refusal is thrown with the server's message. The cart's selections
     * are then reloaded from the server.
     */
    suspend fun addBetShopF(payload: Map<*, *>, outcomeUid: String? = null): Flow<AddBetResult> = flow {
        // Runs each time the flow is collected. The credit is cached under outcomeUid, with an
        // empty string when the server sends none.
        val result = SportsRepository.addBetShop(payload)
        when (result) {
            is ApiResult.Success -> {
                val data = result.data ?: AddBetResult()
                if (outcomeUid != null) betSelectionStore.setCreditCache(outcomeUid, data.currCredit ?: "")
                // postValue is used because the flow may be collected off the main thread.
                data.count?.let { cartCount.postValue(it) }
                // The cart reload is requested before the result is emitted. The ball type comes
                // from the payload, with the current sport as fallback.
                requestAuthoritativeShopHistory(payload["sportsType"]?.toString())
                emit(data)
            }
            is ApiResult.Error -> throw Exception(result.handled)
            is ApiResult.Loading -> Unit
        }
    }

    /**
     * Flow for removing a selection from the bet cart; same shape as [addBetShopF].
     */
    suspend fun deleteBetShopF(payload: Map<*, *>, selectionKey: BetSelectionKey? = null): Flow<AddBetResult> = flow {
        when (val result = SportsRepository.deleteBetShop(payload)) {
            is ApiResult.Success -> {
                // The local selection is removed only after the server accepts the deletion.
                if (selectionKey != null) betSelectionStore.remove(selectionKey)
                val data = result.data ?: AddBetResult()
                data.count?.let { cartCount.postValue(it) }
                requestAuthoritativeShopHistory(payload["sportsType"]?.toString())
                emit(data)
            }
            is ApiResult.Error -> throw Exception(result.handled)
            is ApiResult.Loading -> Unit
        }
    }

    fun getAiBalance() {
        viewModelScope.launch {
            // A failure, a loading result or empty data leaves the previous balance in place.
            when (val balanceResult = SportsRepository.getBalanceAIInfo()) {
                is ApiResult.Success -> {
                    if (balanceResult.data == null) return@launch
                    balanceAIInfo.value = balanceResult.data
                }
                is ApiResult.Error -> return@launch
                is ApiResult.Loading -> return@launch
            }
        }
    }

    fun getAiReload(payload: HashMap<String, Any>) {
        viewModelScope.launch {
            // A refill reloads the AI uses and the points (the first commit's reload collector,
            // ActivityEventCollector kind 4).
            aiReloadResult.value = (SportsRepository.getAiReload(payload) is ApiResult.Success).also { if (it) { getAiBalance(); getBalance() } }
        }
    }

    fun getBalance() {
        viewModelScope.launch {
            when (val balanceResult = SportsRepository.getBalanceInfo()) {
                is ApiResult.Success -> {
                    if (balanceResult.data == null) return@launch
                    balanceInfo.value = balanceResult.data
                }
                is ApiResult.Error -> return@launch
                is ApiResult.Loading -> return@launch
            }
        }
    }

    fun clearData() {
        // Runs the account check first; the cart count, odds, cart result and home data are then
        // reset whatever the outcome.
        syncUserScopedState()
        cartCount.value = 0
        oddsResult.value = null
        shopListResult.value = null
        _apiDataState.value = EmptyPlaceholder.INSTANCE
    }

    /**
     * Loads the cart of [ballType]. While a load is running, requests for other ball types are queued.
     */
    fun getShopHistory(ballType: String = AppConfig.currentSportType.ballType) {
        syncUserScopedState()
        // Logged out: the store's selections are reset through incrementDefaults and the count
        // becomes 0, with no request.
        if (!AppConfig.loggedIn) {
            betSelectionStore.incrementDefaults()
            cartCount.value = 0
            return
        }
        if (isGettingShopHistory) {
            // Example: while ball type 1 loads, calls for 2, 2 and 1 leave only 2 queued; 1 is
            // skipped because it is the active load.
            if (activeShopHistoryBallType != ballType) pendingShopHistoryBallTypes += ballType
            return
        }
        isGettingShopHistory = true
        activeShopHistoryBallType = ballType
        shopListResult.value = EventResponse.LoadingEvent(true)
        val params = hashMapOf<String, Any>(
            "page" to "1",
            "size" to "100",
            "sportsType" to ballType,
        )
        // The store revision is read before the request. applyDefaultSnapshot receives it and
        // returns false when it rejects the snapshot, and only then is no success event posted.
        val expectedRevision = betSelectionStore.revisionOf(ballType)
        viewModelScope.launch {
            val result = SportsRepository.getMultipleShopHistory(params)
            when (result) {
                is ApiResult.Success -> {
                    if (betSelectionStore.applyDefaultSnapshot(ballType, expectedRevision, result.data?.results, result.data)) {
                        shopListResult.value = EventResponse.SuccessEvent(result.data)
                    }
                }
                is ApiResult.Error -> {
                    shopListResult.value = EventResponse.ErrorEvent(result.handled)
                }
                is ApiResult.Loading -> Unit
            }
            // The flag is cleared on success and on error alike, so the next request can start.
            isGettingShopHistory = false
            activeShopHistoryBallType = null
            val iterator = pendingShopHistoryBallTypes.iterator()
            // Only one queued ball type is started here. Each finished load starts the next, so
            // the queue drains one load at a time.
            if (iterator.hasNext()) {
                val next = iterator.next()
                // The entry is removed before the recursive call, because that call starts a new
                // load and may add to this set.
                pendingShopHistoryBallTypes.remove(next)
                // When logged out, the dequeued ball type is dropped, and the rest of the queue
                // stays waiting.
                if (AppConfig.loggedIn) getShopHistory(next)
            }
        }
    }

    fun requestAuthoritativeShopHistory(ballType: String?) {
        // getShopHistory writes LiveData through value, which must happen on the main thread.
        // Main.immediate runs at once when already on main and posts otherwise, which suits
        // callers such as the cart flows that may run elsewhere.
        viewModelScope.launch(Dispatchers.Main.immediate) {
            getShopHistory(ballType ?: AppConfig.currentSportType.ballType)
        }
    }

    fun selectionBallType(payload: Map<String, Any>): String {
        // Example: sportsType "null", "NULL" or "  " falls back to the current sport's ball type.
        val sportsType = payload["sportsType"]?.toString()
            ?.takeUnless { it.isBlank() || it.equals("null", ignoreCase = true) }
        return sportsType ?: AppConfig.currentSportType.ballType
    }

    fun syncUserScopedState(): Boolean {
        // The favorites store is reset for the current owner on every call, even when the owner
        // has not changed.
        FavoriteEntityStore.resetForOwner(currentFavoriteOwner())
        val owner = currentUserScopedStateOwner()
        // Returns true only on an account change, after clearing the selection defaults, all known
        // bookmark revisions, the cart count and the cart result.
        if (owner == userScopedStateOwner) return false
        userScopedStateOwner = owner
        betSelectionStore.incrementDefaults()
        matchBookmarkStore.incrementAllKnownBallTypes()
        cartCount.value = 0
        shopListResult.value = null
        return true
    }

    private fun currentUserScopedStateOwner(): String {
        if (!AppConfig.loggedIn) return "guest"
        // A logged-in user without a userId is identified by the token instead.
        val subject = AppConfig.userId.ifBlank { AppConfig.token }
        return "user:$subject"
    }

    fun updateMatchCollectOptimistically(ballType: String, matchId: String, collected: Boolean) {
        syncUserScopedState()
        // Applied before the server answers; rollbackMatchCollect restores the old value if the
        // request fails.
        matchBookmarkStore.apply(ballType, matchId, collected)
    }

    fun setMatchCollectPending(ballType: String, matchId: String, pending: Boolean) {
        syncUserScopedState()
        matchBookmarkStore.setPending(ballType, matchId, pending)
    }

    fun handleMatchCollectSuccess(ballType: String, matchId: String, collected: Boolean, match: MatchResponse.MatchVo?) {
        // A result that arrives after an account change is dropped, so it neither updates the new
        // owner's bookmarks nor emits a commit.
        if (syncUserScopedState()) return
        matchBookmarkStore.apply(ballType, matchId, collected)
        _matchBookmarkCommits.tryEmit(MatchBookmarkCommit(ballType, matchId, collected, match))
    }

    fun rollbackMatchCollect(ballType: String, matchId: String, collected: Boolean) {
        if (syncUserScopedState()) return
        matchBookmarkStore.apply(ballType, matchId, collected)
    }

    fun reconcileServerBookmarks(ballType: String, matches: Collection<MatchResponse.MatchVo>) {
        // A match whose isCollected is null counts as not bookmarked.
        val serverMatchIds = matches.asSequence()
            .filter { it.isCollected == true }
            .map { it.matchId }
            .toList()
        val expectedRevision = matchBookmarkStore.knownRevisionOf(ballType)
        // Ignored by the store when a local change has bumped the revision in the meantime.
        matchBookmarkStore.applyServerBookmarks(ballType, expectedRevision, serverMatchIds)
    }



    /**
     * Without these JvmNames, each function would clash on the JVM with the getter generated for
     * the property of the same name.
     */
    @JvmName("oddsResultData")
    fun getOddsResult(): MutableLiveData<OddsResponse.BetOddsTypes> = oddsResult

    @JvmName("cartCountData")
    fun getCartCount(): MutableLiveData<Int> = cartCount

    @JvmName("shopListResultData")
    fun getShopListResult(): MutableLiveData<EventResponse> = shopListResult


    /**
     * Starts with an empty list rather than null.
     */
    private val SSEMatchInfoFlow: MutableLiveData<ArrayList<MatchResponse.MatchVo>> = MutableLiveData(arrayListOf())

    fun getSSEMatchInfoFlow() = SSEMatchInfoFlow

    /**
     * Flow for placing a bet; the caller receives the outcome of this request only.
     */
    fun matchBetV2(payload: Map<String, Any>): Flow<BetOutcome> = flow {
        val result = SportsRepository.matchBetV2(payload)
        when (result) {
            is ApiResult.Success -> {
                // A success without data ends the flow without emitting, so the collector gets no
                // outcome at all.
                if (result.data == null) return@flow
                emit(BetOutcome.Success(result.data))
            }
            is ApiResult.Error -> {
                // Unlike addBetShopF, a failure is delivered as a value rather than thrown.
                emit(BetOutcome.Failed(result.handled))
            }
            is ApiResult.Loading -> Unit
        }
    }

    /**
     * Flow for confirming a bet; same shape as [matchBetV2].
     */
    suspend fun matchBet(payload: Map<String, Any>): Flow<BetOutcome> = flow {
        val result = SportsRepository.matchBet(payload)
        when (result) {
            is ApiResult.Success -> {
                if (result.data == null) return@flow
                emit(BetOutcome.Success(result.data))
            }
            is ApiResult.Error -> {
                emit(BetOutcome.Failed(result.handled))
            }
            is ApiResult.Loading -> Unit
        }
    }

    fun getTravellerInfo(): Flow<String?> = flow {
        // Runs on the IO dispatcher and emits the data part of the traveller info.
        emit(SportsRepository.getTravellerInfo().getOrThrow().data)
    }.flowOn(Dispatchers.IO)

    fun getRedeemEntryStatus(): Flow<Int?> = flow {
        val result = AppRepository.getRedeemEntryStatus()
        // Only a success emits; otherwise the flow completes empty.
        if (result is ApiResult.Success) emit(result.data?.entryUse)
    }.flowOn(Dispatchers.IO)

    fun getMatch16BetInfo(params: Map<String, Any>) {
        // Works on a copy, so the caller's map is not changed.
        val payload = params.toMutableMap()
        // A missing sport type is sent as the current sport's.
        if (payload["sportsType"] == null) payload["sportsType"] = AppConfig.currentSportType.ballType
        val result = payload["sportsType"].toString()
        // Loading, the markets (the data part as JSON) and the failure go out on the one flow.
        _matchBetInfo.value = Event.LoadingEvent(true)
        viewModelScope.launch {
            // No version check is made here, so overlapping calls write their results in the order
            // the responses arrive.
            when (val info = SportsRepository.getMatch16BetInfo(result, payload)) {
                is ApiResult.Success -> {
                    _matchBetInfo.value = Event.SuccessEvent(info.data)
                }
                is ApiResult.Error -> _matchBetInfo.value = Event.ErrorEvent(info.handled)
                is ApiResult.Loading -> Unit
            }
        }
    }

    /**
     * Emits exactly one value per collection: the data on success, null for any other result.
     */
    fun initAdvAPI(payload: Map<String, Any>): Flow<AdListResponse?> = flow {
        val res = AppRepository.initAdvAPI(payload)
        emit(
            when (res) {
                is ApiResult.Success -> res.data
                else -> null
            }
        )
    }
}
