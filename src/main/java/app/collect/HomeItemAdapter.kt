/*
 * Drives the home screen's RecyclerView from a shared mutable list of HomeItem objects. Each item
 * class maps to a numeric view type, a factory builds the holder for it, and bindItem fills that
 * holder according to its class. Partial updates travel as payloads, either match id collections
 * or marker objects, which the payload branch of onBindViewHolder turns into row changes inside
 * nested adapters. Construction starts a coroutine that collects the view model's betUiUpdates
 * while the view is STARTED. setCurrentPage swaps the rows after the tab item, and
 * notifyMatchChanged reaches middle rows only through matchIndex, which rebuildMatchIndex fills
 * from pageStartIndex and visibleCount.
 */
package app.collect

import ad.AdRepository
import app.welberen.WelbeRenUiState
import app.welberen.HomeFollowPlansHolder
import app.home.HomeViewBinder
import app.home.match.DayPage
import app.home.match.FirstMatchRow
import app.home.match.MatchRow
import app.home.match.PlainMatchRow
import app.home2.AdViewHolder
import app.home2.BannerViewHolder
import app.home2.DravaRenDelayedAction
import app.home2.GoViewHolder
import app.home2.HomeLeagueAdapter
import app.home2.HotMatchFactory
import app.home2.HotMatchHolder
import app.home2.LoadingFactory
import app.home2.LoadingHolder
import app.home2.LoadMoreFactory
import app.home2.ActionClickOwner
import app.home2.MatchViewHolder
import app.home2.MyLeagueFirstFactory
import app.home2.MyLeagueFirstHolder
import app.home2.RecommendMatchScroller
import app.home2.RecommendScrollListener
import app.home2.RecommendViewHolder
import app.home2.RecommendViewHolderFactory
import app.home2.RollMatchFactory
import app.home2.RollMatchHolder
import app.home2.RollMatchViewHolderFactory
import app.home2.RollTitleFactory
import app.home2.TabViewFactory
import app.home2.TabViewHolder
import app.layout.SwitchingLambda
import com.tt.tosport.ui.home.LeagueTeamManagerListActivity
import app.viewmodel.flow.BannerState
import app.viewmodel.flow.HotState
import app.viewmodel.flow.MyAllMatches
import app.viewmodel.flow.Recommend
import app.viewmodel.flow.Roll
import app.viewmodel.flow.ViewModelAction
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.RecyclerView
import com.tt.tosport.R
import com.tt.tosport.response.MatchResponse
import com.tt.tosport.ui.home.NewHomeFragment
import com.tt.tosport.ui.home.adapter.HomeItem
import java.util.ArrayList
import java.util.IdentityHashMap
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The items list is mutated in place by setCurrentPage and updateRolls, and every such change is
 * followed by the matching notify call so RecyclerView's view of positions stays in step with the
 * list.
 */
