/*
 * Shows the betting markets of one match and lets the user add or remove selections, with two
 * paths split by sport at each lifecycle step. For football, onViewCreated initializes the markets
 * view model with the match id, onResume, onPause and onStop start and stop its polling, and
 * renderMarkets draws a given UI state into the list, spinner, empty and error views and tabs. For
 * other sports, loadData asks the global bet view model for bet info, coroutines launched on the
 * view lifecycle run alongside, applyTabFilter narrows items by the chosen tab, and
 * synchronizeSelectionFlagsWithCart copies cart membership onto the outcomes. All view work goes
 * through binding, which exists only between onCreateView and onDestroyView.
 */
package com.tt.tosport.ui.matchdetail.daltavo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.bet.BetSelectionKey
import app.bet.BetSelectionState
import app.bet.SportMatchKey
import betutil.selectionSideOf
import com.google.android.material.tabs.TabLayout
import com.tt.tosport.R
import com.tt.tosport.databinding.FragmentDaltaVoBinding
import com.tt.tosport.model.SportType
import com.tt.tosport.ui.BaseFragment
import com.tt.tosport.ui.matchdetail.daltavo.v2.NorneVioMarketsViewModel
import com.tt.tosport.viewmodel.GlobalBetViewModel
import app.util.showToast
import app.network.AppConfig
import app.daltavo.adapter.BetMarketsFactory
import app.daltavo.adapter.BetSelectionLifecycleStarter
import app.daltavo.adapter.DaltaVoAdapter
import app.daltavo.adapter.DaltaVoTabListener
import app.daltavo.adapter.MatchBetInfoLifecycleStarter
import daltavo.PlaceBetTask
import app.daltavo.adapter.RefreshLoop
import app.daltavo.adapter.UiStateLifecycleStarter
import app.nornevio.NorneVioMarketsAdapter
import app.nornevio.NorneVioMarketsUiState
import app.nornevio.DaltaVoItem
import app.daltavo.adapter.ClearSelectionOp
import app.daltavo.adapter.DaltaVoLambda
import app.daltavo.adapter.DeleteBetSelection
import app.home.FragmentActionLambda
import android.content.Intent
import com.tt.tosport.ui.user.MultipleLoginActivity
import app.nornevio.NorneVioPageRenderState
import app.nornevio.NorneVioTab
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.points.TintManager
import views.setProgressVisible

/**
 * Match-detail tab that shows fun bets; football renders through the markets view model and
 * DravaRenAdapter, every other sport through DaltaVoAdapter and the global bet view model.
 */
class DaltaVoFragment : BaseFragment() {

    /**
     * Non-null only from onCreateView until onDestroyView; requireBinding throws outside that
     * window, so nothing that touches views may run after the view is destroyed.
     */
    var binding: FragmentDaltaVoBinding? = null
    val requireBinding: FragmentDaltaVoBinding get() = requireNotNull(binding)

    var loaded = false
    /**
     * Index into tabs read by applyTabFilter; an index with no tab falls back to the "1" code,
     * which shows every item.
     */
    var selectedTab = 0
    /**
     * Set to true by placeBet just before the bet coroutine is launched.
     */
    var betSubmitted = false

    /**
     * These five values come from the arguments in onCreate and keep their defaults when the
     * fragment has no arguments.
     */
    var matchId: String = ""
    var sportType: SportType = SportType.FOOTBALL
    var homeTeamName: String = ""
    var awayTeamName: String = ""
    var canRefresh: Boolean = false
    /** Set by a pull-to-refresh (ActionDispatcher kind 4) before it reloads. */
    var isRefresh = false

