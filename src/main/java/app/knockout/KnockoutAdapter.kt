/*
 * Shows knockout rounds in a RecyclerView using two row kinds: a single match, or a pair of linked
 * matches when an item has cupAwayMatch. The caller must set items, clickListener, navCupRound and
 * clickedCupIds before the adapter is used, because reading any of them unset throws.
 * clickedCupIds is a shared list of highlighted round ids. Single rows check it during binding,
 * and pair rows turn it into top and bottom backgrounds. refreshClickedRounds rebinds the affected
 * rows and then empties the list.
 */
package app.knockout

import app.basketball.knockout.CupHighlightUpdater
import app.ui.click.ClickHandler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.tt.tosport.R
import com.tt.tosport.response.LeagueKnockoutResponse.BBSeasonLinkVoBean
import com.tt.tosport.ui.basketball.selvanor.KnockoutMatchClickListener

class KnockoutAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    lateinit var items: List<BBSeasonLinkVoBean>
    lateinit var clickListener: KnockoutMatchClickListener
    lateinit var navCupRound: CupHighlightUpdater
    var pairMode = false
    lateinit var clickedCupIds: MutableList<String>

    /**
     * Each id is checked against both the item's own round and its paired round, so a pair row
     * refreshes when either half was clicked.
     */
    fun refreshClickedRounds() {
        if (clickedCupIds.isEmpty()) {
            return
        }
        val knockoutBeanList = mutableListOf<BBSeasonLinkVoBean>()
        // Find the KnockoutBean instances that need to be updated
        for (k in items) {
            if (clickedCupIds.contains(k.cupRoundId) ||
                clickedCupIds.contains(k.cupAwayMatch?.cupRoundId)
            ) {
                knockoutBeanList.add(k)
            }
        }
        // Notify adapter to refresh the affected items
        knockoutBeanList.forEach { knockoutBean ->
            notifyItemChanged(items.indexOf(knockoutBean))
        }
        // The rebinds requested above happen on a later layout pass, after this clear, so they
        // find no clicked ids and drop the highlight.
        clickedCupIds.clear()
    }


    override fun getItemCount(): Int = items.size

    /**
     * Type 1 picks the pair layout in onCreateViewHolder and 0 the single layout, so the two
     * methods must stay in step.
     */
    override fun getItemViewType(position: Int): Int {
        // 根据位置返回不同的项视图类型
        return if (items[position].cupAwayMatch != null) {
            1
        } else
            0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        //bind the match single UI
        if (holder is MatchSingleViewHolder) {
            holder.itemView.findViewById<View>(R.id.vShowParent).apply {
                setOnClickListener(ClickHandler(10, this@KnockoutAdapter, holder))
                // A null parentCupRoundId counts as empty, so the link is hidden.
                visibility =
                    if ((items[position].parentCupRoundId ?: "").isNotEmpty()) View.VISIBLE else View.GONE
            }
            holder.dividerView.visibility = if (items[position].hasPrevRound) View.VISIBLE else View.GONE

            holder.bind(
                items[position],
                clickListener,
                navCupRound,
                pairMode,
                clickedCupIds//用于在滑动后刷新被点击过的背景项
            )
        }else if(holder is KnockoutRoundViewHolder){

            val pos = items[position]
            val cupIds = clickedCupIds
            val pairMatch = pos.cupAwayMatch
            val up = cupIds.contains(pos.cupRoundId)
            val down = cupIds.contains(pairMatch?.cupRoundId)

            holder.bgView1.setBackgroundResource(if (up)  R.drawable.edit_bg_knockout_r8_top else 0)
            holder.bgView2.setBackgroundResource(if (down)  R.drawable.edit_bg_knockout_r8_bottom else 0)

            // If either half has a previous round, a half without one is INVISIBLE and keeps its
            // space; only when neither has one are both GONE. For example, if only the pair has a
            // previous round, matchInfo1 is INVISIBLE and matchInfo2 is VISIBLE.
            val lineInvisible = if(pos.hasPrevRound) View.INVISIBLE else {
                if(pairMatch?.hasPrevRound==true) View.INVISIBLE else View.GONE
            }
            holder.matchInfo1.dividerView.visibility = if(pos.hasPrevRound) View.VISIBLE else lineInvisible
            holder.matchInfo2.dividerView.visibility = if(pairMatch?.hasPrevRound==true) View.VISIBLE else lineInvisible

            //设置点击关联轮次事件
            val showParentClick = NavClickListener(pos,navCupRound)
            holder.showParent.setOnClickListener(showParentClick)

            // The right-hand area shows when either half has a next round.
            if(pos.hasNextRound){
                holder.rightLayout.visibility = View.VISIBLE
            }else{
                if(pairMatch?.hasNextRound==true){
                    holder.rightLayout.visibility = View.VISIBLE
                }else{
                    holder.rightLayout.visibility = View.GONE
                }
            }

            // Passing null skips the per-row background in bind; here bgView1 and bgView2 show the
            // highlight instead.
            holder.matchInfo1.bind(pos,clickListener,navCupRound,pairMode,null)
            if(pairMatch!=null)
                holder.matchInfo2.bind(pairMatch,clickListener,navCupRound,pairMode,null)

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // 根据视图类型 inflate 不同的布局，并返回不同的 ViewHolder
        return if (viewType == 1) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_knockout_match_pair, parent, false)
            KnockoutRoundViewHolder(view)
        } else {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_knockout_match_single, parent, false)
            MatchSingleViewHolder(view)
        }
    }

}
