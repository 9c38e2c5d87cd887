/*
 * Binds one of three row kinds in a RecyclerView list: API request records, SSE log entries or
 * home favorite filter chips. Which kind is decided once, by the constructor that runs, which
 * fixes viewType, the diff callback and the owner object. getItemId, onCreateViewHolder and
 * onBindViewHolder all switch on that same viewType, so every row of one adapter uses one layout.
 * Each branch casts items, holders and owner back to the types its constructor implies, so an item
 * of another type makes the cast throw. Chip mode also turns on stable ids derived from each
 * filter's stableId.
 */
package app.debugtools

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.tt.tosport.R
import com.tt.tosport.alpha.ApiRequestRecord
import com.tt.tosport.alpha.SseLogDialog
import com.tt.tosport.databinding.ItemApiRequestLogBinding
import com.tt.tosport.databinding.ItemHomeFavoriteFilterChipBinding
import com.tt.tosport.ui.home.favorite.FavoriteItemDiffCallback
import com.tt.tosport.ui.home.favorite.FavoriteOverviewSection
import com.tt.tosport.ui.home.favorite.FilterChipViewHolder
import com.tt.tosport.ui.home.favorite.HomeFavoriteFilterChip
import com.tt.tosport.ui.home.favorite.FavoriteLeague
import com.tt.tosport.ui.home.favorite.FavoriteLeaguesSection
import com.tt.tosport.ui.home.favorite.FavoriteMatchesSection
import com.tt.tosport.ui.home.favorite.FavoriteTeam
import com.tt.tosport.ui.home.favorite.FavoriteTeamsSection
import com.tt.tosport.ui.home.favorite.HomeFavoriteFilter
import app.ui.click.ClickHandler
import androidx.core.content.ContextCompat

class LogAdapter : ListAdapter<Any, RecyclerView.ViewHolder> {

    /**
     * Row kind for the whole adapter: 0 for request records, 1 for SSE entries, 2 for filter
     * chips. It is set only in the constructors and never changes afterwards.
     */
    private val viewType: Int
    /**
     * Kept untyped; the create and bind branches cast it back, for example to SseLogDialog in mode
     * 1 or to a (String) -> Unit callback in mode 2.
     */
    val owner: Any

    constructor(owner: ReceiverInvoker) : super(RecordDiffCallback.API_REQUEST_RECORDS) {
        viewType = 0
        this.owner = owner
    }

    constructor(dialog: SseLogDialog) : super(SseLogDialog.diffCallback) {
        viewType = 1
        this.owner = dialog
    }

    constructor(owner: Function1<*, *>) : super(FavoriteItemDiffCallback.chipCallback) {
        viewType = 2
        this.owner = owner
        // RecyclerView throws if stable ids are switched on after an observer has registered, so
        // the call has to happen here, before the adapter is attached.
        setHasStableIds(true)
    }

