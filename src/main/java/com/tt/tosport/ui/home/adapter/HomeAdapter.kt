/*
 * Backs a RecyclerView of mixed home-feed rows, mapping each HomeItem subtype to a view type and
 * holder. The first banner, recommend, roll-title and tab-layout items and all hot items are
 * cached once at construction. Later updates change those items' data and send targeted notify
 * calls instead of rebuilding the list. The handle* methods turn lists of changed matches into
 * matchId-to-index lookups and refresh only the matching rows, with payloads that let hot and
 * recommend holders bind partially. A coroutine started in init on the listener's lifecycle scope
 * runs until onClear cancels it or the scope ends.
 */
package com.tt.tosport.ui.home.adapter

import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.tt.tosport.databinding.ItemHomeTabLayoutBinding
import com.tt.tosport.response.HotMatchResponse
import com.tt.tosport.response.MatchResponse
import com.tt.tosport.response.RecommendMatchResponse
import com.tt.tosport.ui.home.adapter.viewholder.AdViewHolder
import com.tt.tosport.ui.home.adapter.viewholder.BannerViewHolder
import com.tt.tosport.ui.home.adapter.viewholder.BaseHomeViewHolder
import com.tt.tosport.ui.home.adapter.viewholder.HomeRollTitleViewHolder
import com.tt.tosport.ui.home.adapter.viewholder.HotViewHolder
import com.tt.tosport.ui.home.adapter.viewholder.RecommendViewHolder
import com.tt.tosport.ui.home.adapter.viewholder.TabLayoutViewHolder
import com.tt.tosport.ui.home.adapter.viewholder.ViewHotLeagueHolder
import com.tt.tosport.ui.odds.ShowOddsDialogListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * items is the live backing list: any change to it here is followed by a notify call so the
 * RecyclerView stays in step, and onTabLayoutBound is handed to the tab-layout holder on every
 * full bind.
 */
