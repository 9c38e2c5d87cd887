package com.tt.tosport.ui.home

import android.animation.ValueAnimator
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.bet.AwayShopUpdater
import app.bet.BetSelectionState
import app.bet.BetSelectionUpdater
import app.bet.DrawShopUpdater
import app.bet.HomeShopUpdater
import app.collect.BannerItem
import app.collect.HomeItemAdapter
import app.collect.HotItem
import app.collect.LoadingItem
import app.collect.MiddleEmptyItem
import app.collect.RecommendItem
import app.collect.RollItem
import app.collect.RollTitleItem
import app.collect.TabLayoutItem
import app.debugtools.LogAdapter
import app.home.HomeResultListener
import app.home.HomeViewBinder
import app.home.NewHomeClickListener
import app.home.NewHomeObserver
import app.home.NewHomeProvider
import app.home.match.DayPage
import app.home.match.MatchPageStore
import app.home.match.StickyHeaderManager
import app.network.AppConfig
import app.network.ConnectionState
import app.network.LiveStreamManager
import app.viewmodel.flow.BannerState
import app.viewmodel.flow.HotState
import app.viewmodel.flow.LoadedState
import app.viewmodel.flow.MatchBookmarkCommit
import app.viewmodel.flow.MyAllMatches
import app.viewmodel.flow.PlaceholderBase
import app.viewmodel.flow.Recommend
import app.viewmodel.flow.Roll
import callback.HomeCallback
import com.tt.tosport.R
import com.tt.tosport.data.HomeLeagueInfo
import com.tt.tosport.databinding.FragmentNewHomeBinding
import com.tt.tosport.databinding.ItemHomeTabLayoutBinding
import com.tt.tosport.model.SportType
import com.tt.tosport.response.MatchResponse
import com.tt.tosport.ui.home.adapter.HomeItem
import com.tt.tosport.ui.home.favorite.FavoriteListMarker
import com.tt.tosport.ui.home.favorite.FavoriteSuccess
import com.tt.tosport.ui.home.favorite.HomeFavoriteFilterChip
import com.tt.tosport.ui.home.favorite.HomeFavoriteSelectionState
import com.tt.tosport.ui.home.favorite.HomeFavoriteUiState
import com.tt.tosport.ui.home.favorite.HomeFavoriteViewModel
import com.tt.tosport.ui.matchdetail.bet.DravaRenDialogFragment
import com.tt.tosport.ui.odds.DaltaVoFragmentDialog
import com.tt.tosport.util.MatchUtils
import com.tt.tosport.viewmodel.GlobalBetViewModel
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The home screen MainActivity puts in `homeFragmentContainer`: toolbar (profile, sport switch,
 * search, messages, bet cart), then one list of banners, recommended matches, hot leagues, the live
 * ("roll") matches and the followed matches of a day page ([DayPage]); live scores arrive over SSE
 * ([LiveStreamManager]) and patch the rows in place.
 */
class NewHomeFragment : Fragment(), HomeCallback, FavoriteListMarker {

