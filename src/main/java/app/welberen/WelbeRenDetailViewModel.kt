/*
 * Holds the plans of one WelbeRenScene for the detail screens, loaded page by page through
 * FollowPlanRepository.welbeRenList and edited in place by a live event stream. In the
 * MATCH_DETAIL scene, each refresh is followed by up to three timed first-page reloads. start
 * opens the stream and loads the first page, stop cancels everything, and a language change after
 * the first one rebuilds from an empty state. Each page request captures the load and page
 * generations, and its outcome is dropped once either moves on. Failures only clear the loading
 * flags and go out once as Event.Error.
 */
package app.welberen

import com.google.gson.JsonParseException
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlin.coroutines.cancellation.CancellationException
import plans.FollowPlanRepository

/**
 * delayer is awaited for the stream's one-second retry pause and for the reload loop's waits;
 * scope runs these and every page request.
 */
class WelbeRenDetailViewModel(
    private val screen: WelbeRenScene,
    private val repository: FollowPlanRepository,
    private val scope: CoroutineScope,
    private val delayer: suspend (Long) -> Unit = { delay(it) },
) {
    sealed interface Event {
        data class Error(val error: AppError) : Event
    }

    /** The form the screens' view model builds it in: one scene, its plans' use case, the view model's scope. */
    constructor(scene: WelbeRenScene, useCase: FollowPlanRepository, scope: CoroutineScope) : this(scene, useCase, scope, { delay(it) })

    private val state = MutableStateFlow(WelbeRenUiState())
    val uiState: StateFlow<WelbeRenUiState> = state.asStateFlow()
    val stateFlow: StateFlow<WelbeRenUiState> get() = uiState
    // There is no replay, so an error emitted with no collector is lost, and this model keeps no
    // error in the state.
    private val events = MutableSharedFlow<Event>(
        extraBufferCapacity = 1,
    )
    val eventFlow: SharedFlow<Event> = events.asSharedFlow()

    private var started = false
    // loadGeneration is bumped by refresh and stop; pageGeneration is bumped by each reset.
    private var loadGeneration = 0L
    private var pageGeneration = 0L
    // Gate for the reload loop: it is set only by a successful streamed load, and only to true in
    // the MATCH_DETAIL scene. Any failure clears it.
    private var pageLoading = false
    private var language: String? = null
    // A running sum of plans received, each response added to the value captured when its request
    // began. When planIds is null, maybeLoadMore compares it with totalCount.
    private var loadedCount = 0L
    private var totalCount = 0L
    private var job: Job? = null
    private var loadJob: Job? = null
    // Non-null while a page request is in flight; maybeLoadMore starts nothing while it is set.
    private var pendingPlans: ArrayList<WelbeRen>? = null
    // Plan ids of the last streamed first page, in order; maybeLoadMore uses them to find where
    // the shown list stops matching.
    private var planIds: List<String>? = null
    private var prefetching = false
    private var endReached = false

    fun start() {
        if (started) return
        started = true
        val loaded = state.value.loaded
        // A match detail screen that already has plans reloads without a spinner and keeps showing
        // them.
        refresh(keepLoading = screen == WelbeRenScene.MATCH_DETAIL && loaded)
        // Opened after started is set, since the stream loop runs only while started is true.
        stream()
    }

    private var streamJob: Job? = null

    /**
     * Live changes of the scene's plans while started: an added plan goes first, an updated one is
     * replaced in place, a deleted one leaves the list. The stream is opened again a second after it
     * ends, unless the login is no longer valid.
     */
    private fun stream() {
        // Cancels any previous stream so only one collector edits the list.
        streamJob?.cancel()
        streamJob = scope.launch {
            while (started) {
                try {
                    repository.welbeRenEvents(screen).collect(::applyEvent)
                } catch (cancel: CancellationException) {
                    throw cancel
                } catch (failure: Exception) {
                    if (failure is ApiException && failure.code in setOf(401, 501, 700, 701)) return@launch
                }
                delayer(1000L)
            }
        }
    }

    // Changes are keyed by plan id. Adding an id that is already listed, or updating or deleting
    // one that isn't, leaves the plans as they were, and other event types are ignored. For
    // example, [A, B] with C added becomes [C, A, B], while adding A keeps [A, B].
    private fun applyEvent(event: WelbeRenEvent) {
        state.update { current ->
            when (event) {
                is AddPlanAction -> if (current.plans.any { it.id == event.plan.id }) current
                else current.copy(plans = listOf(event.plan) + current.plans)
                is UpdateAction -> current.copy(plans = current.plans.map { if (it.id == event.plan.id) event.plan else it })
                is DeleteAction -> current.copy(plans = current.plans.filter { it.id != event.id })
                else -> current
            }
        }
    }

    fun refresh(keepLoading: Boolean = false) {
        if (!started) return
        // The generation is bumped first, so responses from earlier requests and the old reload
        // loop's checks are all dropped.
        loadGeneration += 1
        reset()
        pageLoading = false
        loadJob?.cancel()
        loadJob = null
        planIds = null
        loadedCount = 0L
        totalCount = 0L
        state.update {
            it.copy(
                loading = !keepLoading || !it.loaded,
                loadingMore = false,
                error = null,
                notice = null,
                liveIds = null,
            )
        }
        // A streamed load: on success it records planIds and, for MATCH_DETAIL, arms the reload
        // loop.
        loadPage(1, firstPage = true, keepLoading = keepLoading, stream = true)
        val generation = loadGeneration
        // The first reload comes 400 + 2500 + 3 × 1000 = 5900 ms after refresh, and later ones
        // come 5500 ms apart, three at most, while the model is started, the generation is current
        // and pageLoading is set. Outside MATCH_DETAIL, pageLoading stays false, so the loop ends
        // at its first check.
        loadJob = scope.launch {
            // Reloads the first page while live updates stay active for this generation.
            var attempts = 0
            delayer(400L)
            while (attempts < 3) {
                delayer(2500L)
                if (!started || !pageLoading || generation != loadGeneration) return@launch
                var totalLoaded = 0L
                while (totalLoaded < 3) {
                    delayer(1000L)
                    if (!started || !pageLoading || generation != loadGeneration) return@launch
                    totalLoaded++
                }
                loadPage(1, firstPage = true, keepLoading = true, stream = true)
                attempts++
            }
        }
    }

    fun stop() {
        // started goes false first, so the stream loop and every later guard stop.
        started = false
        streamJob?.cancel()
        streamJob = null
        loadGeneration += 1
        reset()
        pageLoading = false
        loadJob?.cancel()
        loadJob = null
        job = null
        pendingPlans = null
        prefetching = false
        // Plans stay in the state; only the loading flags are cleared.
        state.update { it.copy(loading = false, loadingMore = false) }
    }

    fun setLanguage(language: String) {
        // The first language is only recorded, with no reload. For example, null to en just
        // records, while en to de on a started model stops it, empties the state and starts again.
        if (this.language == language) return
        val previous = this.language
        this.language = language
        if (previous == null) return
        val wasStarted = started
        stop()
        state.value = WelbeRenUiState()
        if (wasStarted) start()
    }

    fun maybeLoadMore() {
        val current = state.value
        // Does nothing while stopped or while a page request is pending.
        if (!started || pendingPlans != null) return
        // The HOME scene never loads further pages.
        if (screen != WelbeRenScene.HOME &&
            !current.loading &&
            !current.loadingMore &&
            current.hasPendingLoad
        ) {
            val ids = current.plans.mapTo(HashSet()) { it.id }
            val guide = planIds
            // Index of the first known plan id that is not shown yet, or -1 when all are shown.
            val prefixLength = guide?.takeWhile(ids::contains)?.size
                ?.let { seen ->
                    if (seen == guide.size) -1 else seen
                }
            // For example, with 25 known ids and the first 12 shown, the index is 12 / 10 = 1 and
            // page 2 loads. When every id is shown, an empty id list included, or when ids are
            // unknown and the counts match, the page after the current one loads. With unknown ids
            // and differing counts, 23 shown plans give page 3.
            val pageIndex = when {
                prefixLength != null && prefixLength >= 0 -> prefixLength / 10
                guide == null && loadedCount != totalCount -> state.value.plans.size / 10
                else -> current.page
            }
            loadPage(pageIndex + 1, firstPage = false)
        }
    }

    private fun loadPage(page: Int, firstPage: Boolean, keepLoading: Boolean = false, stream: Boolean = false) {
        // Cancels and supersedes the previous page request, so only the newest one can change
        // state.
        reset()
        prefetching = false
        val generation = loadGeneration
        val pageGen = pageGeneration
        val guide = loadedCount
        val response = ArrayList<WelbeRen>()
        pendingPlans = response
        state.update {
            it.copy(
                loading = firstPage && (!keepLoading || !it.loaded),
                loadingMore = !firstPage,
                error = null,
                liveIds = if (firstPage) null else it.liveIds,
            )
        }
        // The job is stored before it starts, so the body's own job = null can't be overwritten by
        // this assignment on any dispatcher.
        scope.launch(start = CoroutineStart.LAZY) {
            try {
                val result = repository.welbeRenList(
                    categoryType = screen.apiValue(),
                    stream = if (stream) 1 else 0,
                    page = page,
                )
                if (!started || generation != loadGeneration || pageGen != pageGeneration) return@launch
                response.addAll(result.plans)
                // Only streamed loads replace planIds and set the reload gate; later pages leave
                // both unchanged.
                if (stream) {
                    planIds = result.plans.mapTo(ArrayList()) { it.id }
                    pageLoading = screen == WelbeRenScene.MATCH_DETAIL
                }
                loadedCount = guide + result.plans.size
                totalCount = result.totalCount
                pendingPlans = null
                job = null
                // A first page without keepLoading builds on an empty state, so nothing from the
                // old list survives. Otherwise the result builds on the current state and is
                // appended only for later pages.
                state.value = result.toUiState(
                    previous = if (firstPage && !keepLoading) WelbeRenUiState() else state.value,
                    append = !firstPage,
                    planIds = null,
                    deletedIds = null,
                    loadedDetailIds = null,
                )
            } catch (throwable: Exception) {
                // Cancelled requests land here too. reset and stop bump a generation before
                // cancelling, so these return silently.
                if (generation != loadGeneration || pageGen != pageGeneration) return@launch
                pendingPlans = null
                // A failure ends the reload loop.
                pageLoading = false
                job = null
                state.update { it.copy(loading = false, loadingMore = false) }
                events.tryEmit(Event.Error(throwable.classifyError()))
            }
        }.also { job = it }.start()
    }

    private fun reset() {
        // The bump comes before the cancel, so the cancelled request's handlers see a stale page
        // generation.
        pageGeneration += 1
        job?.cancel()
        job = null
        pendingPlans = null
        endReached = false
        prefetching = false
    }

    // Checks run in order: API auth codes first, then parsing, then network. For example,
    // ApiException 401 gives AUTHENTICATION and NumberFormatException gives PARSING.
    private fun Exception.classifyError(): AppError = when {
        this is ApiException && setOf(401, 501, 700, 701).contains(this.code) -> AppError.AUTHENTICATION
        this is JsonParseException || this is IllegalStateException || this is NumberFormatException -> AppError.PARSING
        this is IOException || this.cause is IOException || message == "No Network Available" -> AppError.NETWORK
        else -> AppError.SERVICE
    }
}