class HomeAdapter(
    val items: MutableList<HomeItem>,
    val showOddsDialogListener: ShowOddsDialogListener,
    private val onTabLayoutBound: (ItemHomeTabLayoutBinding) -> Unit
) :
    RecyclerView.Adapter<BaseHomeViewHolder<*>>() {

    /**
     * Every constant must be handled in both getItemViewType and onCreateViewHolder, or creation
     * falls through to the exception.
     */
    companion object {
        const val VIEW_TYPE_BANNER = 30
        const val VIEW_TYPE_RECOMMEND = 31
        const val VIEW_TYPE_HOT = 32
        const val VIEW_TYPE_AD = 33
        const val VIEW_TYPE_ROLL = 34
        const val VIEW_TYPE_ROLL_TITLE = 35
        const val VIEW_TYPE_TAB_LAYOUT = 36
    }

    /**
     * These are read once, when the adapter is built, so items added later are never tracked and
     * only the first of each single-row type is used; once a cached item leaves items, indexOf
     * returns -1, which is why most updates check p >= 0.
     */
    private val bannerItem = items.filterIsInstance<HomeItem.Banner>().firstOrNull()
    private val recommendItem = items.filterIsInstance<HomeItem.Recommend>().firstOrNull()
    private val rollTitleItem = items.filterIsInstance<HomeItem.RollTitle>().firstOrNull()
    private val tabLayoutItem = items.filterIsInstance<HomeItem.TabLayout>().firstOrNull()
    private val hotItems = items.filterIsInstance<HomeItem.Hot>()

    private var betUiJob: Job? = null
    /**
     * Used by handleBanner to reach the bound banner holder directly.
     */
    private var attachedRecyclerView: RecyclerView? = null

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        attachedRecyclerView = recyclerView
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        // Cleared only for the same instance, so a late detach from an old RecyclerView does not
        // wipe the reference to a newer one.
        if (attachedRecyclerView === recyclerView) {
            attachedRecyclerView = null
        }
    }

    /**
     * This block sits after betUiJob's declaration, so the job assigned here is not overwritten by
     * that field's null initializer; Main.immediate starts the block at once when already on the
     * main thread.
     */
    init {
        val owner = showOddsDialogListener.lifecycleOwner
        val bet = showOddsDialogListener.globalBetViewModel
        betUiJob = owner.lifecycleScope.launch(
            Dispatchers.Main.immediate,
            block = HomeAdapterClosure(owner, bet, this)
        )
    }

    /**
     * 横幅/推荐/热门条目数量不变时，仅同步数据 + 单 item 局部刷新。
     * 热门条目数量或横幅有无发生变化时返回 false。
     */
    fun refreshStableHomeSections(
        banners: List<MatchResponse.MatchVo>,
        recommends: List<RecommendMatchResponse.Result>,
        uList: List<HotMatchResponse.Result>,
        dList: List<HotMatchResponse.Result>,
        rollMatches: List<MatchResponse.MatchVo>,
    ): Boolean {
        // Rows whose upOrDown is neither "u" nor "d" are neither counted nor updated. Example: two
        // "u" rows with a uList of two results passes, but a uList of three returns false so the
        // caller must rebuild.
        val uHots = hotItems.filter { it.upOrDown == "u" }
        val dHots = hotItems.filter { it.upOrDown == "d" }
        if (uHots.size != uList.size || dHots.size != dList.size) return false
        // A banner row must exist exactly when banners is non-empty. Example: no banner row plus
        // one new banner returns false.
        if ((bannerItem == null) != banners.isEmpty()) return false

        bannerItem?.let { banner ->
            banner.data = banners
            val p = items.indexOf(banner)
            if (p >= 0) notifyItemChanged(p)
        }
        // The recommend row is refreshed without any check that recommends matches its presence.
        recommendItem?.let { rec ->
            rec.data = recommends
            val p = items.indexOf(rec)
            if (p >= 0) notifyItemChanged(p)
        }
        uHots.forEach { hot ->
            hot.data = uList
            val p = items.indexOf(hot)
            // The payload sends this row down the partial-bind path of HotViewHolder.
            if (p >= 0) notifyItemChanged(p, "hot_section_update")
        }
        dHots.forEach { hot ->
            hot.data = dList
            val p = items.indexOf(hot)
            if (p >= 0) notifyItemChanged(p, "hot_section_update")
        }
        replaceRollSection(rollMatches)
        return true
    }

    /**
     * The changed ids are computed on Default, and the notify runs back on the caller's
     * dispatcher.
     */
    internal suspend fun handleRecommend(response: MutableList<MatchResponse.MatchVo>) {
        recommendItem?.let { recommend ->
            val changedMatchIds = withContext(
                Dispatchers.Default,
                HomeAdapterHandleRecommendChangedMatchIdsClosure(recommend, response)
            )
            if (changedMatchIds.isEmpty()) return

            // The changed ids become the payload for RecommendViewHolder's partial bind.
            notifyItemChanged(items.indexOf(recommend), changedMatchIds)
        }
    }

    internal fun handleHot(response: MutableList<MatchResponse.MatchVo>) {
        // Matches with a null matchId are dropped, and an empty set ends the call with no refresh.
        val matchIds = response.mapNotNull { it.matchId }.toHashSet()
        if (matchIds.isEmpty()) return
        hotItems.forEach { hot ->
            val list = hot.data[hot.position].matchVOList ?: emptyList()
            if (list.any { it.matchId in matchIds }) {
                val p = items.indexOf(hot)
                if (p < 0) return@forEach
                notifyItemChanged(p, matchIds)
            }
        }
    }

    /**
     * Builds matchId to list of indices in banner.data, so repeated ids keep every index. Example:
     * data ids [A, B, A] and response [A] give positions [0, 2]. The banner row gets no
     * notifyItemChanged; the positions are stored on the item and the visible holder is asked to
     * refresh.
     */
    internal fun handleBanner(response: MutableList<MatchResponse.MatchVo>) {
        bannerItem?.let { banner ->
            val idToPositions = banner.data.withIndex()
                .groupBy(
                    keySelector = { it.value.matchId },
                    valueTransform = { it.index }
                ).mapValues { it.value.toMutableList() }
            val positions = buildList {
                response.forEach { r -> addAll(idToPositions[r.matchId] ?: emptyList()) }
            }
            // Replaces any earlier positions and is set even when no holder is found below.
            banner.shouldBeRefreshPosition = ArrayList(positions)
            val rv = attachedRecyclerView ?: return
            val adapterPos = items.indexOf(banner).takeIf { it >= 0 } ?: return
            (rv.findViewHolderForAdapterPosition(adapterPos) as? BannerViewHolder)
                ?.refreshCurrentIfDirty()
        }
    }

    /**
     * Roll rows follow the title directly, so data index i maps to adapter position titleIndex + 1
     * + i. Example: title at 5, data index 2 gives position 8.
     */
    internal fun handleRoll(response: MutableList<MatchResponse.MatchVo>) {
        rollTitleItem?.let { rollTitle ->
            val position = items.indexOf(rollTitle)
            val offset = position + 1
            val idToPositions = rollTitle.data.withIndex()
                .groupBy(
                    keySelector = { it.value.matchId },
                    valueTransform = { it.index }
                ).mapValues { it.value.toMutableList() }

            val positions = buildList {
                response.forEach {
                    addAll(idToPositions[it.matchId] ?: emptyList())
                }
            }

            positions.forEach {
                val pos = it + offset
                // Positions at or past itemCount are skipped.
                if (itemCount > pos)
                    notifyItemChanged(pos)
            }
        }
    }

    /**
     * Refreshes rows in a child tab adapter, not in this adapter. A defaultPage of -1 falls back
     * to page 1, and a page with no adapter ends the call.
     */
    internal fun handleMyAllMatch(response: MutableList<MatchResponse.MatchVo>) {
        tabLayoutItem?.let { tab ->
            val target = if (tab.defaultPage == -1) {
                1
            } else {
                tab.defaultPage
            }
            val holder = showOddsDialogListener.homeMatchTabAdapter
            val targetAdapter = holder.adapters.getOrNull(target) ?: return
            val idToPositions = targetAdapter.displayList.withIndex()
                .groupBy(
                    keySelector = { it.value.matchId },
                    valueTransform = { it.index }
                ).mapValues { it.value.toMutableList() }
            val positions = buildList {
                response.forEach {
                    addAll(idToPositions[it.matchId] ?: emptyList())
                }
            }
            // Notifies only when something matched and the page's adapter is still the one that
            // was indexed.
            if (positions.isNotEmpty() && targetAdapter == holder.adapters.getOrNull(target)) {
                positions.forEach {
                    if (targetAdapter.itemCount > it) {
                        targetAdapter.notifyItemChanged(it)
                    }
                }
            }
        }
    }

    /**
     * 重建 [HomeItem.RollTitle] 与其后的 [HomeItem.Roll] 行，仅做局部增删刷新。
     */
    /** 用新数据更新 [HomeItem.RollTitle.data]，不会自动展开；仅当 [HomeItem.RollTitle.isShow] 为 true 时插入 [HomeItem.Roll] 行。 */
    fun replaceRollSection(newRolls: List<MatchResponse.MatchVo>) {
        // Example: title at 4 with Roll rows at 5..7, expanded, and two new rolls: three rows are
        // removed at 5, two inserted at 5, then the title at 4 is changed. When collapsed, old
        // Roll rows are still removed and none are inserted.
        val rollTitle = rollTitleItem ?: return
        val titleIndex = items.indexOf(rollTitle)
        if (titleIndex < 0) return

        // Counts only the unbroken run of Roll rows right after the title.
        var removeCount = 0
        while (titleIndex + 1 + removeCount < items.size &&
            items[titleIndex + 1 + removeCount] is HomeItem.Roll
        ) {
            removeCount++
        }

        // Read before anything changes, so the new rows follow the title's expanded state.
        val wasExpanded = rollTitle.isShow
        // A fresh ArrayList, so later changes to the caller's list do not reach the title's data.
        rollTitle.data = ArrayList(newRolls)

        if (removeCount > 0) {
            // Each removal shifts the next Roll row into titleIndex + 1.
            repeat(removeCount) { items.removeAt(titleIndex + 1) }
            // Removal is notified before insertion so each notify matches the list's size at that
            // moment.
            notifyItemRangeRemoved(titleIndex + 1, removeCount)
        }
        if (wasExpanded) {
            newRolls.forEachIndexed { index, rollVo ->
                items.add(index + titleIndex + 1, HomeItem.Roll(rollVo, wasExpanded))
            }
            if (newRolls.isNotEmpty()) {
                notifyItemRangeInserted(titleIndex + 1, newRolls.size)
            }
        }
        notifyItemChanged(titleIndex)
    }

    /**
     * After items is cleared, the cached items are no longer found by indexOf, so the updates that
     * check for -1 do nothing; no notify is sent here.
     */
    fun onClear() {
        betUiJob?.cancel()
        betUiJob = null
        items.clear()
    }

    override fun getItemViewType(position: Int): Int {
        // This when is an expression with no else, so every HomeItem subtype must be mapped here
        // or the code does not compile.
        return when (items[position]) {
            is HomeItem.Ad -> VIEW_TYPE_AD
            is HomeItem.Banner -> VIEW_TYPE_BANNER
            is HomeItem.Hot -> VIEW_TYPE_HOT
            is HomeItem.Recommend -> VIEW_TYPE_RECOMMEND
            is HomeItem.Roll -> VIEW_TYPE_ROLL
            is HomeItem.RollTitle -> VIEW_TYPE_ROLL_TITLE
            is HomeItem.TabLayout -> VIEW_TYPE_TAB_LAYOUT
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseHomeViewHolder<*> {
        return when (viewType) {
            VIEW_TYPE_BANNER -> BannerViewHolder.create(
                parent,
                showOddsDialogListener,
            )

            VIEW_TYPE_RECOMMEND -> RecommendViewHolder.create(
                parent,
                showOddsDialogListener,
            )

            VIEW_TYPE_HOT -> HotViewHolder.create(
                parent,
                showOddsDialogListener,
            )

            VIEW_TYPE_AD -> AdViewHolder.create(parent)

            VIEW_TYPE_ROLL -> ViewHotLeagueHolder.create(
                parent,
                showOddsDialogListener,
            )

            VIEW_TYPE_ROLL_TITLE -> HomeRollTitleViewHolder.create(
                parent,
                showOddsDialogListener,
            )

            VIEW_TYPE_TAB_LAYOUT -> TabLayoutViewHolder.create(
                parent,
                showOddsDialogListener
            )

            else -> throw IllegalArgumentException("Invalid view type")
        }
    }

    override fun onBindViewHolder(
        holder: BaseHomeViewHolder<*>,
        position: Int,
        payloads: MutableList<Any>
    ) {
        val item = items[position]
        // Only hot and recommend holders bind partially; every other holder, and any call with
        // empty payloads, gets a full bind. Each cast relies on the view type matching the item.
        if (payloads.isNotEmpty()) {
            when (holder) {
                is HotViewHolder -> {
                    holder.bind(item as HomeItem.Hot, payloads)
                    return
                }

                is RecommendViewHolder -> {
                    holder.bind(item as HomeItem.Recommend, payloads)
                    return
                }

                else -> {
                    onBindViewHolder(holder, position)
                }
            }
        } else {
            onBindViewHolder(holder, position)
        }
    }

    override fun onBindViewHolder(holder: BaseHomeViewHolder<*>, position: Int) {
        val item = items[position]
        when (holder) {
            is BannerViewHolder -> holder.bind(item as HomeItem.Banner)
            is RecommendViewHolder -> {
                holder.bind(item as HomeItem.Recommend)
            }

            is HotViewHolder -> {
                holder.bind(item as HomeItem.Hot)
            }

            is AdViewHolder -> {
                holder.bind(item as HomeItem.Ad) {
                    // The ad row removes itself from items and notifies the removal at its
                    // current position.
                    val p = items.indexOf(item)
                    // The row is looked up by identity when the callback fires; if it is already
                    // gone, p is -1 and nothing changes.
                    if (p >= 0) {
                        items.removeAt(p)
                        notifyItemRemoved(p)
                    }
                }
            }

            is ViewHotLeagueHolder -> {
                holder.bind(item as HomeItem.Roll)
            }

            is HomeRollTitleViewHolder -> {
                holder.bind(item as HomeItem.RollTitle)
            }

            is TabLayoutViewHolder -> {
                // The callback runs on each full bind, not only the first.
                holder.bind(item as HomeItem.TabLayout, onTabLayoutBound)
            }

            else -> {}
        }
    }

    override fun getItemCount(): Int = items.size

    /** 越界时返回 null。 */
    fun getItemSafe(position: Int): HomeItem? =
        if (position in 0 until itemCount) items[position] else null
}