    companion object {
        /** The day page selected first: today. */
        const val DEFAULT_TAB = 1

        @JvmStatic
        fun isFootball(): Boolean = AppConfig.currentSportType == SportType.FOOTBALL

        /** Opens the bet slip of the home screen. */
        @JvmStatic
        fun showDravaRenDialog(fragment: NewHomeFragment) {
            // Shown on the child fragment manager, so the slip belongs to this fragment.
            DravaRenDialogFragment.newInstance("", isHome = true).show(fragment.childFragmentManager, "DravaRen")
        }

        /** Fades the background colour of [view] from [from] to [to]. */
        @JvmStatic
        fun animateColor(fragment: NewHomeFragment, view: View, from: Int, to: Int) {
            // The view may already be gone (binding is null after onDestroyView); then there is
            // nothing to animate.
            if (fragment.binding == null) return
            ValueAnimator.ofArgb(from, to).apply {
                // A 200 ms fade; ofArgb blends each colour channel separately.
                duration = 200L
                addUpdateListener { view.setBackgroundColor(it.animatedValue as Int) }
                start()
            }
        }

        /** Renders the state parked while the list was busy. */
        @JvmStatic
        fun flushPendingUpdates(fragment: NewHomeFragment) {
            // Cleared before rendering, so a state parked during this render is not lost; a parked
            // state that is not LoadedState is dropped.
            val state = fragment.pendingState ?: return
            fragment.pendingState = null
            if (state is LoadedState) fragment.renderState(state)
        }

        @JvmStatic
        fun retryLoading(fragment: NewHomeFragment) = fragment.retry()

        /**
         * The followed matches of one day page, grouped by league (yesterday, upcoming) or by
         * state (today: live "Going" first, then "Later" and "Over").
         */
        @JvmStatic
        fun matchesForPage(page: DayPage, matches: List<MatchResponse.MatchVo>): List<Pair<String, HomeLeagueInfo>> {
            // LinkedHashMap keeps insertion order. Today's three fixed groups come first, in the
            // order Going, Later, Over, and stay even when empty; any other key follows in the
            // order first seen. Example: yesterday with leagues B, A, B gives B with 2 matches,
            // then A with 1.
            val groups = LinkedHashMap<String, ArrayList<MatchResponse.MatchVo>>()
            if (page == DayPage.TODAY) listOf("Going", "Later", "Over").forEach { groups[it] = ArrayList() }
            for (match in matches) {
                val key = if (page == DayPage.TODAY) {
                    app.home.match.GroupKeyResolver.todayGroupKey(match.statusId, AppConfig.currentSportType)
                } else {
                    // Matches without a league name all share the empty key.
                    match.leagueName ?: ""
                }
                groups.getOrPut(key) { ArrayList() }.add(match)
            }
            return groups.map { (key, list) -> key to HomeLeagueInfo(list) }
        }
    }

    /**
     * Null outside onCreateView to onDestroyView; the companion helpers check it.
     */
    var binding: FragmentNewHomeBinding? = null
    var tabBinding: ItemHomeTabLayoutBinding? = null

    /** The sport this home shows (a switch restarts MainActivity with a new home). */
    private val sport = AppConfig.currentSportType

    /** The app-wide view model held by the Application. */
    val betViewModel: GlobalBetViewModel by lazy { NewHomeProvider(this, 0)() as GlobalBetViewModel }

    /**
     * Scoped to the fragment, so it outlives a recreated view.
     */
    internal val favoriteViewModel: HomeFavoriteViewModel by lazy {
        ViewModelProvider(this)[HomeFavoriteViewModel::class.java]
    }

    /** The favourite filter chips above the day tabs (the chip mode of [LogAdapter]). */
    val favoriteFilterAdapter: LogAdapter by lazy { LogAdapter { stableId: String -> selectFavoriteChip(stableId) } }

    /**
     * Replaced on every renderState; null before the first render and after onDestroyView.
     */
    var adapter: HomeItemAdapter? = null
    val homeAdapter: HomeItemAdapter
        get() = adapter ?: throw UninitializedPropertyAccessException("lateinit property homeAdapter has not been initialized")

    /** The day tabs' selection, shared by the list header and the sticky header. */
    val tabState = TabLayoutItem(-1)
    /**
     * Holds each day page's built rows; showPage reads them from here.
     */
    internal val pageStore = MatchPageStore()
    var clickableView: View? = null
    var progressDialog: Dialog? = null
    var pendingState: PlaceholderBase? = null
    var hasRenderedContent = false
    /**
     * Drained by flushSseMatches. A later update under the same key replaces the earlier one, so
     * each key holds only its newest match.
     */
    val sseMatchCache = LinkedHashMap<String, MatchResponse.MatchVo>()
    var sseFlushJob: Job? = null
    var itemAnimator: RecyclerView.ItemAnimator? = null
    internal var headerController: StickyHeaderManager? = null
    /** The list scroll past which the toolbar takes its solid colour ([app.home.MultiScrollListener] kind 0). */
    val scrollThreshold: Int get() = binding?.inToolbar?.height ?: 0
    /** The toolbar shows its solid colour. */
    var pendingFlush = false
    /** The list's bottom was reached (logged once per arrival). */
    var hasPendingLoad = false
    /** The follow-plans card's plans, loaded between onStart and onStop. */
    val welbeRenController by lazy { app.welberen.WelbeRenController(lifecycleScope) }
    /** Opens a plan leg's match from the follow-plans card (at most once per resume). */
    private val planMatchNavigator by lazy { NewHomeProvider(this, 1)() as com.tt.tosport.ui.welberen.WelbeRenMatchNavigator }