    override fun getItemId(position: Int): Long {
        return when (viewType) {
            // The chip filter's stableId string is hashed to an Int and widened to Long, so the
            // same id maps to the same item id in every submitted list. The other modes use the
            // default id.
            2 -> (getItem(position) as HomeFavoriteFilterChip).filter.stableId.hashCode().toLong()
            else -> super.getItemId(position)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (viewType) {
            0 -> {
                // Mode 0 fills one request row: method and path, duration, request and response
                // times, status text and a duration color.
                val viewHolder = holder as ApiRequestLogViewHolder
                val item = getItem(position) as ApiRequestRecord
                val binding = viewHolder.binding
                val context = binding.root.context
                // ---- Header ----
                binding.tvMethod.text = item.method
                binding.tvPath.text = item.path
                // ---- 耗时显示 ----
                binding.tvDuration.text = when {
                    item.status == RequestStatus.TIMEOUT -> "超时"
                    !item.isFinished -> "--"
                    else -> "${item.durationMs}毫秒"
                }
                // With a response time the line reads request → response; a null responseTimeMs
                // leaves only the request time.
                binding.tvRequestTime.text = item.responseTimeMs?.let { responseMs ->
                    "请求时间 ${RequestLogCache.formatTime(item.requestTimeMs)} → 响应时间 ${
                        RequestLogCache.formatTime(responseMs)
                    }"
                } ?: "请求时间 ${RequestLogCache.formatTime(item.requestTimeMs)}"

                // ---- 请求状态显示 ----
                binding.tvStatus.text = when (item.status) {
                    RequestStatus.IN_FLIGHT -> "请求中"
                    // Among successes the slow-warning check runs before the slow-ok check, so a
                    // record both checks accept gets the warning prefix. A missing httpCode prints
                    // as 0.
                    RequestStatus.SUCCESS -> when {
                        RequestLogCache.isSlowWarning(item) -> "警告 · HTTP ${item.httpCode ?: 0} 成功"
                        RequestLogCache.isSlowOk(item) -> "提示 · HTTP ${item.httpCode ?: 0} 成功"
                        else -> "HTTP ${item.httpCode ?: 0} 成功"
                    }

                    RequestStatus.TIMEOUT -> "超时"
                    RequestStatus.HTTP_ERROR -> "HTTP ${item.httpCode ?: 0} 失败"
                    // A null errorMessage leaves nothing after the colon.
                    RequestStatus.NETWORK_ERROR -> "网络错误：${item.errorMessage ?: ""}"
                    RequestStatus.CANCELLED -> "已取消"
                    RequestStatus.ERROR -> "异常：${item.errorMessage ?: ""}"
                }

                // Branch order decides the color. In-flight comes first, then the two slow checks,
                // which are tried before the SUCCESS test whatever the status. Success gets green,
                // and every remaining status gets red.
                binding.tvDuration.setTextColor(
                    when {
                        item.status == RequestStatus.IN_FLIGHT -> {
                            ContextCompat.getColor(
                                context,
                                R.color.white_50
                            )
                        }

                        RequestLogCache.isSlowWarning(item) -> {
                            ContextCompat.getColor(
                                context,
                                R.color.colorOrangeMain
                            )
                        }

                        RequestLogCache.isSlowOk(item) -> {
                            ContextCompat.getColor(
                                context,
                                R.color.colorMain
                            )
                        }

                        item.status == RequestStatus.SUCCESS -> {
                            ContextCompat.getColor(
                                context,
                                R.color.colorGreenMain
                            )
                        }

                        else -> {
                            ContextCompat.getColor(context, R.color.colorRed)
                        }
                    }
                )
                // Each bind replaces the row listener with one tied to the current record, so a
                // recycled row is never left pointing at the record it showed before.
                binding.root.setOnClickListener(ClickHandler(5, viewHolder.adapter, item))
            }

            1 -> {
                val logAdapter = holder as LogEntryHolder
                val item = getItem(position) as SseLogEntry
                val builder = StringBuilder()
                val owner = logAdapter.owner
                // The title joins time, type and, when matchId is not blank, the match id with " |
                // ", e.g. "<time> | DISPATCH | 42" or "<time> | HEARTBEAT".
                builder.append(SseLogDialog.formatTime(item.timeMs))
                builder.append(" | ")
                val type = item.type
                builder.append(type)
                val matchId = item.matchId
                if (!matchId.isBlank()) {
                    builder.append(" | ")
                    builder.append(matchId)
                }
                logAdapter.titleView.text = builder.toString()
                // The type picks the title color. OPEN and DISPATCH share one color resource,
                // FAILURE and PARSE_ERROR share another, HEARTBEAT has its own, and any other type
                // uses colorMain. The context comes from the holder's owner dialog.
                logAdapter.titleView.setTextColor(
                    ContextCompat.getColor(
                        owner.requireContext(),
                        when (type) {
                            "OPEN" -> R.color.color_4ee541
                            "DISPATCH" -> R.color.color_4ee541
                            "FAILURE" -> R.color.color_ff4136
                            "HEARTBEAT" -> R.color.color_55daff
                            "PARSE_ERROR" -> R.color.color_ff4136
                            else -> R.color.colorMain
                        }
                    )
                )
                logAdapter.messageView.text = item.message
            }

            else -> {
                val viewHolder = holder as FilterChipViewHolder
                val item = getItem(position) as HomeFavoriteFilterChip
                // The binding is recreated from itemView on each bind rather than stored in the
                // holder; bind only looks up the existing child views by id.
                val binding = ItemHomeFavoriteFilterChipBinding.bind(viewHolder.itemView)
                val isSelected = item.selected
                binding.containerFilterChip.setBackgroundResource(
                    if (isSelected) R.drawable.bg_home_favorite_chip_selected
                    else R.drawable.bg_home_favorite_chip_unselected
                )
                val key = item.filter
                // The name is hidden only for an unselected search-result chip; a selected one and
                // every other filter show it. 0 is View.VISIBLE.
                val showName = !(key is HomeFavoriteFilter.SearchResult && !isSelected)
                binding.tvFilterName.visibility = if (showName) 0 else View.GONE
                val context = viewHolder.itemView.context
                // Each of the four section filters switches between two labels by selection. For
                // example, the overview section reads all_matches when selected and
                // s_score_schedule_all otherwise.
                val labelRes = when {
                    key == FavoriteOverviewSection -> {
                        if (isSelected) R.string.all_matches else R.string.s_score_schedule_all
                    }

                    key == FavoriteMatchesSection.INSTANCE -> {
                        if (isSelected) R.string.my_matches else R.string.s_search_match
                    }

                    key == FavoriteLeaguesSection.INSTANCE -> {
                        if (isSelected) R.string.str_my_league else R.string.tab_title_league
                    }

                    key == FavoriteTeamsSection.INSTANCE -> {
                        if (isSelected) R.string.str_my_team else R.string.s_score_shooter_team
                    }

                    // Search-result chips without a label resource take their name below; any
                    // other filter kind throws.
                    key is FavoriteLeague || key is FavoriteTeam || key is HomeFavoriteFilter.SearchResult -> null
                    else -> throw NoWhenBranchMatchedException()
                }
                // A label resource takes precedence. Otherwise a league or team chip shows its own
                // name, and a chip that is neither gets null text.
                val string = labelRes?.let { context.getString(it) }
                binding.tvFilterName.text = string
                    ?: (key as? FavoriteLeague)?.name
                            ?: (key as? FavoriteTeam)?.name
                binding.tvFilterName.setTextColor(
                    ContextCompat.getColor(
                        viewHolder.itemView.context,
                        if (isSelected) R.color.colorMain else R.color.white_70
                    )
                )
                // Section filters get a fixed drawable, while league and team chips load their
                // logo with a default mipmap as fallback. Other filters make no icon call here.
                when {
                    key == FavoriteOverviewSection -> viewHolder.bindIconRes(R.drawable.ic_home_favorite_all_matches)
                    key == FavoriteMatchesSection.INSTANCE -> viewHolder.bindIconRes(R.drawable.ic_home_favorite_matches)
                    key == FavoriteLeaguesSection.INSTANCE -> viewHolder.bindIconRes(R.drawable.ic_home_favorite_leagues)
                    key == FavoriteTeamsSection.INSTANCE -> viewHolder.bindIconRes(R.drawable.ic_home_favorite_teams)
                    key is FavoriteLeague -> viewHolder.bindIconUrl(R.mipmap.icon_default_league, key.logo)
                    key is FavoriteTeam -> viewHolder.bindIconUrl(R.mipmap.icon_default_team, key.logo)
                }
                // A chip click hands its filter id to the owner, which selects it.
                @Suppress("UNCHECKED_CAST")
                binding.containerFilterChip.setOnClickListener { (owner as (String) -> Unit)(key.stableId) }
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // The switch uses the adapter's fixed mode, not the viewType argument, because
        // getItemViewType is not overridden and so returns its default for every row.
        return when (this.viewType) {
            // The holder keeps this adapter, which the row click set up in onBindViewHolder later
            // passes on.
            0 -> ApiRequestLogViewHolder(
                this,
                ItemApiRequestLogBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )

            1 -> {
                val owner = owner as SseLogDialog
                val context = parent.context
                // SSE rows are built in code: a vertical LinearLayout padded 16dp horizontally and
                // 10dp vertically through owner.dp, at full width and wrap-content height (-1 and
                // -2).
                val layoutWrapper = LinearLayout(context)
                layoutWrapper.orientation = LinearLayout.VERTICAL
                layoutWrapper.setPadding(
                    owner.dp(16),
                    owner.dp(10),
                    owner.dp(16),
                    owner.dp(10)
                )
                layoutWrapper.layoutParams = RecyclerView.LayoutParams(-1, -2)

                // 标题：类型/matchId/时间（轻量）
                val titleView = TextView(context).apply {
                    // The title is bold 12sp and the message monospace 11sp with a 1.08
                    // line-spacing multiplier. Both are selectable, so log text can be copied
                    // straight from the list.
                    typeface = Typeface.DEFAULT_BOLD
                    textSize = 12f
                    setTextIsSelectable(true)
                }
                layoutWrapper.addView(titleView)
                val messageView = TextView(context).apply {
                    typeface = Typeface.MONOSPACE
                    textSize = 11f
                    setLineSpacing(0f, 1.08f)
                    // The message color is set once here, while the title color changes per entry
                    // in onBindViewHolder.
                    setTextColor(ContextCompat.getColor(context, R.color.white_90))
                    setTextIsSelectable(true)
                }
                layoutWrapper.addView(messageView)
                // The holder keeps the owner dialog so that bind can read its context.
                LogEntryHolder(owner, layoutWrapper)
            }

            else -> {
                // The chip holder receives the owner cast to the callback that takes a filter id.
                @Suppress("UNCHECKED_CAST")
                FilterChipViewHolder(
                    ItemHomeFavoriteFilterChipBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    ), owner as (String) -> Unit
                )
            }
        }
    }
}
