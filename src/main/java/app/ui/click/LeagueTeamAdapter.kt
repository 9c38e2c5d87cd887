/*
 * Shows rows of leagues, teams, areas, group headers, titles and matches built from
 * LeagueTeamManager entries in a RecyclerView. Every position-based call first passes data through
 * flattenLeagueItems. The row's numeric type then picks both the layout and holder in
 * onCreateViewHolder and the cast of item.data in onBindViewHolder, so each type must stay paired
 * with its data class. Expandable rows show a nested RecyclerView only while isShowSub is set and
 * subList is filled. toggleSubList either asks listener to load children or flips that flag, and
 * updateLoadingState shows a spinner in place of the arrow while isLoadingChildren is true.
 */
package app.ui.click

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.home.LeagueTeamActions
import app.home2.bindMatch
import app.league.flattenLeagueItems
import app.network.AppConfig
import app.network.ImageOptions
import com.bumptech.glide.Glide
import com.tt.tosport.R
import com.tt.tosport.data.LeagueTeamManager
import com.tt.tosport.response.AllCountryRegionResponse
import com.tt.tosport.response.CollectResponse
import com.tt.tosport.response.MatchResponse
import com.tt.tosport.response.MenuHotLeagueResponse
import com.tt.tosport.response.TeamResponse

// ──────────────── 主 Adapter ────────────────