    /**
     * Both are registered in onCreate, before the fragment starts, as registerForActivityResult
     * requires.
     */
    lateinit var profileLauncher: ActivityResultLauncher<Intent>
    lateinit var loginResultLauncher: ActivityResultLauncher<Intent>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        profileLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), HomeResultListener(this, 1))
        loginResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), HomeResultListener(this, 0))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentNewHomeBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Non-null here: onCreateView has just set it.
        val binding = binding!!
        binding.tvTypeName.setText(if (isFootball()) R.string.str_football else R.string.str_basketball)
        binding.btnMenu.setOnClickListener(NewHomeClickListener(this, 4))
        binding.containerMessages.setOnClickListener(NewHomeClickListener(this, 5))
        binding.btnMessages.setOnClickListener(NewHomeClickListener(this, 5))
        binding.btnBetCart.setOnClickListener(NewHomeClickListener(this, 9))
        binding.btnMode.setOnClickListener(NewHomeClickListener(this, 10))
        binding.tvTypeName.setOnClickListener(NewHomeClickListener(this, 10))
        binding.linShowHidden1.setOnClickListener(NewHomeClickListener(this, 11))
        binding.containerSearch.setOnClickListener(NewHomeClickListener(this, 12))
        // Pull-to-refresh reuses the kind-3 click handler, with the refresh layout as its view.
        binding.refreshLayout.setOnRefreshListener { NewHomeClickListener(this, 3).onClick(binding.refreshLayout) }
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.addOnScrollListener(app.home.MultiScrollListener(this, 0))

        // Observed with viewLifecycleOwner, so a recreated view does not add observers to old
        // ones.
        betViewModel.getApiDataState().observe(viewLifecycleOwner, NewHomeObserver(this, 0))
        betViewModel.getSSEMatchInfoFlow().observe(viewLifecycleOwner, NewHomeObserver(this, 1))
        betViewModel.getCartCount().observe(viewLifecycleOwner) { HomeViewBinder(this, 1).invoke(it) }
        viewLifecycleOwner.lifecycleScope.launch {
            // Runs only while started and restarts after each onStart. uiState is collected last,
            // directly in this block, because its collect never returns.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { betViewModel.matchBookmarkCommits.collect { onBookmarkCommit(it) } }
                launch { welbeRenController.state.collect { adapter?.updateFollowPlans(it) } }
                favoriteViewModel.uiState.collect { renderFavoriteState(it) }
            }
        }
        // A state that is already loaded, such as after the view is recreated, is not requested
        // again.
        if (betViewModel.getApiDataState().value !is LoadedState) betViewModel.initApiData()
        betViewModel.getShopHistory()
        // defaultPage is -1 before the first render, so today loads; a recreated view keeps the
        // tab picked earlier, because tabState belongs to the fragment.
        favoriteViewModel.selectDay(tabState.defaultPage.takeIf { it >= 0 } ?: DEFAULT_TAB)
    }

    override fun onStart() {
        super.onStart()
        // A sport switch restarts MainActivity: this home starts while the old sport's stream is
        // still open, so the stream is opened again for the sport shown now.
        LiveStreamManager.disconnect(ConnectionState.CLOSE)
        LiveStreamManager.connect(betViewModel)
        welbeRenController.start()
    }

    override fun onStop() {
        // The home left for another sport stops after the new one started: the stream is not its own.
        if (sport == AppConfig.currentSportType) LiveStreamManager.disconnect(ConnectionState.CLOSE)
        welbeRenController.stop()
        super.onStop()
    }

    override fun onDestroyView() {
        // The old adapter is marked detached before it is dropped, as renderState does when it
        // replaces one.
        adapter?.isDetached = true
        adapter = null
        tabBinding = null
        clickableView = null
        // A new view has to render again before content counts as shown.
        hasRenderedContent = false
        binding = null
        super.onDestroyView()
    }

    /** The list is busy while a row animation runs; states arriving then wait in [pendingState]. */
    fun isBusy(): Boolean = itemAnimator?.isRunning == true

    /** Builds the whole list from a loaded state. */
    fun renderState(state: LoadedState) {
        val binding = binding ?: return
        val items = ArrayList<HomeItem>()
        if (state.banners.isNotEmpty()) items.add(BannerItem(state.banners))
        if (state.recommendMatches.isNotEmpty()) items.add(RecommendItem(state.recommendMatches))
        state.uList.indices.forEach { items.add(HotItem("u", it, R.drawable.bg_home_hot_match, state.uList)) }
        // The live section's open or closed state carries over from the previous adapter; the
        // first render shows it open.
        val rollTitle = RollTitleItem(ArrayList(state.rollMatches), adapter?.rollTitleItem?.isShow ?: true)
        items.add(rollTitle)
        if (rollTitle.isShow) state.rollMatches.forEach { items.add(RollItem(it, true)) }
        // The expert follow-plans card (hidden while it has no plans); the controller's state fills it.
        items.add(app.collect.FollowPlansItem(welbeRenController.state.value))
        // The first render picks today; later renders keep the selected tab.
        if (tabState.defaultPage == -1) tabState.defaultPage = DEFAULT_TAB
        items.add(tabState)
        // Stands for the day page's rows until showPage puts the loaded rows in.
        items.add(LoadingItem(DayPage.fromIndex(tabState.defaultPage)))
        state.dList.indices.forEach { items.add(HotItem("d", it, R.drawable.bg_home_hot_match, state.dList)) }
        // Each render builds a new adapter instead of changing the old one; the old one is marked
        // detached first.
        adapter?.isDetached = true
        val newAdapter = HomeItemAdapter(items, this, HomeViewBinder(this, 0))
        newAdapter.callback = app.home.HomeFragmentFunction(this, 0)
        newAdapter.onPlanClick = { plan -> plan?.let(app.home.WelbeRenDetailShower(this)) }
        newAdapter.onPlanFollowClick = { plan -> plan?.let(app.home.WelbeRenBetShower(this)) }
        newAdapter.onFollowPlansMore = { com.tt.tosport.ui.welberen.WelbeRenMarketplaceFragment().show(childFragmentManager, "follow_plan_marketplace") }
        newAdapter.onFollowPlansRetry = { welbeRenController.start() }
        newAdapter.onPlanExpertClick = { author -> (author as? app.welberen.WelbeRenAuthor)?.let { com.tt.tosport.ui.welberen.ExpertProfileFragment.show(this, it) } }
        newAdapter.onPlanLeagueClick = { leg -> (leg as? app.welberen.WelbeRenLeg)?.let(planMatchNavigator::open) }
        adapter = newAdapter
        binding.recyclerView.adapter = newAdapter
        hasRenderedContent = true
        showPage(DayPage.fromIndex(tabState.defaultPage))
        // SSE updates that arrived before this render are applied now.
        if (sseMatchCache.isNotEmpty()) {
            sseFlushJob = viewLifecycleOwner.lifecycleScope.launch { flushSseMatches() }
        }
    }

    /** Ends the pull-to-refresh and the loading dialog. */
    fun updateRefreshState() {
        binding?.refreshLayout?.isRefreshing = false
        progressDialog?.takeIf { it.isShowing }?.dismiss()
    }

    fun showMessage(message: String) {
        context?.let { Toast.makeText(it, message, Toast.LENGTH_SHORT).show() }
    }

    fun retry() {
        clickableView?.visibility = View.GONE
        betViewModel.initApiData()
        favoriteViewModel.refreshMatches()
    }

    fun refresh() = retry()

    /** Applies the SSE updates gathered in [sseMatchCache] to the shown rows and tells each section. */
    suspend fun flushSseMatches() {
        // Updates that arrive before the lists are shown wait in the cache; renderState flushes them.
        if (sseMatchCache.isEmpty() || betViewModel.getApiDataState().value !is LoadedState) return
        // The cache is copied and cleared before the diff, so updates that arrive during the
        // suspending emits start a new batch.
        val updates = ArrayList(sseMatchCache.values)
        sseMatchCache.clear()
        // Only matches whose data changed go on; when none changed, no section is told.
        val changed = LiveStreamManager.diffMatches(updates, shownMatches(), false)
        if (changed.isEmpty()) return
        // Each section's state is emitted with the same full list of changed matches.
        betViewModel.emitBetUiUpdate(BannerState(changed))
        betViewModel.emitBetUiUpdate(Recommend(changed))
        betViewModel.emitBetUiUpdate(HotState(changed))
        betViewModel.emitBetUiUpdate(Roll(changed))
        betViewModel.emitBetUiUpdate(MyAllMatches(changed))
    }

    /** Marks on each match's main odds the sides (home, draw, away) the user has in the bet slip. */
    fun applyBetSelection(matches: List<MatchResponse.MatchVo>) = applyBetSelection(matches, betViewModel.betSelectionState.value)

    private fun applyBetSelection(matches: List<MatchResponse.MatchVo>, state: BetSelectionState) {
        val sport = AppConfig.currentSportType
        for (match in matches) {
            val matchId = match.matchId ?: continue
            // Only the last odds entry of the first main-odds result is marked. A match with no
            // id, no main odds or no odds entry is skipped.
            val result = MatchUtils.getMainOdds(match)?.firstOrNull() ?: continue
            val info = result.odds.lastOrNull() ?: continue
            val company = result.companyId.toString()
            // One flag is shared by the home, draw and away updates of this match.
            val changed = Ref.BooleanRef()
            BetSelectionUpdater.apply(sport.ballType, matchId, company, info, sport.mainOddsType, state, changed, "home", 3, null, null, info.homeShopFlag, info.homeCartId, HomeShopUpdater(info))
            BetSelectionUpdater.apply(sport.ballType, matchId, company, info, sport.mainOddsType, state, changed, "draw", 4, null, null, info.drawShopFlag, info.drawCartId, DrawShopUpdater(info))
            BetSelectionUpdater.apply(sport.ballType, matchId, company, info, sport.mainOddsType, state, changed, "away", 5, null, null, info.awayShopFlag, info.awayCartId, AwayShopUpdater(info))
        }
    }

    /** A new bet-slip state: the shown matches' odds cells show it. */
    fun collectSections(selection: BetSelectionState, continuation: Continuation<Any>): Any {
        // Rows rebind with STATE_PAYLOAD, a partial bind rather than a full one; the method always
        // returns Unit.
        applyBetSelection(shownMatches(), selection)
        adapter?.let { it.notifyItemRangeChanged(0, it.itemCount, HomeItemAdapter.STATE_PAYLOAD) }
        return Unit
    }

    /** Every match the list shows: banners, recommended, hot, live and the day page's. */
    private fun shownMatches(): List<MatchResponse.MatchVo> {
        // Before the first load, only the day page's matches count.
        val state = betViewModel.getApiDataState().value as? LoadedState
        val shown = ArrayList<MatchResponse.MatchVo>()
        if (state != null) {
            shown.addAll(state.banners); shown.addAll(state.flattenedRecommendMatches)
            shown.addAll(state.flattenedHotMatches); shown.addAll(state.rollMatches)
        }
        // A match shown in several sections appears once per section, so updates reach every copy.
        shown.addAll(pageStore.collectDistinctMatches(null))
        return shown
    }

    /** Applies the bookmark store's known state to the matches. */
    fun applyBookmarkState(matches: List<MatchResponse.MatchVo>) {
        // Keys have the form "ballType:matchId"; for example, ball type b and match 42 give
        // "b:42". A value that is not a Boolean leaves the match's bookmark unchanged.
        val values = betViewModel.matchBookmarkState.value.values
        val ballType = AppConfig.currentSportType.ballType
        matches.forEach { match ->
            (values["$ballType:${match.matchId}"] as? Boolean)?.let { match.bookmark = it }
        }
    }

    /** A bookmark confirmed by the server: the rows show it and "my matches" reload. */
    private fun onBookmarkCommit(commit: MatchBookmarkCommit) {
        // Every shown copy of the match takes the new state, then the followed matches reload.
        shownMatches().filter { it.matchId == commit.matchId }.forEach { it.bookmark = commit.collected }
        favoriteViewModel.refreshMatches()
    }

    fun showFavoritePicker() {
        favoriteViewModel.loadPicker()
        com.tt.tosport.ui.home.favorite.HomeFavoritePickerDialog().show(childFragmentManager, "HomeFavoritePicker")
    }

    /** The picker's "manage" row: the favourite manager, whose pick comes back as a filter. */
    override fun dispatchFavoriteManagerClick() {
        loginResultLauncher.launch(Intent(requireContext(), LeagueTeamManagerListActivity::class.java))
    }

    /** Shows or hides the live (roll) rows under their title. */
    fun toggleLiveSection(show: Boolean, item: RollTitleItem) {
        val adapter = adapter ?: return
        val start = adapter.items.indexOf(item)
        if (start < 0) return
        // Every RollItem after the title is removed first, so showing the section twice never
        // doubles its rows. Example: title at 5 with 3 live rows removes rows 6 to 8, then showing
        // inserts item.data.size rows at 6.
        var end = start + 1
        while (end < adapter.items.size && adapter.items[end] is RollItem) end++
        if (end > start + 1) {
            adapter.items.subList(start + 1, end).clear()
            adapter.notifyItemRangeRemoved(start + 1, end - start - 1)
        }
        if (show) {
            adapter.items.addAll(start + 1, item.data.map { RollItem(it, true) })
            adapter.notifyItemRangeInserted(start + 1, item.data.size)
        }
        // The title row rebinds.
        adapter.notifyItemChanged(start)
        // Rows above the day tabs have moved, so the page start becomes the index after tabState;
        // -1 (no page shown) stays -1.
        if (adapter.pageStartIndex >= 0) adapter.pageStartIndex = adapter.items.indexOf(tabState) + 1
        // Positions have changed, so the match index is rebuilt.
        adapter.rebuildMatchIndex()
    }

    /** A day tab was picked. */
    fun selectMatchPage(page: Int) = selectMatchPage({}, page)

    /**
     * onRowsReady runs as soon as selectDay returns.
     */
    fun selectMatchPage(onRowsReady: () -> Unit, page: Int) {
        tabState.defaultPage = page
        val day = DayPage.fromIndex(page)
        adapter?.setCurrentPage(day)
        favoriteViewModel.selectDay(page)
        onRowsReady()
    }

    internal fun applyFavoriteFilter(selection: HomeFavoriteSelectionState) {
        // The fixed filters always come first and the search-result filter, when there is one,
        // comes last; only the active filter's chip is selected.
        val chips = HomeFavoriteSelectionState.FIXED_FILTERS.map { HomeFavoriteFilterChip(it, it == selection.activeFilter) } +
            listOfNotNull(selection.searchResultFilter).map { HomeFavoriteFilterChip(it, it == selection.activeFilter) }
        favoriteFilterAdapter.submitList(chips)
        // The chips update even without the tab header; the two titles change only while it is
        // bound.
        val tab = tabBinding ?: return
        val favorites = selection.activeSection == com.tt.tosport.ui.home.favorite.HomeFavoriteSection.FAVORITES
        tab.tvFavoriteTitle.isSelected = favorites
        tab.tvSearchResult.isSelected = !favorites
    }

    /** A filter chip was tapped (by its filter's stable id). */
    private fun selectFavoriteChip(stableId: String) {
        val selection = favoriteViewModel.uiState.value.selection
        // A fixed filter matches first; an unknown stable id is ignored.
        val filter = HomeFavoriteSelectionState.FIXED_FILTERS.firstOrNull { it.stableId == stableId }
            ?: selection.searchResultFilter?.takeIf { it.stableId == stableId } ?: return
        favoriteViewModel.selectFilter(filter)
    }

    /** The user logged in or out (profile screen result): everything user-scoped reloads. */
    fun updateLoginState(isLogin: Boolean) {
        // The login flag is set first, and the old data is cleared before anything reloads.
        AppConfig.loggedIn = isLogin
        betViewModel.clearData()
        betViewModel.initApiData()
        betViewModel.getShopHistory()
        favoriteViewModel.refreshMatches()
    }

    fun restoreOverlays() {
        // Unlike onStart, this connects without disconnecting first.
        LiveStreamManager.connect(betViewModel)
    }

    fun showDravaRenDialog() = showDravaRenDialog(this)

    /** Opens the odds and guess dialog of a match. */
    fun openDaltaVo(item: MatchResponse.MatchVo) {
        DaltaVoFragmentDialog.newInstance(item).show(childFragmentManager, "DaltaVo")
    }

    /** Renders the followed matches of the shown day page once they are loaded. */
    private fun renderFavoriteState(state: HomeFavoriteUiState) {
        // The filter chips follow every state, even while the matches are loading.
        tabBinding?.let { applyFavoriteFilter(state.selection) }
        // Only a loaded result goes on; loading and error states leave the shown page as it is.
        val success = state.matches as? FavoriteSuccess ?: return
        val page = DayPage.fromIndex(state.datePage)
        // Reconciled before applyBookmarkState, which then overwrites each item's bookmark with
        // the store's known value.
        betViewModel.reconcileServerBookmarks(AppConfig.currentSportType.ballType, success.items)
        applyBookmarkState(success.items)
        pageStore.buildPageFromSources(page, matchesForPage(page, success.items))
        // The page is built even when another tab is selected; it goes on screen only if it is the
        // selected one.
        if (page.id == tabState.defaultPage) showPage(page)
    }

    /** Puts the rows of [page] under the day tabs. */
    fun showPage(page: DayPage) {
        val adapter = adapter ?: return
        pageStore.currentPage = page
        val state = pageStore.getPageState(page)
        // A page that is not loaded only becomes the adapter's current page; the rows already
        // shown stay.
        if (!state.loaded) {
            adapter.setCurrentPage(page)
            return
        }
        val tabIndex = adapter.items.indexOf(tabState)
        if (tabIndex < 0) return
        val start = tabIndex + 1
        var end = start
        // The page's rows are the run of middle items directly after the tab row; they are removed
        // before the new rows go in.
        while (end < adapter.items.size && HomeItemAdapter.isMiddleItem(adapter.items[end])) end++
        if (end > start) {
            adapter.items.subList(start, end).clear()
            adapter.notifyItemRangeRemoved(start, end - start)
        }
        // An empty page still shows one MiddleEmptyItem row.
        val rows: List<HomeItem> = state.rows.map(HomeItemAdapter::toHomeItem).ifEmpty { listOf(MiddleEmptyItem(page)) }
        adapter.items.addAll(start, rows)
        adapter.notifyItemRangeInserted(start, rows.size)
        adapter.currentPage = page
        // pageStartIndex and visibleCount describe the rows just inserted; toggleLiveSection
        // updates pageStartIndex when rows above it move.
        adapter.pageStartIndex = start
        adapter.visibleCount = rows.size
        adapter.rebuildMatchIndex()
    }
}