class HomeItemAdapter(
    val items: ArrayList<HomeItem>,
    val fragment: NewHomeFragment,
    val tabCallbacks: HomeViewBinder
) : RecyclerView.Adapter<DravaRenDelayedAction>() {

    companion object {
        /**
         * Marker payloads are compared by identity (===), so only these exact instances match. The
         * follow-plans holder has no case in the payload branch, so STATE_PAYLOAD ends in a full
         * bindItem.
         */
        @JvmField
        val STATE_PAYLOAD = Any()

        /**
         * When every payload for a MyLeagueFirstHolder is this marker, the holder only swaps its
         * item and refreshes views instead of running bindMatch.
         */
        @JvmField
        val MIDDLE_SKIP_PAYLOAD = Any()

        /**
         * Sent for roll rows and middle match rows. Holders without a payload case fall back to a
         * full bindItem, and MyLeagueFirstHolder treats it as a full bindMatch.
         */
        @JvmField
        val ROLL_PAYLOAD = Any()

        /**
         * Marks the rows that make up the swappable middle section. setCurrentPage removes
         * consecutive items after the tab for as long as this returns true.
         */
        @JvmStatic
        fun isMiddleItem(item: HomeItem): Boolean =
            item is MiddleFirstMatchItem || item is MatchItem || item is MiddleEmptyItem ||
                    item is LoadingItem || item is LoadMoreItem

        /**
         * Middle rows get content keys, so a rebuilt row object with the same content keeps the
         * same stable id. A null result makes getItemId fall back to object identity.
         */
        @JvmStatic
        fun itemKey(item: HomeItem): String? = when (item) {
            // 中间区域 item：按 row 内容构建稳定 id
            is MiddleFirstMatchItem -> buildKey("first", item.row)
            is MatchItem -> buildKey("match", item.row)
            is MiddleEmptyItem -> "middle:empty:${item.page.index}"
            is LoadingItem -> "middle:loading:${item.page.index}"
            is LoadMoreItem -> "middle:load-more:${item.page.index}"
            else -> null
        }

        /**
         * Combining page, group, source index and match id keeps the same match in two groups or
         * pages on separate keys.
         */
        @JvmStatic
        fun buildKey(prefix: String, row: MatchRow): String {
            val page = row.page.index
            val groupKey = row.groupKey
            val sourceIndex = row.sourceIndex
            // Example: prefix "match", page index 1, group "Going", index 2, match "m9" gives
            // "match:1:Going:2:m9". A null match id becomes an empty segment.
            return "$prefix:$page:$groupKey:$sourceIndex:${row.match.matchId.orEmpty()}"
        }

        /**
         * A first row becomes a MiddleFirstMatchItem (type 37) except on YESTERDAY, or on TODAY in
         * group "Going". For example, TODAY with "Going" gives a MatchItem, while TODAY with any
         * other group, or any GOING row, gives a MiddleFirstMatchItem.
         */
        @JvmStatic
        fun toHomeItem(row: MatchRow): HomeItem = when (row) {
            is FirstMatchRow -> {
                val page = row.page
                if (page != DayPage.YESTERDAY && (page != DayPage.TODAY || row.groupKey != "Going")) {
                    MiddleFirstMatchItem(row)
                } else {
                    MatchItem(row)
                }
            }

            is PlainMatchRow -> MatchItem(row)
        }
    }

    // 由外部设置的回调
    var onLoadMoreClick: (() -> Unit)? = null
    var onMiddleFirstMatchClick: ((Any?) -> Unit)? = null
    var onMatchClick: ((Any?) -> Unit)? = null
    /**
     * The holder lambdas read these callbacks only when a click happens, so assigning them after
     * the holders exist still takes effect.
     */
    var onFollowPlansRetry: (() -> Unit)? = null
    var onFollowPlansMore: (() -> Unit)? = null
    var onPlanClick: ((Any?) -> Unit)? = null
    var onPlanFollowClick: ((Any?) -> Unit)? = null
    var onPlanExpertClick: ((Any?) -> Unit)? = null
    var onPlanLeagueClick: ((Any?) -> Unit)? = null

    /**
     * Identity-keyed, so two distinct item objects that compare equal still get separate ids.
     */
    val objectIds = IdentityHashMap<HomeItem, Long>()
    /**
     * The same key always returns the id it was first given. Keyed ids and identity ids draw from
     * the one nextId counter, so the two kinds never collide.
     */
    val keyIds = LinkedHashMap<String, Long>()
    var nextId = 1L
    /**
     * Maps a match id to every position in the visible range that shows it. setCurrentPage clears
     * it, and it goes stale once items shift until rebuildMatchIndex runs again.
     */
    val matchIndex = LinkedHashMap<String, MutableList<Int>>()

    // Toggles a day-page group open or shut (page, group key); set by the home fragment.
    var callback: ((DayPage, String) -> Any)? = null
    // Told before a group's rows are inserted or removed: (expanded, anchor position, row count).
    var groupToggleCallback: ((Boolean, Int, Int) -> Unit)? = null

    var pageStartIndex = -1       // 当前页在 items 中的起始位置
    var visibleCount = 0         // 当前页可见条目数

    /**
     * Returns null before any page is set or when nothing is visible. For example, start 5 with
     * count 3 gives 5..7.
     */
    fun getVisibleRange(): IntRange? {
        if (pageStartIndex < 0 || visibleCount <= 0) return null
        return pageStartIndex until (pageStartIndex + visibleCount)
    }

    /**
     * The ranges must agree with getItemViewType's encodings. Hot positions and ad values are
     * added as offsets, so they must stay within 0..999 to land in their range; an ad value of
     * 1000 gives 4000 and reaches the throwing else.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DravaRenDelayedAction =
        when (viewType) {
            in 1000..1999,
            in 2000..2999 -> HotMatchFactory.create(parent, fragment)

            in 3000..3999 -> AdViewHolder.create(parent)
            30 -> BannerViewHolder.create(parent, fragment)
            31 -> RecommendViewHolderFactory.create(parent, fragment)
            34 -> RollMatchViewHolderFactory.create(parent, fragment)
            35 -> RollTitleFactory.create(parent, fragment)
            36 -> TabViewFactory.create(parent, tabCallbacks)
            // Group toggles go through the callback property at click time, so it can be assigned
            // after the holder is created.
            37 -> MyLeagueFirstFactory.create(parent, fragment) { page, groupKey ->
                callback?.invoke(page, groupKey)
            }
            38 -> RollMatchFactory.create(parent, fragment)
            39 -> GoViewHolder.create(parent, fragment)
            40 -> LoadingFactory.create(parent)
            // The load-more holder keeps this lambda as its onClick, and bindItem wires the button
            // to it.
            41 -> LoadMoreFactory.create(parent) { onLoadMoreClick?.invoke() }
            42 -> HomeFollowPlansHolder.create(
                parent,
                { onFollowPlansMore?.invoke() },
                { onFollowPlansRetry?.invoke() },
                { plan -> onPlanExpertClick?.invoke(plan) },
                { plan -> onPlanFollowClick?.invoke(plan) },
                { plan -> onPlanClick?.invoke(plan) },
                { leg -> onPlanLeagueClick?.invoke(leg) }
            )
            else -> throw IllegalArgumentException("Invalid view type: $viewType")
        }

    override fun onBindViewHolder(holder: DravaRenDelayedAction, position: Int) {
        bindItem(holder, position)
    }

    /**
     * For banner, recommend, hot and first-match holders, payloads are handled without a full
     * rebind. Every other holder, and any bind without payloads, goes through bindItem.
     */
    override fun onBindViewHolder(
        holder: DravaRenDelayedAction,
        position: Int,
        payloads: MutableList<Any>
    ) {
        val item = items[position]
        if (payloads.isNotEmpty()) {
            when (holder) {
                is BannerViewHolder -> {
                    val banner = item as BannerItem
                    // RecyclerView may merge several payloads into one list, so all collections
                    // are flattened. Anything that is not a collection contributes no ids.
                    val updatedMatchIds = payloads
                        .flatMap { payload ->
                            (payload as? Collection<*>)?.filterIsInstance<String>() ?: emptyList()
                        }
                        .toSet()
                    val matches = holder.adapter
                    // With no ids, or no inner adapter yet, the banner falls back to a full bind.
                    if (updatedMatchIds.isEmpty() || matches == null) {
                        holder.bind(banner)
                    } else {
                        matches.items.forEachIndexed { index, match ->
                            if (match.matchId in updatedMatchIds) {
                                matches.notifyItemChanged(index, "banner_live_update")
                            }
                        }
                    }
                }

                is RecommendViewHolder -> {
                    item as RecommendItem
                    // Only List payloads are read here, which matches the list sent by
                    // refreshRecommendLive. With no ids nothing happens at all, not even a full
                    // bind.
                    val updatedMatchIds = payloads
                        .filterIsInstance<List<*>>()
                        .flatten()
                        .toSet()
                    if (updatedMatchIds.isEmpty()) return
                    val matchAdapter = holder.binding.rcMatches.adapter as? RecommendAdapter
                        ?: return
                    matchAdapter.items.forEachIndexed { index, match ->
                        if (match.matchId in updatedMatchIds) {
                            matchAdapter.notifyItemChanged(index, "MATCH_CHANGED")
                        }
                    }
                }

                is HotMatchHolder -> {
                    val hot = item as HotItem
                    // This string marker rebinds the hot section with false as the second
                    // argument, unlike the true used on other paths.
                    if (payloads.any { it == "hot_section_update" }) {
                        holder.bindHot(hot, false)
                        return
                    }
                    val matchAdapter = holder.adapter
                    if (matchAdapter == null) {
                        holder.bindHot(hot, true)
                        return
                    }
                    // These ids come from updateHotMatches, which sends the whole changed set.
                    // Only inner rows whose match id is in that set are refreshed.
                    val changedMatchIds = payloads
                        .flatMap { payload ->
                            (payload as? Collection<*>)?.filterIsInstance<String>() ?: emptyList()
                        }
                        .toHashSet()
                    if (changedMatchIds.isEmpty()) {
                        holder.bindHot(hot, true)
                        return
                    }
                    matchAdapter.matches.forEachIndexed { index, match ->
                        if (match.matchId in changedMatchIds) {
                            matchAdapter.notifyItemChanged(index, "hot_match_live_update")
                        }
                    }
                }

                is MyLeagueFirstHolder -> {
                    val middleItem = item as MiddleFirstMatchItem
                    // Any payload other than the skip marker, such as ROLL_PAYLOAD from
                    // notifyMatchChanged, causes a full bindMatch.
                    if (payloads.all { it === MIDDLE_SKIP_PAYLOAD }) {
                        holder.item = middleItem
                        holder.updateViews(middleItem)
                    } else {
                        holder.bindMatch(middleItem)
                    }
                }

                else -> bindItem(holder, position)
            }
            return
        }
        bindItem(holder, position)
    }

    override fun getItemCount() = items.size

    init {
        // setHasStableIds throws once observers are registered, so it runs here during
        // construction, before any RecyclerView attaches.
        setHasStableIds(true)
    }

    /**
     * Keyed rows keep their id across rebuilds. For example, a new LoadingItem for the same page
     * returns the id the earlier one got. Unkeyed items keep an id only as long as the same
     * instance stays in the list.
     */
    override fun getItemId(position: Int): Long {
        val item = items[position]
        val key = itemKey(item)
        if (key != null) return keyIds.getOrPut(key) { nextId++ }
        return objectIds.getOrPut(item) { nextId++ }
    }

    /**
     * Hot items encode direction and position: "u" at position 2 gives 1002, any other value gives
     * 2002. An AdItem with data 3 gives 3003.
     */
    override fun getItemViewType(position: Int): Int {
        return when (val item = items[position]) {
            is HotItem -> if (item.upOrDown == "u") 1000 + item.position else 2000 + item.position
            is AdItem -> 3000 + item.data
            is BannerItem -> 30
            is RecommendItem -> 31
            is RollTitleItem -> 35
            is RollItem -> 34
            is TabLayoutItem -> 36
            is MatchItem -> 38
            is MiddleEmptyItem -> 39
            is LoadingItem -> 40
            is LoadMoreItem -> 41
            is MiddleFirstMatchItem -> 37
            is FollowPlansItem -> 42
            else -> throw IllegalArgumentException("Invalid item: $item")
        }
    }


    /**
     * Dispatch is by holder class, and each branch casts the item at that position. This is
     * correct only because view types tie each item class to one holder kind; a mismatch throws
     * ClassCastException.
     */
    fun bindItem(holder: DravaRenDelayedAction, position: Int) {
        when (holder) {
            is HotMatchHolder -> (items[position] as HotItem).let { holder.bindHot(it, true) }
            is AdViewHolder -> (items[position] as AdItem).let { adItem ->
                val act = holder.itemView.context as androidx.appcompat.app.AppCompatActivity
                AdRepository(act, null).showAd(
                    adItem.data,
                    holder.binding.lyAdvBottom.conAdv,
                    holder.binding.lyAdvBottom.imgAd,
                    holder.binding.lyAdvBottom.imgClose,
                    SwitchingLambda(1, this, adItem))
            }

            is BannerViewHolder -> holder.bind(items[position] as BannerItem)
            is RecommendViewHolder -> {
                val item = items[position] as RecommendItem
                val data = item.data
                // The previous selection is taken first from the existing league adapter's
                // selected row, then from holder.selectedPosition.
                val cachedPosition = holder.recommendData?.items
                    ?.indexOfFirst { it.isSelect }
                    ?.takeIf { it != -1 }
                    ?: holder.selectedPosition
                // Selection rule: a league already flagged in the new data wins, then the cached
                // index if it is in bounds, then 0. For 3 leagues with none flagged, a cached 1
                // gives 1 and a cached 5 gives 0. Empty data leaves the index at -1.
                var selectedIndex = -1
                if (data.isNotEmpty()) {
                    selectedIndex = data.indexOfFirst { it.isSelect }
                    if (selectedIndex == -1) {
                        selectedIndex =
                            if (cachedPosition >= 0 && cachedPosition < data.size) cachedPosition else 0
                    }
                    // The flags are rewritten so that exactly one league is selected.
                    data.forEachIndexed { index, league -> league.isSelect = index == selectedIndex }
                }
                holder.selectedPosition = selectedIndex
                val oldLeagueIds = holder.recommendData?.items?.map { it.leagueId }
                val newLeagueIds = data.map { it.leagueId }
                // On the first bind the old list is null and never equals the new list, so
                // sameLeagues is false and fresh adapters are built.
                val sameLeagues = oldLeagueIds == newLeagueIds
                val leagueAdapter = holder.recommendData
                val binding = holder.binding
                if (leagueAdapter == null) {
                    val adapter = RecommendLeagueAdapter(
                        holder.itemView.context,
                        data,
                        RecommendMatchScroller(holder)
                    )
                    holder.recommendData = adapter
                    binding.rvLeagues.adapter = adapter
                } else if (!sameLeagues) {
                    leagueAdapter.items = data
                    leagueAdapter.notifyDataSetChanged()
                } else {
                    leagueAdapter.items = data
                }
                // 只有一场比赛的联赛标记为 single
                val matches = ArrayList<MatchResponse.MatchVo>()
                // Leagues holding exactly one match have it flagged isSingle. A null match list
                // counts as not single and adds nothing. Leagues with 2, 1 and null matches give 3
                // rows, the third one flagged.
                data.forEach { result ->
                    if (result.matchVOList?.size != 1) {
                        matches.addAll(result.matchVOList ?: emptyList())
                    } else {
                        val single = result.matchVOList!!.first()
                        single.isSingle = true
                        matches.add(single)
                    }
                }
                // The inner match adapter is reused only when the leagues are unchanged; otherwise
                // a new adapter replaces it.
                if (binding.rcMatches.adapter != null && sameLeagues) {
                    (binding.rcMatches.adapter as RecommendAdapter).items = matches
                    binding.rcMatches.adapter?.notifyDataSetChanged()
                } else {
                    binding.rcMatches.adapter = RecommendAdapter(
                        holder.itemView.context,
                        matches,
                        holder.oddsDialogListener
                    )
                }
                // One-time setup per holder. The fling listener is cleared first because
                // SnapHelper.attachToRecyclerView throws if one is already set. Clearing the
                // scroll listeners keeps exactly one RecommendScrollListener.
                if (!holder.attached) {
                    holder.attached = true
                    binding.rcMatches.layoutManager = holder.layoutManager
                    binding.rcMatches.onFlingListener = null
                    holder.snapHelper.attachToRecyclerView(binding.rcMatches)
                    binding.rcMatches.clearOnScrollListeners()
                    binding.rcMatches.addOnScrollListener(RecommendScrollListener(holder))
                }
            }

            is MatchViewHolder -> {
                // Only RollItem data is bound, and other items leave this holder as it is.
                val item = items[position]
                if (item is RollItem) {
                    holder.bind(item.data)
                }
            }

            is HomeLeagueAdapter -> {
                val item = getItem<RollTitleItem>(holder, position)
                val data = item.data
                // A tap flips isShow on the item and redraws only the header. Roll rows are not
                // inserted or removed here, but updateRollMatches reads the same flag.
                holder.binding.linShowHidden.setOnClickListener {
                    item.isShow = !item.isShow
                    holder.bindHeader(item, data)
                }
                holder.bindHeader(item, data)
            }

            is TabViewHolder -> {
                (getItem<TabLayoutItem>(holder, position)).let {
                    // A defaultPage of -1 selects tab index 1.
                    var selectedPage = it.defaultPage
                    if (selectedPage == -1) selectedPage=1
                    val binding = holder.binding
                    // Tabs are created only while the layout is empty, so later binds only resync
                    // the selected style. onTabReady still fires on every bind.
                    if (binding.tabLayout.tabCount == 0) {
                        TabViewHolder.tabTitles.map { s ->
                            holder.itemView.context.getString(s)
                        }.forEachIndexed { index, title ->
                            binding.tabLayout.addTab(
                                binding.tabLayout.newTab()
                                    .setCustomView(
                                        TabViewFactory.createTabView(
                                            binding.tabLayout.context,
                                            title,
                                            index == selectedPage
                                        )
                                    )
                            )
                        }
                    }
                    TabViewFactory.syncTabStyle(binding.tabLayout, selectedPage)
                }
                holder.onTabReady.invoke(holder.binding)
            }

            is MyLeagueFirstHolder -> {
                holder.bindMatch(items[position] as MiddleFirstMatchItem)
            }

            is RollMatchHolder -> {
                (getItem<MatchItem>(holder, position)).let {
                    val row = it.row
                    holder.holderRef.bind(row.match, row.page.index + 1, row.groupKey)
                    val lp = holder.itemView.layoutParams as ViewGroup.MarginLayoutParams
                    // Only the first row of the first group is pushed down by the toolbar height;
                    // every other row gets 0. The layout params are reassigned only when the value
                    // differs, because assigning them requests a new layout.
                    val topMargin = if (row is FirstMatchRow && row.isFirstGroup) holder.toolbarHeight.value else 0
                    if (lp.topMargin != topMargin) {
                        lp.topMargin = topMargin
                        holder.itemView.layoutParams = lp
                    }
                }
            }

            is GoViewHolder -> {
                (getItem<MiddleEmptyItem>(holder, position)).also { item ->
                    holder.goButton.setOnClickListener {
                        // Opens the league/team manager screen through the fragment's result
                        // launcher.
                        fragment.loginResultLauncher.launch(android.content.Intent(fragment.requireContext(), LeagueTeamManagerListActivity::class.java))
                    }
                    holder.goButton.visibility = View.VISIBLE
                    holder.noMatchText.visibility = View.GONE
                    holder.noMatchText.setText(
                        when (item.page) {
                            DayPage.YESTERDAY -> R.string.str_yestoday_no_match
                            DayPage.TODAY -> R.string.str_today_no_match
                            DayPage.GOING -> R.string.str_going_no_match
                        }
                    )
                }
            }

            is LoadingHolder -> {
                // 加载行无需绑定数据
                items[position] as LoadingItem
            }

            is ActionClickOwner -> {
                // While loading, the label goes INVISIBLE, keeping its space, the spinner shows
                // and the button is disabled. The click goes to holder.onClick, which is the
                // lambda given at creation.
                val item = items[position] as LoadMoreItem
                holder.binding.apply {
                    tvLoadMore.visibility = if (item.isLoading) View.INVISIBLE else View.VISIBLE
                    progressLoadMore.visibility =
                        if (item.isLoading) View.VISIBLE else View.GONE
                    btnLoadMore.isEnabled = !item.isLoading
                    btnLoadMore.setOnClickListener { holder.onClick.invoke() }
                }
            }

            is HomeFollowPlansHolder ->{
                val item = items[position] as FollowPlansItem
                val state = item.state
                // An empty plan list collapses the row to height 0 and GONE. Otherwise it wraps
                // its content. The plans are submitted even when the list is empty.
                val isHidden = state.plans.isEmpty()
                holder.binding.run {
                    root.visibility = if (isHidden) View.GONE else View.VISIBLE
                    val targetHeight = if (isHidden) 0 else ViewGroup.LayoutParams.WRAP_CONTENT
                    if (root.layoutParams.height != targetHeight) {
                        root.layoutParams = root.layoutParams.apply { height = targetHeight }
                    }
                    progress.visibility = View.GONE
                    tvStatus.visibility = View.GONE
                    rvPlans.visibility = if (isHidden) View.GONE else View.VISIBLE
                }
                holder.planAdapter.submit(state.plans)
            }
        }
    }


    private inline fun <reified T> getItem(holder: RecyclerView.ViewHolder, position: Int): T =
        items[position] as T

    // ======== 增量刷新状态与函数 ========

    var currentPage: DayPage? = null
    /**
     * Checked by handleAction and again after refreshRecommendLive's background filtering, so that
     * no notify is made after detachment.
     */
    var isDetached: Boolean = false

    /**
     * These lookups run once at construction against the list's contents at that time. Later
     * updates re-find their positions with indexOf, and an item not in the list then gives -1 and
     * is skipped.
     */
    val bannerItem: BannerItem? = items.firstOrNull { it is BannerItem } as? BannerItem
    val recommendItem: RecommendItem? = items.firstOrNull { it is RecommendItem } as? RecommendItem
    val rollTitleItem: RollTitleItem? = items.firstOrNull { it is RollTitleItem } as? RollTitleItem
    val tabItem: TabLayoutItem? = items.firstOrNull { it is TabLayoutItem } as? TabLayoutItem
    val hotItems: List<HotItem> = items.filterIsInstance<HotItem>()

    /**
     * Starts during construction, so fragment.viewLifecycleOwner must already exist, since it
     * throws when the fragment has no view. repeatOnLifecycle stops collecting below STARTED and
     * restarts it on return.
     */
    var job: Job = run {
        val viewLifecycleOwner = fragment.viewLifecycleOwner
        val model = fragment.betViewModel
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main.immediate) {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                model.betUiUpdates.collect { handleAction(it) }
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    suspend fun handleAction(action: ViewModelAction) {
        // Actions are dropped while detached or while the list is empty.
        if (isDetached || items.size == 0) return
        try {
            when (action) {
                is Recommend -> refreshRecommendLive(action.matches as List<MatchResponse.MatchVo>)
                is HotState -> updateHotMatches(action.matches as List<MatchResponse.MatchVo>)
                is BannerState -> updateBannerMatches(action.matches as List<MatchResponse.MatchVo>)
                is Roll -> updateRollMatches(action.matches as List<MatchResponse.MatchVo>)
                is MyAllMatches -> notifyMatchChanged(action.matches as List<MatchResponse.MatchVo>)
                else -> Unit
            }
        } catch (e: CancellationException) {
            // Cancellation is rethrown so lifecycle stops still end the collector. Any other
            // exception is printed, so one bad action does not end collection.
            throw e
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Must be called after pageStartIndex and visibleCount change. For range 5..7 with match m9 at
     * 5 and 7, the result is {m9: [5, 7]}. Rows without a match id are skipped.
     */
    fun rebuildMatchIndex() {
        matchIndex.clear()
        val range = getVisibleRange() ?: return
        for (position in range) {
            val matchId = when (val item = items[position]) {
                is MiddleFirstMatchItem -> item.row.match.matchId
                is MatchItem -> item.row.match.matchId
                else -> null
            } ?: continue
            matchIndex.getOrPut(matchId) { ArrayList() }.add(position)
        }
    }

    @JvmName("switchCurrentPage") fun setCurrentPage(page: DayPage) {

        val tab = tabItem ?: return
        val pos = items.indexOf(tab)
        if (pos < 0) return
        val start = pos + 1
        var removeEnd = start
        // The scan stops at the first item that is not a middle item, so sections after the middle
        // area are kept.
        while (removeEnd < items.size && isMiddleItem(items.get(removeEnd))) removeEnd++
        val removeCount = removeEnd - start
        // Skips the work when the same page already shows only its loading row.
        if (currentPage == page &&  removeCount ==1 &&  items.get(start) is LoadingItem) return
        if (removeCount > 0) {
            // The list is cleared through the subList view before the removal is reported, so the
            // adapter count already matches. For a tab at 3 and middle rows at 4..9, 6 rows go and
            // a loading row lands at 4.
            items.subList(start, removeEnd).clear()
            notifyItemRangeRemoved(start, removeCount)
        }
        items.add(start, LoadingItem(page))
        notifyItemInserted(start)
        currentPage = page
        // The visible window becomes the single loading row, and the index is emptied until
        // rebuildMatchIndex runs.
        pageStartIndex = start
        visibleCount = 1
        matchIndex.clear()
    }

    internal fun updateFollowPlans(state: WelbeRenUiState) {
        val position = items.indexOfFirst { it is FollowPlansItem }
        // With no plans item, indexOfFirst gives -1, getOrNull returns null and the method
        // returns. An equal state skips the notify.
        val item = items.getOrNull(position) as? FollowPlansItem ?: return
        if (item.state == state) return
        item.state = state
        notifyItemChanged(position, STATE_PAYLOAD)
    }

    fun updateBannerMatches(changed: List<MatchResponse.MatchVo>) {
        val banner = bannerItem ?: return
        val current = banner.data
        val changedIds = current.mapNotNull { it.matchId }.toHashSet()
        // The set named changedIds holds the banner's own ids. The payload keeps only incoming ids
        // found there, in arrival order: banner [a, b] with changes [b, c] sends {b}.
        val updatedMatchIds = changed.mapNotNull { it.matchId }.filterTo(LinkedHashSet()) { it in changedIds }
        if (updatedMatchIds.isNotEmpty()) {
            val position = items.indexOf(banner)
            if (position >= 0) notifyItemChanged(position, updatedMatchIds)
        }
    }

    fun updateHotMatches(changed: List<MatchResponse.MatchVo>) {
        val changedIds = changed.mapNotNull { it.matchId }.toHashSet()
        if (changedIds.isEmpty()) return
        // Each hot item checks only the league at its own position in data. A match anywhere there
        // sends the full changed set, which the payload bind filters against its rows.
        hotItems.forEach { item ->
            val hasChanged = (item.data[item.position].matchVOList ?: emptyList()).any {
                it.matchId in changedIds
            }
            if (hasChanged) {
                val position = items.indexOf(item)
                if (position >= 0) notifyItemChanged(position, changedIds)
            }
        }
    }

    fun notifyMatchChanged(changed: List<MatchResponse.MatchVo>) {
        // Ids are made distinct so that a row is notified once per call even if a match repeats in
        // the input.
        changed.mapNotNull { it.matchId }
            .distinct()
            .forEach { id ->
                val payload = ROLL_PAYLOAD
                matchIndex[id].orEmpty().forEach { idx ->
                    if (idx in items.indices) {
                        notifyItemChanged(idx, payload)
                    }
                }
            }
    }

    suspend fun refreshRecommendLive(changed: List<MatchResponse.MatchVo>) {
        val recommend = recommendItem ?: return
        val matchIds = recommend.data.flatMap { it.matchVOList ?: emptyList() }
            .mapNotNull { it.matchId }
            .toHashSet()
        // Filtering runs on Dispatchers.Default and resumes on the collector's main dispatcher
        // before notifying. The payload is a List, which is what the recommend payload branch
        // reads.
        val filtered = withContext(Dispatchers.Default) {
            changed.mapNotNull { it.matchId }.filter { it in matchIds }
        }
        if (filtered.isNotEmpty() && !isDetached) {
            val position = items.indexOf(recommend)
            if (position >= 0) notifyItemChanged(position, filtered)
        }
    }

    fun updateRollMatches(changed: List<MatchResponse.MatchVo>) {
        val roll = rollTitleItem ?: return
        // Nothing happens while the roll section is collapsed or when no changed match has an id.
        if (!roll.isShow) return
        val changedIds = changed.mapNotNull { it.matchId }.toHashSet()
        if (changedIds.isEmpty()) return
        val start = items.indexOf(roll)
        var i = start + 1
        // Only the unbroken run of RollItem rows directly after the title is checked.
        while (i in items.indices) {
            val rollRow = items[i] as? RollItem ?: break
            if (rollRow.data.matchId in changedIds) {
                notifyItemChanged(i, ROLL_PAYLOAD)
            }
            i++
        }
    }

    fun updateRolls(newRolls: List<MatchResponse.MatchVo>) {
        val roll = rollTitleItem ?: return
        val start = items.indexOf(roll)
        if (start < 0) return
        var end = start + 1
        val oldRollRows = mutableListOf<RollItem>()
        // Collects the unbroken run of roll rows after the title; the first non-roll item ends it.
        while (end < items.size) {
            val rollRow = items[end] as? RollItem ?: break
            oldRollRows.add(rollRow)
            end++
        }

        val shouldShow = roll.isShow
        roll.data = ArrayList(newRolls)
        val oldMatches = oldRollRows.map { it.data }
        // The list counts as changed if the sizes differ or if any position has a blank or null
        // old id, or a different id. Old [a, b] against new [a, b] updates in place; new [a, c]
        // rebuilds the rows.
        val matchesChanged = oldMatches.size != newRolls.size ||
                oldMatches.zip(newRolls).any { (old, new) ->
                    val oldId = old.matchId?.takeUnless { it.isBlank() }
                    val newId = new.matchId?.takeUnless { it.isBlank() }
                    oldId == null || oldId != newId
                }

        // The rows keep their identity and only receive new data. The title is rebound too, since
        // roll.data was already replaced.
        if (!matchesChanged) {
            oldRollRows.forEachIndexed { index, rollRow ->
                rollRow.data = newRolls[index]
            }
            if (oldRollRows.isNotEmpty()) {
                notifyItemRangeChanged(start + 1, oldRollRows.size, ROLL_PAYLOAD)
            }
            notifyItemChanged(start)
            return
        }

        if (oldRollRows.isNotEmpty()) {
            // Each removal at start + 1 shifts the next old row into that slot, so the whole run
            // goes in order.
            repeat(oldRollRows.size) {
                items.removeAt(start + 1)
            }
            notifyItemRangeRemoved(start + 1, oldRollRows.size)
        }

        // When collapsed, the old rows are removed and nothing is inserted, so only the title
        // stays.
        if (shouldShow) {
            newRolls.forEachIndexed { index, match ->
                items.add(start + 1 + index, RollItem(match, shouldShow))
            }
            if (newRolls.isNotEmpty()) {
                notifyItemRangeInserted(start + 1, newRolls.size)
            }
        }

        // 标题项也同步刷新
        notifyItemChanged(start)
    }
}
