/*
 * Shows recommended leagues as a list in which one entry can be selected. Each Result's isSelect
 * flag drives the flow: getItemViewType maps it to 0 or 1, onCreateViewHolder inflates the plain
 * logo layout or the selected layout with a name, and onBindViewHolder fills that holder.
 * selectItem moves the flag and notifies both affected rows, so they rebind with the other layout.
 * Only unselected rows get a click listener, and that listener is built with this adapter.
 */
package app.collect

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import app.network.AppConfig
import app.network.OddsViewHelper
import app.ui.click.LeagueTeamClickListener
import com.tt.tosport.R
import com.tt.tosport.response.RecommendMatchResponse

class RecommendLeagueAdapter(
    val context: Context?,
    var items: List<RecommendMatchResponse.Result>,
    val listener: LeagueClickListener?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Moves the selection to position. If that item is already selected, nothing changes and
     * nothing is notified. Otherwise the first selected item found is cleared and rebound, then
     * position is marked. Example: with item 1 selected, selectItem(3) notifies 1 and then 3, and
     * both rows change view type. position must be in range, or items[position] throws.
     */
    fun selectItem(position: Int) {
        if (items[position].isSelect) {
            return
        }
        items.find { it.isSelect }?.let { oldItem ->
            oldItem.isSelect = false
            notifyItemChanged(items.indexOf(oldItem))
        }
        items[position].isSelect = true
        notifyItemChanged(position)
    }

    override fun getItemCount() = items.size

    /**
     * 1 means selected. Because the type follows isSelect, calling notifyItemChanged after the
     * flag flips makes RecyclerView bind a holder of the other type.
     */
    override fun getItemViewType(position: Int) = if (items[position].isSelect) 1 else 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 1) {
            SelectedLeagueHolder(
                LayoutInflater.from(context).inflate(
                    R.layout.item_recommend_league_select,
                    parent,
                    false
                )
            )
        } else {
            LeagueLogoHolder(
                LayoutInflater.from(context).inflate(
                    R.layout.item_recommend_league_normal,
                    parent,
                    false
                )
            )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            0 -> {
                val item = items[position]
                holder as LeagueLogoHolder
                // Binding needs a non-null context; with null, the !! throws.
                val context = this.context!!
                holder.itemView.layoutParams =
                    (holder.itemView.layoutParams as ViewGroup.MarginLayoutParams).apply {
                        // Only the first row gets a 16dp start margin, for example 32px at density
                        // 2. The else branch resets the margin to 0, which is needed because a
                        // recycled holder may once have been at position 0.
                        if (position == 0)
                            marginStart =
                                TypedValue.applyDimension(
                                    TypedValue.COMPLEX_UNIT_DIP,
                                    16F,
                                    context.resources?.displayMetrics
                                ).toInt()
                        else
                            marginStart = 0
                    }
                Glide.with(context).load(item.getLeagueImg())
                    .error(OddsViewHelper.currentLeagueIcon())
                    .into(holder.logo)
                // Kind 1. Selected rows never get this listener.
                holder.itemView.setOnClickListener(LeagueTeamClickListener(this, item, position, 1))
            }
            1 -> {
                val item = items[position]
                holder as SelectedLeagueHolder
                val context = this.context!!
                holder.itemView.layoutParams =
                    (holder.itemView.layoutParams as ViewGroup.MarginLayoutParams).apply {
                        if (position == 0)
                            marginStart =
                                TypedValue.applyDimension(
                                    TypedValue.COMPLEX_UNIT_DIP,
                                    16F,
                                    context.resources?.displayMetrics
                                ).toInt()
                        else
                            marginStart = 0
                    }
                // A null name becomes empty. Names are cut to 7 characters for zh and zh-TW and to
                // 13 otherwise. For example, a 15-character English name keeps its first 13
                // characters, while a 10-character name stays whole. Lengths count UTF-16 units.
                holder.leagueName.text = (item.getLeagueName() ?: "").let {
                    val lang = AppConfig.defaultLanguage
                    if (lang == "zh" || lang == "zh-TW") {
                        if (it.length > 7) it.substring(0, 7) else it
                    } else {
                        if (it.length > 13) it.substring(0, 13) else it
                    }
                }.let {
                    // Fades the last two characters, 50% then 20% colour. Shorter names get only
                    // the spans that fit.
                    val s = SpannableString(it)
                    //设置字体前景色
                    if (s.length >= 2) s.setSpan(
                        ForegroundColorSpan(context.resources.getColor(R.color.colorMain_50)),
                        s.length - 2,
                        s.length - 1,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    if (s.isNotEmpty()) s.setSpan(
                        ForegroundColorSpan(context.resources.getColor(R.color.colorMain_20)),
                        s.length - 1,
                        s.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    s
                }
                // Uses the same fallback icon as the unselected row when the logo fails to load.
                Glide.with(context).load(item.getLeagueImg())
                    .error(OddsViewHelper.currentLeagueIcon())
                    .into(holder.logo)
            }
        }
    }
}