    /**
     * Each pair's second value is the filter code that applyTabFilter matches on ("2", "3", or
     * anything else for all).
     */
    var tabs: ArrayList<Pair<String, String>> = ArrayList()
    /**
     * The list that applyTabFilter filters and whose outcomes synchronizeSelectionFlagsWithCart
     * updates in place.
     */
    var items: List<DaltaVoInfoResult> = emptyList()
    var originalItems: List<DaltaVoInfoResult> = emptyList()
    var selectedItems: List<DaltaVoInfoResult> = emptyList()
    /**
     * The app-wide one (DaltaVoLambda 0), so bet info and cart state are shared with the match page
     * and its cart.
     */
    val globalBetViewModel by lazy { DaltaVoLambda(this, 0).invoke() as GlobalBetViewModel }
    /**
     * Built lazily on first access, so onViewCreated only creates the adapter the sport actually
     * uses.
     */
    val betAdapter by lazy { DaltaVoLambda(this, 2).invoke() as DaltaVoAdapter }
    val norneVioAdapter by lazy { DaltaVoLambda(this, 1).invoke() as NorneVioMarketsAdapter }
    /**
     * Scoped to this fragment, so it survives view re-creation while the fragment lives.
     */
    val norneVioMarketsViewModel: NorneVioMarketsViewModel by viewModels(
        factoryProducer = { BetMarketsFactory(this).invoke() as ViewModelProvider.Factory }
    )
    val isFootball: Boolean
        get() = sportType == SportType.FOOTBALL
    /**
     * Re-attached to the tab layout each time renderMarkets rebuilds the tabs.
     */
    val betListener = DaltaVoTabListener(this)
    /**
     * Both are built over loadingContent in onCreateView and are stopped and dropped in
     * onDestroyView, so they never outlive the view they point at.
     */
    var initialLoadingState: TintManager? = null
    var emptyState: TintManager? = null
    /**
     * False until the first finishInitialLoading; after that showInitialProgress no longer
     * schedules the initial loading state.
     */
    var initialLoadStarted = false
    /**
     * The non-football refresh loop; cancelled before any relaunch, so at most one loop runs at a
     * time.
     */
    var collectJob: Job? = null
    /**
     * Last page state drawn by renderMarkets, used to skip identical redraws; cleared with the
     * view so a new view is drawn in full.
     */
    var pendingState: NorneVioPageRenderState? = null