class LeagueTeamAdapter(
    data: ArrayList<LeagueTeamManager>,
    val context: Context,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Source entries; adapter positions index the flattened result of this list, not the list
     * itself. Assigning it, directly or through items, does not notify the RecyclerView.
     */
    var data: List<LeagueTeamManager> = data
    /**
     * Receives loadChildren requests from toggleSubList and is handed to nested area adapters;
     * while it is null, load requests are dropped.
     */
    var listener: LeagueTeamActions? = null
    /**
     * Shows collect icons and, for league rows, the arrow and spinner. Nested area lists copy it
     * when bound, so a change appears only after the rows are rebound.
     */
    var editMode: Boolean = false

    /** The rows and the edit flag under the names the manager screen and its collectors use. */
    var items: List<LeagueTeamManager> by this::data
    var edit: Boolean by this::editMode
    var lastClickTime: Long = 0L
    val clickInterval: Long = 300L

    /**
     * Recomputed on each call, so the count follows the current expansion and data without
     * caching.
     */
    override fun getItemCount(): Int = flattenLeagueItems(data).size

    /**
     * Matches by identity (===), so an equal but distinct LeagueTeamManager is not found. The
     * flattened index is the adapter position. Returns false without notifying when the entry is
     * not currently a row.
     */
    fun notifyItem(item: LeagueTeamManager): Boolean {
        val localList = flattenLeagueItems(data)
        val local = localList.indexOfFirst { it === item }
        if (local < 0) return false
        notifyItemChanged(local)
        return true
    }

    /**
     * position must lie within the flattened list; the returned type is the key that
     * onCreateViewHolder and onBindViewHolder both switch on.
     */
    override fun getItemViewType(position: Int): Int = flattenLeagueItems(data)[position].type

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // Types 1 and 6 inflate the same item_my_league layout but use different holder
            // classes, matching the different data classes cast for them when bound.
            1 -> {
                val itemView = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_my_league, parent, false)
                LeagueWithTeamsAltViewHolder(this, itemView)
            }

            6 -> {
                val itemView = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_my_league, parent, false)
                LeagueWithTeamsViewHolder(this, itemView)
            }

            2 -> {
                val itemView = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_my_team, parent, false)
                TeamViewHolder(this, itemView)
            }

            4 -> {
                val itemView = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_league_team_all_league, parent, false)
                AreaViewHolder(this, itemView)
            }

            3, 5 -> {
                val itemView = LayoutInflater
                    .from(parent.context)
                    .inflate(R.layout.item_league_team_title, parent, false)
                TitleViewHolder(itemView)
            }

            11, 22, 33 -> {
                val itemView = LayoutInflater
                    .from(parent.context)
                    .inflate(R.layout.item_league_team_title1, parent, false)
                LeagueGroupViewHolder(itemView)
            }

            7 -> {
                val itemView = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_home_roll_match, parent, false)
                MatchViewHolder(this, itemView)
            }

            else -> {
                val itemView = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_seat_view, parent, false)
                SeatViewHolder(itemView)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The list is flattened again here so that position and the neighbour used for spacing
        // come from the same snapshot.
        val current = flattenLeagueItems(data)
        val item = current[position]
        // Margins are reset on every bind because recycled views keep the margins of whatever row
        // they showed before.
        applyItemSpacing(holder.itemView, position, current, item.type)
        when (item.type) {
            6 -> {
                val h = holder as LeagueWithTeamsViewHolder
                // Outside edit mode the collect icon is hidden, and the updateLoadingState call
                // below gets show = false, which hides both arrow and spinner.
                h.collectIcon.isVisible = h.adapter.editMode
                //切换异步加载状态
                updateLoadingState(h.arrowIcon, h.progressBar, item, h.adapter.editMode)
                val data = item.data as MenuHotLeagueResponse.Result
                // The country name is preferred; the category name is used when the country name
                // is null or empty.
                val countryCategoryContent = if (!data.countryName.isNullOrEmpty()) {
                    data.countryName
                } else {
                    data.categoryName
                }
                // For example, countryName "England" and name "Premier League" give "England:
                // Premier League".
                val content = "$countryCategoryContent: ${data.name}"
                val spannable = SpannableStringBuilder(content)
                // Colours from just after the first colon to the end, so only the league-name part
                // (" Premier League" in the example) is drawn in the translucent white.
                spannable.setSpan(
                    ForegroundColorSpan(Color.parseColor("#B3FFFFFF")),
                    content.indexOf(":") + 1, content.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                h.titleView.text = spannable
                Glide.with(context).load(data.logo).error(ImageOptions.leagueLogoOptions()).into(h.logoIcon)
                h.arrowIcon.setImageResource(
                    if (item.isShowSub) R.mipmap.home_jt_xia else R.mipmap.home_jt_you
                )
                // 球队子列表
                bindSubList(h.adapter, h.teamsList, item)
                // A null isCollect shows the off icon, the same as false. The nested team list
                // bound just above appears only when expanded and non-empty.
                h.collectIcon.setImageResource(
                    if (item.isCollect == true) R.mipmap.home_sc_on else R.mipmap.home_sc_off
                )
                // 收藏联赛
                h.collectIcon.setOnClickListener(LeagueClickListener(h.adapter, data, position, item))
                // The collect-icon listener above captures the bind-time position; the row click
                // uses the overload without one.
                val dataClickListener = LeagueClickListener(h.adapter, data, item)
                h.clickItem.setOnClickListener(dataClickListener)
                h.arrowIcon.setOnClickListener(ClickDispatcher(h.adapter, item, h, 1))
            }

            1 -> {
                val viewHolder = holder as LeagueWithTeamsAltViewHolder
                // Type 1 carries a CollectResponse.CompetitionVo, so the title uses
                // competitionName and the logo uses competitionLogo.
                val data = item.data as CollectResponse.CompetitionVo
                viewHolder.collectIcon.isVisible = viewHolder.adapter.editMode
                //切换异步加载状态
                updateLoadingState(viewHolder.arrowIcon, viewHolder.progressBar, item, viewHolder.adapter.editMode)
                viewHolder.collectIcon.setImageResource(
                    if (item.isCollect == true) R.mipmap.home_sc_on else R.mipmap.home_sc_off,
                )
                val countryCategoryContent = if (!data.countryName.isNullOrEmpty()) {
                    data.countryName
                } else {
                    data.categoryName
                }
                val content = "$countryCategoryContent: ${data.competitionName}"
                // 冒号之后的字体颜色
                val spannable = SpannableStringBuilder(content)
                spannable.setSpan(
                    ForegroundColorSpan(Color.parseColor("#B3FFFFFF")),
                    content.indexOf(":") + 1, content.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                viewHolder.titleView.text = spannable
                Glide.with(viewHolder.adapter.context).load(data.competitionLogo).error(ImageOptions.leagueLogoOptions()).into(viewHolder.logoIcon)
                viewHolder.arrowIcon.setImageResource(
                    if (item.isShowSub) R.mipmap.home_jt_xia else R.mipmap.home_jt_you,
                )
                // 球队列表
                bindSubList(viewHolder.adapter, viewHolder.teamsList, item)
                // 收藏联赛
                viewHolder.collectIcon.setOnClickListener(ClickHandler(viewHolder.adapter, data, position, 1))
                // The same binding pattern as type 6, but the arrow's ClickDispatcher gets 3
                // instead of 1.
                val dataClickListener = ClickDispatcher(viewHolder.adapter, data, item)
                viewHolder.clickItem.setOnClickListener(dataClickListener)
                viewHolder.arrowIcon.setOnClickListener(ClickDispatcher(viewHolder.adapter, item, viewHolder, 3))
            }

            2 -> {
                val itemHolder = holder as TeamViewHolder
                val data = item.data as TeamResponse.Result
                itemHolder.collectIcon.isVisible = itemHolder.adapter.editMode
                itemHolder.collectIcon.setImageResource(
                    if (item.isCollect == true) R.mipmap.home_sc_on else  R.mipmap.home_sc_off,
                )
                itemHolder.teamTitle.text = data.name
                // The fallback image depends on AppConfig.currentSportType as read at bind time.
                Glide.with(context).load(data.teamLogo)
                    .error(ImageOptions.teamLogoOptions(AppConfig.currentSportType))
                    .into(itemHolder.teamLogo)
                // 收藏球队
                itemHolder.collectIcon.setOnClickListener(ItemClickListener(itemHolder.adapter, item, position, 2))
                // The whole row and the collect icon share ItemClickListener, told apart by 3
                // versus 2, with the position fixed at bind time.
                itemHolder.itemView.setOnClickListener(ItemClickListener(itemHolder.adapter, item, position, 3))
            }

            3, 5 -> {
                val h = holder as TitleViewHolder
                // Title rows only show item.name and set no listeners.
                h.titleView.text = item.name
            }

            4 -> {
                val h = holder as AreaViewHolder
                val data = item.data as AllCountryRegionResponse.Result
                h.areaText.text = data.name
                // Area rows pass show = true below, so their arrow or spinner is visible whether
                // or not edit mode is on.
                Glide.with(context).load(data.logo)
                    .error(ImageOptions.leagueLogoOptions())
                    .into(h.areaIcon)
                //切换异步加载状态
                updateLoadingState(h.arrowIcon, h.expandProgress, item, true)
                //联赛列表
                if (item.subList.isNotEmpty() && item.isShowSub) {
                    h.listView.visibility = View.VISIBLE
                    // A new nested adapter is built on every bind of an expanded area, over the
                    // area's subList.
                    val leagueAdapter = LeagueTeamAdapter2(item.subList, context)
                    h.listView.adapter = leagueAdapter
                    // 设置编辑状态为true 才能显示收藏按钮
                    leagueAdapter.showCollectIcon = h.owner.editMode
                    leagueAdapter.notifyDataSetChanged()
                    // The listener is set after notifyDataSetChanged; nested rows bind on a later
                    // layout pass, so it is in place by then.
                    leagueAdapter.listener = h.owner.listener
                } else {
                    h.listView.visibility = View.GONE
                }
                // The entire area row carries the click, with 0 as the last argument.
                h.itemView.setOnClickListener(ClickDispatcher(item, h, h.owner,0 ))
                h.arrowIcon.setImageResource(
                    if (item.isShowSub) R.mipmap.home_jt_xia else R.mipmap.home_jt_you,
                )
            }

            11, 22, 33 -> {
                val h = holder as LeagueGroupViewHolder
                h.titleView.text = item.name
                h.logoIcon.setImageResource(item.resId)
                // Collapsed group headers use home_jt_shang, unlike the home_jt_you used by league
                // and area rows.
                h.expandIcon.setImageResource(
                    if (item.isShowSub) R.mipmap.home_jt_xia else R.mipmap.home_jt_shang,
                )
                // The expand area and the rest of the header get separate ItemClickListener
                // instances, told apart by 0 and 1.
                h.expandArea.setOnClickListener(ItemClickListener(this, item, 0))
                h.clickItem.setOnClickListener(ItemClickListener(this, item, 1))
            }

            7 -> {
                val h = holder as MatchViewHolder
                val data = item.data as MatchResponse.MatchVo
                // Match rows delegate all drawing to bindMatch and pass a DispatchLambda built
                // with 0 as its callback.
                h.matchView.bindMatch(data, listener = DispatchLambda(0, h.adapter, item))
            }

            else -> {

            }
        }
    }

    // 根据与上一条目的类型关系设置顶部间距
    private fun applyItemSpacing(
        itemView: View,
        position: Int,
        list: List<LeagueTeamManager>,
        type: Int,
    ) {
        // The first row gets no top gap. For example, team after team gives LIST_ITEM, a league
        // row after a title gives SECTION, and match after match gives MATCH_ITEM.
        val spacing = if (position > 0 && position < list.size) {
            val previousType = list[position - 1].type
            when (type) {
                11, 22, 33 -> ItemSpacing.SECTION
                1, 2, 6 -> if (previousType == type) ItemSpacing.LIST_ITEM else ItemSpacing.SECTION
                3, 5 -> ItemSpacing.SECTION
                // Consecutive area rows touch; only the first area after another type gets the
                // list gap.
                4 -> if (previousType == 4) ItemSpacing.NONE else ItemSpacing.LIST_ITEM
                7 -> if (previousType == 7) ItemSpacing.MATCH_ITEM else ItemSpacing.SECTION
                else -> ItemSpacing.NONE
            }
        } else {
            ItemSpacing.NONE
        }
        // Each spacing kind maps to a dimension, and NONE maps to 0 so that recycled views lose an
        // old gap.
        val topMargin = when (spacing) {
            ItemSpacing.NONE -> 0
            ItemSpacing.MATCH_ITEM ->
                itemView.resources.getDimensionPixelSize(R.dimen.manage_favorites_match_item_gap)
            ItemSpacing.LIST_ITEM ->
                itemView.resources.getDimensionPixelSize(R.dimen.manage_favorites_list_item_gap)
            ItemSpacing.SECTION ->
                itemView.resources.getDimensionPixelSize(R.dimen.manage_favorites_section_gap)
        }
        val params = itemView.layoutParams as? ViewGroup.MarginLayoutParams
        // The params are reassigned only when a value changes, because setting layoutParams
        // requests a new layout. Views whose params are not MarginLayoutParams are left as they
        // are.
        if (params != null && (params.topMargin != topMargin || params.bottomMargin != 0)) {
            params.topMargin = topMargin
            params.bottomMargin = 0
            itemView.layoutParams = params
        }
    }

    companion object {

        /**
         * Builds a fresh LeagueSubTeamAdapter each time it shows the list.
         */
        @JvmStatic
        fun bindSubList(adapter: LeagueTeamAdapter, list: RecyclerView, manager: LeagueTeamManager) {
            if (manager.isShowSub && manager.subList.isNotEmpty()) {
                list.visibility = View.VISIBLE
                val teamAdapter = LeagueSubTeamAdapter(manager.subList, adapter.context, true)
                teamAdapter.listener = MentionHelper(adapter, 0)
                list.adapter = teamAdapter
                return
            }
            // Clearing the adapter keeps a recycled holder from showing the previous league's
            // teams.
            list.visibility = View.GONE
            list.adapter = null
        }

        // 子列表为空时请求加载，否则切换展开状态
        @JvmStatic
        fun toggleSubList(adapter: LeagueTeamAdapter, manager: LeagueTeamManager, position: Int) {
            // Taps are ignored while children are loading, which prevents duplicate load requests.
            if (!manager.isLoadingChildren) {
                if (manager.subList.isEmpty()) {
                    // Only asks the listener to load; isShowSub and the row are left unchanged
                    // here.
                    adapter.listener?.loadChildren(manager)
                } else {
                    manager.isShowSub = !manager.isShowSub
                    // -1 (RecyclerView.NO_POSITION) skips the refresh, so the flag flips without
                    // redrawing.
                    if (position != -1) {
                        adapter.notifyItemChanged(position)
                    }
                }
            }
        }

        /**
         * With show false both views are gone. With show true, the spinner replaces the arrow
         * while isLoadingChildren is true; otherwise only the arrow shows.
         */
        @JvmStatic
        fun updateLoadingState(
            arrowIcon: ImageView,
            progressBar: ProgressBar,
            manager: LeagueTeamManager,
            show: Boolean,
        ) {
            progressBar.visibility =
                if (show && manager.isLoadingChildren) View.VISIBLE else View.GONE
            arrowIcon.visibility = if (show) {
                // INVISIBLE rather than GONE keeps the arrow's space, so the row does not shift
                // while the spinner shows.
                if (manager.isLoadingChildren) View.INVISIBLE else View.VISIBLE
            } else {
                View.GONE
            }
        }
    }
}
