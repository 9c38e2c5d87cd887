/*
 * Loads one expert's plans, ten per page, through ExpertRepository.expertWelbeRen and publishes
 * them as ExpertProfileState; failures are also sent once as Event.Error. start must come first,
 * since refresh and loadNextPageIfNeeded do nothing until then, and stop halts all work. Every
 * request captures the load and page generation counters, and its result is dropped if either has
 * moved on, so a refresh, a stop or a newer page request supersedes it. After a refresh, a timed
 * loop reloads the first page up to three times while the last successful load was a first page.
 */
package app.welberen

import com.google.gson.JsonParseException
import experts.ExpertRepository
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

/**
 * delayer is awaited for every wait of the reload loop and defaults to delay; scope runs every
 * request and that loop.
 */
class ExpertProfileViewModel(
    private val planId: String,
    private val repository: ExpertRepository,
    private val scope: CoroutineScope,
    private val delayer: suspend (Long) -> Unit = { delay(it) },
) {
    sealed interface Event {
        data class Error(val error: AppError) : Event
    }

    private val state = MutableStateFlow(
        ExpertProfileState(null, emptyList(), false, false, false, 0, 0, null, null, null)
    )
    val uiState: StateFlow<ExpertProfileState> = state.asStateFlow()
    val stateFlow: StateFlow<ExpertProfileState> get() = uiState

    // There is no replay and one spare slot, so tryEmit never suspends. An error emitted while
    // nobody collects is lost, though it still sits in the state's error.
    private val events = MutableSharedFlow<Event>(
        extraBufferCapacity = 1,
    )

    val eventFlow: SharedFlow<Event> = events.asSharedFlow()
    var started = false
    // Gate for the reload loop: it is true only when the latest successful load was a first page.
    // A later page or any failure clears it.
    private var loading = false
    private var pageJob: Job? = null
    private var refreshJob: Job? = null
    // loadGeneration is bumped by refresh and stop; pageGeneration is bumped by every reset, which
    // means every new page request.
    private var loadGeneration = 0L
    private var pageGeneration = 0L
    // Non-null while a page request is in flight; loadNextPageIfNeeded starts nothing while it is
    // set.
    private var pendingIds: ArrayList<WelbeRen>? = null
    // A running sum of plan counts from successful responses, each added to the value captured
    // when its request began. It is compared with totalCount to choose the next page.
    private var loadedCount = 0L
    private var totalCount = 0L
    private var ended = false

    init {
        // A blank or empty id throws IllegalArgumentException at construction.
        require(planId.isNotBlank())
    }

    fun start() {
        // Repeated calls are ignored, so only the first one triggers a refresh.
        if (started) return
        started = true
        refresh()
    }

    fun refresh() {
        if (!started) return
        // The generation is bumped first, so any request still in flight and the old reload loop's
        // checks all see a stale generation and stop.
        loadGeneration += 1
        reset()
        loading = false
        refreshJob?.cancel()
        refreshJob = null
        loadedCount = 0L
        totalCount = 0L
        state.update {
            it.copy(
                loading = true,
                loadingMore = false,
                error = null,
                notice = null,
                message = null,
            )
        }
        loadPage(1)
        val generation = loadGeneration
        // The job is started lazily and stored before start(), so refreshJob already points at it
        // when its body runs.
        scope.launch(start = CoroutineStart.LAZY) {
            fun scheduleStream(count: Int) {
                if (!started || !loading || generation != loadGeneration) return
                // With keepLoading, no spinner is shown once canLoadMore is true, so the current
                // list stays visible during the reload.
                loadPage(count, firstPage = true, keepLoading = true)
            }

            // Reloads the first page while this refresh generation is still current.
            delayer(400L)
            // The first reload comes 400 + 2500 + 3 × 1000 = 5900 ms after refresh, and later ones
            // come 5500 ms apart, three at most. The loop exits at the first check that finds the
            // model stopped, a newer generation, or loading cleared, for example after a failed
            // first page or a loaded later page.
            var retries = 0
            while (retries < 3) {
                delayer(2500L)
                if (!started || !loading || generation != loadGeneration) return@launch
                var waited = 0L
                while (waited < 3) {
                    delayer(1000L)
                    if (!started || !loading || generation != loadGeneration) return@launch
                    waited++
                }
                scheduleStream(1)
                retries++
            }
        }.also { refreshJob = it }.start()
    }

    fun loadNextPageIfNeeded() {
        val current = state.value
        if (!started || pendingIds != null || current.loading || current.loadingMore || !current.canLoadMore) return
        val totalPages = current.totalPages
        val page = current.page
        if (page < totalPages) {
            // When the counts differ, the page follows from the list size: 25 plans give 25 / 10 +
            // 1 = page 3. Otherwise it is the page after the current one.
            val spans = if (loadedCount != totalCount) current.plans.size / 10 + 1 else page + 1
            loadPage(spans, firstPage = false)
        }
    }

    fun stop() {
        // Plans, author and error stay in the state; only the loading flags are cleared.
        started = false
        loadGeneration += 1
        loading = false
        refreshJob?.cancel()
        refreshJob = null
        reset()
        state.update { it.copy(loading = false, loadingMore = false) }
    }

    private fun loadPage(page: Int, firstPage: Boolean = page == 1, keepLoading: Boolean = false) {
        // reset cancels the previous page request and bumps pageGeneration, so only the newest
        // page request can change state.
        reset()
        val generation = loadGeneration
        val pageGen = pageGeneration
        val guide = loadedCount
        val response = ArrayList<WelbeRen>()
        pendingIds = response
        state.update {
            it.copy(
                loading = firstPage && (!keepLoading || !it.canLoadMore),
                loadingMore = !firstPage,
                error = null,
                message = null,
            )
        }
        // The job is stored before it starts, so the body's own pageJob = null can't be
        // overwritten by this assignment on any dispatcher.
        scope.launch(start = CoroutineStart.LAZY) {
            try {
                val result = repository.expertWelbeRen(planId, page, 10)
                if (!started || generation != loadGeneration || pageGen != pageGeneration) return@launch
                response.addAll(result.plans)
                loadedCount = guide + result.plans.size
                totalCount = result.totalCount
                pendingIds = null
                pageJob = null
                // Arms the reload loop only after a first page; a later page disarms it.
                loading = firstPage
                state.update {
                    it.copy(
                        author = result.author ?: it.author,
                        plans = if (firstPage) result.plans else it.plans + result.plans,
                        page = page,
                        totalPages = result.totalPages,
                        canLoadMore = true,
                        loading = false,
                        loadingMore = false,
                    )
                }
            } catch (throwable: Exception) {
                // Cancellation lands here too, because CancellationException is an
                // IllegalStateException. Every cancel in this class bumps a generation first, so
                // it returns here rather than reporting PARSING; keep that order when adding
                // cancels.
                if (generation != loadGeneration || pageGen != pageGeneration) return@launch
                pendingIds = null
                pageJob = null
                loading = false
                state.update {
                    it.copy(
                        loading = false,
                        loadingMore = false,
                        error = throwable.classifyError(),
                    )
                }
                events.tryEmit(Event.Error(throwable.classifyError()))
            }
        }.also { pageJob = it }.start()
    }

    private fun reset() {
        pageGeneration += 1
        pageJob?.cancel()
        pageJob = null
        pendingIds = null
        ended = false
    }

    // Checks run in order, so auth codes win first. For example, ApiException 701 gives
    // AUTHENTICATION, an IOException as the cause gives NETWORK, and anything unmatched gives
    // SERVICE.
    private fun Exception.classifyError(): AppError = when {
        this is YYApiException && this.code in authErrorCodes -> AppError.AUTHENTICATION
        this is ApiException && this.code in authErrorCodes -> AppError.AUTHENTICATION
        this is JsonParseException || this is IllegalStateException || this is NumberFormatException -> AppError.PARSING
        this is IOException || this.cause is IOException || message == "No Network Available" -> AppError.NETWORK
        else -> AppError.SERVICE
    }

    internal companion object {
        val authErrorCodes = setOf(401, 501, 700, 701)
    }
}