    companion object {
        const val ARG_MATCH_ID = "matchId"
        const val ARG_ZD_NAME = "nameZd"
        const val ARG_KD_NAME = "nameKd"
        const val ARG_CAN_REFRESH = "canRefresh"
        const val ARG_BALL_TYPE = "ballType"

        /**
         * The argument keys written here are the ones onCreate reads back.
         */
        @JvmStatic
        fun newInstance(
            matchId: String,
            nameZd: String,
            nameKd: String,
            canRefresh: Boolean = false,
            ballType: String
        ): DaltaVoFragment {
            return DaltaVoFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_MATCH_ID, matchId)
                    putString(ARG_ZD_NAME, nameZd)
                    putString(ARG_KD_NAME, nameKd)
                    putBoolean(ARG_CAN_REFRESH, canRefresh)
                    putString(ARG_BALL_TYPE, ballType)
                }
            }
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Missing string keys become empty strings; the ball type is passed on as is, possibly
            // null.
            matchId = it.getString(ARG_MATCH_ID, "")
            sportType = SportType.fromBallType(it.getString(ARG_BALL_TYPE))
            homeTeamName = it.getString(ARG_ZD_NAME, "")
            awayTeamName = it.getString(ARG_KD_NAME, "")
            canRefresh = it.getBoolean(ARG_CAN_REFRESH, false)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentDaltaVoBinding.inflate(inflater, container, false)

        initialLoadingState = TintManager(
            requireBinding.loadingContent,
            requireBinding.progressInitialLoading
        )
        emptyState = TintManager(
            requireBinding.loadingContent,
            requireBinding.emptyView.root
        )

        // Pull-to-refresh is enabled only when canRefresh is set; both it and a tap on the state
        // message reload through loadData.
        requireBinding.refreshLayout.isEnabled = canRefresh
        requireBinding.refreshLayout.setOnRefreshListener {
            loadData()
        }
        requireBinding.tvStateMessage.setOnClickListener {
            loadData()
        }

        // The filter icon is hidden and given no click action.
        requireBinding.ivFilterCompany.visibility = View.GONE
        requireBinding.ivFilterCompany.setOnClickListener(null)

        // The spinner shows at once, before any data has arrived.
        showInitialProgress()

        return requireBinding.root
    }

    override fun onDestroyView() {
        initialLoadingState?.stop()
        emptyState?.stop()
        initialLoadingState = null
        emptyState = null
        // The adapters are fragment fields that outlive the view, so detaching here keeps them
        // from holding the old RecyclerView; this must run before binding is nulled.
        requireBinding.rvList.adapter = null
        pendingState = null
        binding = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // The odds type is read again from AppConfig on every resume, so a change made elsewhere
        // applies when the user returns.
        if (isFootball) {
            norneVioMarketsViewModel.setOddsType(AppConfig.oddsType)
            norneVioMarketsViewModel.startPolling()
            return
        }
        // Cancelling first keeps a second resume from leaving two loops running.
        collectJob?.cancel()
        collectJob = viewLifecycleOwner.lifecycleScope.launch(block = RefreshLoop(this))
    }

    override fun onPause() {
        super.onPause()
        if (isFootball) {
            norneVioMarketsViewModel.stopPolling()
            return
        }
        collectJob?.cancel()
        collectJob = null
    }

    override fun onStop() {
        super.onStop()
        if (isFootball) {
            norneVioMarketsViewModel.stopPolling()
            return
        }
        collectJob?.cancel()
        collectJob = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Football drops the item animator so polled updates redraw without change animations.
        requireBinding.rvList.adapter = if (isFootball) norneVioAdapter else betAdapter
        if (isFootball) {
            requireBinding.rvList.itemAnimator = null
            requireBinding.rvList.setPreserveFocusAfterLayout(false)
        }

        if (!isFootball) {
            betAdapter.listener = FragmentActionLambda(this, 1)
        }

        if (isFootball) {
            viewLifecycleOwner.lifecycleScope.launch(block = UiStateLifecycleStarter(this))
        } else {
            viewLifecycleOwner.lifecycleScope.launch(block = MatchBetInfoLifecycleStarter(this))
        }

        // Football loads through initialize and returns, so loadData and the selection coroutine
        // run only for other sports.
        if (isFootball) {
            norneVioMarketsViewModel.initialize(matchId)
            return
        }
        loadData()
        viewLifecycleOwner.lifecycleScope.launch(block = BetSelectionLifecycleStarter(this))
    }

    /**
     * A null or blank message is replaced by the connection error text.
     */
    fun showError(message: String?) {
        showToast(requireContext(), message?.takeIf { it.isBlank().not() } ?: getString(R.string.error_internet_connection))
    }

    /**
     * Example: tabs [("all","1"), ("x","2")] with selectedTab 1 gives "2", which keeps only items
     * with oddsTypeCode 9; "3" keeps codes 7, 6 and 4; any other code keeps all. An empty result
     * shows the empty view, hides the list and schedules the empty state.
     */
    fun applyTabFilter() {
        val selectedValue = tabs.getOrNull(selectedTab)?.second ?: "1"
        val filtered = when (selectedValue) {
            "2" -> items.filter { it.oddsTypeCode == 9 }
            "3" -> items.filter { it.oddsTypeCode == 7 || it.oddsTypeCode == 6 || it.oddsTypeCode == 4 }
            else -> items
        }
        betAdapter.setItems(filtered)
        requireBinding.emptyView.root.visibility = if (filtered.isEmpty()) View.VISIBLE else View.GONE
        requireBinding.rvList.visibility = if (filtered.isEmpty()) View.GONE else View.VISIBLE
        if (filtered.isEmpty()) {
            emptyState?.scheduleUpdate()
        } else {
            emptyState?.stop()
        }
    }

    /**
     * Reads the tapped selection from a Bundle, sends nothing unless the company id is 133001, and
     * otherwise builds string-valued request parameters; a missing betTeamSide is sent as "-1" and
     * a missing newTeamBetSide as an empty string.
     */
    fun placeBet(
        params: Bundle
    ) {
        val companyId = params.getInt("companyId", 0)
        // Bets from any other company are ignored
        if (companyId.toLong() != 133001L) {
            return
        }
        val betTeamSide = params.getInt("betTeamSide", -1)
        val newTeamBetSide = params.getString("newTeamBetSide").orEmpty()
        val betParams = HashMap<String, Any>()
        betParams["matchId"] = matchId
        betParams["oddsType"] = sportType.daltaVoOddsType
        betParams["companyId"] = companyId.toString()
        betParams["betTeamSide"] = betTeamSide.toString()
        betParams["creditType"] = "point"
        betParams["newTeamBetSide"] = newTeamBetSide
        betParams["sportsType"] = sportType.ballType
        betSubmitted = true
        viewLifecycleOwner.lifecycleScope.launch(block = PlaceBetTask(this, betParams, null))
    }

    /**
     * Only applies the checked colour and background; it does not reset any other tab.
     */
    fun styleTab(tab: TabLayout.Tab?) {
        val customView = tab?.customView
        customView?.findViewById<TextView>(R.id.txtTitle)?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.colorMain))
        customView?.setBackgroundResource(R.drawable.container_round_odds_title_check)
    }

    /** A markets request is running (its spinner shows). */
    fun isRequesting(): Boolean = norneVioMarketsViewModel.uiState.value.let { it.isRefreshing || it.isInitialLoading }

    /**
     * Football refreshes the markets view model; other sports request bet info for this match from
     * company 133001 only.
     */
    fun loadData() {
        if (isFootball) {
            norneVioMarketsViewModel.refresh()
            return
        }
        globalBetViewModel.getMatch16BetInfo(
            mapOf(
                "matchId" to matchId,
                "sportsType" to SportType.BASKETBALL.ballType,
                "companyIds" to listOf(133001L)
            )
        )
    }

    /**
     * The initial loading state is scheduled only while the first load has not finished.
     */
    fun showInitialProgress() {
        requireBinding.progressInitialLoading.setProgressVisible(true, initialLoadStarted)
        if (initialLoadStarted.not()) {
            initialLoadingState?.scheduleUpdate()
        }
    }

    /**
     * The flag is set first so setProgressVisible is told the first load is done.
     */
    fun finishInitialLoading() {
        initialLoadStarted = true
        requireBinding.progressInitialLoading.setProgressVisible(false, initialLoadStarted)
        initialLoadingState?.stop()
    }

    /**
     * For each outcome it builds a selection key and looks it up in the cart by key, cart id and
     * uid. A found entry marks the outcome in the cart with that entry's cart id; a missing one
     * clears both, but only once the cart is loaded for this ball type or the key is among removed
     * keys, otherwise the outcome keeps its flags. Example: an outcome flagged in the cart, cart
     * loaded, no entry found, gets isInCart false and cartId null, and changed becomes true.
     */
    fun synchronizeSelectionFlagsWithCart(selection: BetSelectionState, notifyAdapter: Boolean) {
        val ballType = sportType.ballType
        var changed = false
        items.forEach { item ->
            item.outcomes.forEach { outcome ->
                val selectionKey = BetSelectionKey(
                    SportMatchKey(ballType, item.matchId),
                    outcome.companyId.toString(),
                    outcome.oddsTypeCode,
                    outcome.oddsFieldId,
                    selectionSideOf(outcome)
                )
                val activeSelection = selection.bySelectionId(selectionKey, outcome.cartId, outcome.uid)
                // Skip outcomes whose cart state is not known for this sport
                if (activeSelection == null &&
                    ballType !in selection.loadedBallTypes &&
                    selectionKey !in selection.removedKeys
                ) {
                    return@forEach
                }
                val isInCart = activeSelection != null
                val nextCartId = activeSelection?.cartId
                if (outcome.isInCart != isInCart || outcome.cartId != nextCartId) {
                    outcome.isInCart = isInCart
                    outcome.cartId = nextCartId
                    changed = true
                }
            }
        }
        // The adapter is notified once for the whole range, and only when a flag changed, the
        // caller asked for it and the list is not empty.
        if (changed && notifyAdapter && betAdapter.itemCount > 0) {
            betAdapter.notifyItemRangeChanged(0, betAdapter.itemCount)
        }
    }

    /** The cart flags of the outcomes, as the cart holds them now (see [synchronizeSelectionFlagsWithCart]). */
    fun syncCartStates(selection: BetSelectionState, notifyAdapter: Boolean) =
        synchronizeSelectionFlagsWithCart(selection, notifyAdapter)

    /**
     * A football selection tapped: a logged-out user goes to login; a selection in the cart is removed
     * from it, any other added; the cell waits (pending) until the server answered.
     */
    fun onNorneVioSelectionClick(item: DaltaVoItem) {
        // A logged-out user is sent to the login screen and nothing is marked pending.
        if (!AppConfig.isLoggedIn) {
            startActivity(Intent(requireActivity(), MultipleLoginActivity::class.java))
            return
        }
        // The cell is marked pending before the request starts; the delete path is taken only for
        // a selected item with a non-blank cart id, so a selected item without one falls to the
        // other branch.
        norneVioMarketsViewModel.setSelectionPending(item.key, true)
        val cartId = item.cartId
        if (item.isSelected && !cartId.isNullOrBlank()) {
            val params = mutableMapOf<String, Any>("id" to cartId, "matchId" to matchId, "sportsType" to sportType.ballType)
            viewLifecycleOwner.lifecycleScope.launch(block = DeleteBetSelection(this, params, item))
        } else {
            viewLifecycleOwner.lifecycleScope.launch(block = ClearSelectionOp(this, item))
        }
    }

    /** Shows the football markets' state: the list, the first-load spinner, the empty and error views and the category tabs. */
    fun renderMarkets(state: NorneVioMarketsUiState) {
        // The list is submitted on every call, so market changes reach the adapter even when the
        // rest of the page state is unchanged and the method returns early.
        norneVioAdapter.submitList(state.markets)
        val page = NorneVioPageRenderState(
            tabs = state.tabs.map { it.category },
            selectedTab = state.selectedTab,
            isInitialLoading = state.isInitialLoading,
            isRefreshing = state.isRefreshing,
            isEmpty = state.isEmpty,
            error = state.initialError,
        )
        if (page == pendingState) return
        // Compared before pendingState is overwritten; on the first call pendingState is null, so
        // the tabs are always built.
        val tabsChanged = page.tabs != pendingState?.tabs
        pendingState = page
        val binding = requireBinding
        binding.refreshLayout.isRefreshing = state.isRefreshing
        if (state.isInitialLoading) showInitialProgress() else finishInitialLoading()
        binding.emptyView.root.visibility = if (state.isEmpty) View.VISIBLE else View.GONE
        binding.tvStateMessage.visibility = if (state.initialError != null) View.VISIBLE else View.GONE
        binding.tvStateMessage.text = state.initialError
        // The list stays visible during the first load even with no markets yet.
        binding.rvList.visibility = if (state.markets.isNotEmpty() || state.isInitialLoading) View.VISIBLE else View.GONE
        if (tabsChanged) {
            // Listeners are removed before the rebuild so removing and adding tabs dispatches
            // nothing to betListener; tabs are added unselected.
            binding.tabLayout.clearOnTabSelectedListeners()
            binding.tabLayout.removeAllTabs()
            for (tab in page.tabs) {
                val view = layoutInflater.inflate(R.layout.tab_layout_odds_title, binding.tabLayout, false)
                view.findViewById<TextView>(R.id.txtTitle).text = getString(
                    when (tab) {
                        NorneVioTab.ALL -> R.string.str_bet_type_all
                        NorneVioTab.HALF -> R.string.str_bet_type_half
                        NorneVioTab.HANDICAP -> R.string.str_bet_type_name_handicap2
                    }
                )
                binding.tabLayout.addTab(binding.tabLayout.newTab().setCustomView(view), false)
            }
            binding.tabLayout.addOnTabSelectedListener(betListener)
        }
        // A selected category missing from the tabs gives index -1, coerced to the first tab;
        // select() is skipped on an already selected tab, where it would report a reselection to
        // betListener.
        binding.tabLayout.getTabAt(page.tabs.indexOf(page.selectedTab).coerceAtLeast(0))?.let {
            if (!it.isSelected) it.select()
        }
    }
}
