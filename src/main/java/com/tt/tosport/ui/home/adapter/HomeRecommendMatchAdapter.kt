/*
 * Shows a list of matches as cards whose size depends on each item's isSingle flag. A single card
 * spans the screen width minus 16dp on each side, and every other card is a fixed 296dp wide with
 * margins chosen from its position and its next neighbour. A full bind sets the card's layout
 * params and then calls ViewHolder.bindItem. A partial bind started by onParentPayload with the
 * "MATCH_CHANGED" payload skips the layout step and only refreshes the content. Every bind stores
 * the card's current left coordinate in itemPositions, and getItemLeftPosition reads it back.
 */
package com.tt.tosport.ui.home.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.tt.tosport.R
import com.tt.tosport.response.MatchResponse
import com.tt.tosport.ui.odds.ShowOddsDialogListener
import com.tt.tosport.util.MatchUtils
import com.tt.tosport.util.RefreshMatchListener
import com.tt.tosport.util.ScreenUtils
import com.tt.tosport.view.AutoImageView

/**
 * 首页精选
 */
class HomeRecommendMatchAdapter(
    private val context: Context,
    items: MutableList<MatchResponse.MatchVo>,
    var clickOddsListener: ShowOddsDialogListener
) :
    RecyclerView.Adapter<HomeRecommendMatchAdapter.ViewHolder>(),
    RefreshMatchListener
{

    // The adapter reads this list on every bind and count. Changing it sends no notification, so
    // whoever changes it must notify the adapter.
    var items: MutableList<MatchResponse.MatchVo> = items
    // Maps an adapter position to the left edge that getGlobalVisibleRect gave when that position
    // was last bound. Entries are overwritten on rebind and never removed.
    private val itemPositions = HashMap<Int, Int>()
    // Both values are computed once at construction, in pixels. defaultWidth is the width of every
    // card not marked single.
    val screenWidth = ScreenUtils.getScreenWidth(context)
    val defaultWidth = ScreenUtils.dp2px(296F, context)

    @SuppressLint("NotifyDataSetChanged")
    fun onParentPayload(positions: List<Int>) {
        // Each position is refreshed with the "MATCH_CHANGED" payload, so onBindViewHolder takes
        // the content-only path and leaves the card's width and margins as they were.
        positions.forEach {
            notifyItemChanged(it, "MATCH_CHANGED")
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int, payloads: MutableList<Any>) {
        // Only that exact string selects the content-only path. An empty payload list or any other
        // payload falls through to the full bind, which recomputes the layout params.
        if (payloads.contains("MATCH_CHANGED"))
            holder.bindItem(items[position], context, itemPositions, position, clickOddsListener)
        else
            onBindViewHolder(holder, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemVew =  LayoutInflater.from(context)
                .inflate(R.layout.item_recommend_match_single, parent, false)
        return ViewHolder(itemVew)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val vBg = holder.itemView.findViewById<View>(R.id.vBg)
        val bgLp = vBg.layoutParams as ViewGroup.MarginLayoutParams
        val containerLp = holder.itemView.layoutParams as ViewGroup.MarginLayoutParams
        val marginVo = 16F
        val marginBetween = 4F
        // Example at 3 px per dp on a 1080 px wide screen: a single card gets 48 px margins on
        // both sides and a width of 1080 - 48 - 48 = 984 px.
        if (items[position].isSingle == true) {
            val left = ScreenUtils.dp2px(marginVo, holder.itemView.context)
            val right = ScreenUtils.dp2px(marginVo, holder.itemView.context)

            containerLp.width = screenWidth - left - right
            containerLp.leftMargin = left
            containerLp.rightMargin = right
        } else {
            //第一个不是独占的item需要加一个左边距
            //&& 第一个不是独占的item才能加上item间距
            val left = ScreenUtils.dp2px(if (position == 0) marginVo else 0F, holder.itemView.context)
            // After a non-single card, including the last one, the right margin is 4dp (12 px at 3
            // px per dp). It is 0 when the next card is single, because that card already carries
            // its own 16dp left margin.
            val right = if (items.size > position + 1) {
                if (items[position + 1].isSingle == true) {
                    0
                } else {
                    ScreenUtils.dp2px(marginBetween, holder.itemView.context)
                }
            } else {
                ScreenUtils.dp2px(marginBetween, holder.itemView.context)
            }

            // A non-single card takes the fixed width whatever the screen size. Only position 0
            // gets the 16dp left margin, and the rest get 0.
            containerLp.width = defaultWidth
            containerLp.leftMargin = left
            containerLp.rightMargin = right
        }
        vBg.layoutParams = bgLp
        // Setting the params again requests a new layout, so the changed width and margins take
        // effect.
        holder.itemView.layoutParams = containerLp
        //独立的需要将该panner item居中并占整个屏幕（保留头尾边距
        holder.bindItem(items[position], context, itemPositions, position, clickOddsListener)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    // Throws NullPointerException for a position that has never been bound, because the map has no
    // entry until bindItem has run for it.
    fun getItemLeftPosition(position: Int): Int {
        return itemPositions[position]!!
    }

    // There is a single view type, so any holder can be recycled for any card. That is why the
    // full bind must reset every size and margin it touches.
    override fun getItemViewType(position: Int): Int {
        return 0
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun initOddsColor() {
    }

    // Child views are looked up once, when the holder is created, and every later rebind reuses
    // them.
    class ViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {

        private val ivAwayTeam: AutoImageView = itemView.findViewById(R.id.ivAwayTeam)
        private val ivHomeTeam: AutoImageView = itemView.findViewById(R.id.ivHomeTeam)
        private val tvHomeName: TextView = itemView.findViewById(R.id.tvHomeName)
        private val tvAwayName: TextView = itemView.findViewById(R.id.tvAwayName)
        private val clGoing: ConstraintLayout = itemView.findViewById(R.id.clGoing)
        private val tvTime: TextView = itemView.findViewById(R.id.tvTime)
        private val tvHomeScore: TextView = itemView.findViewById(R.id.tvHomeScore)
        private val tvAwayScore: TextView = itemView.findViewById(R.id.tvAwayScore)
        private val clUnStart: ConstraintLayout = itemView.findViewById(R.id.clUnStart)
        private val tvStartTime: TextView = itemView.findViewById(R.id.tvStartTime)
        private val tvStartDate: TextView = itemView.findViewById(R.id.tvStartDate)
        private val clOver: ConstraintLayout = itemView.findViewById(R.id.clOver)
        private val tvHomeScoreOver: TextView = itemView.findViewById(R.id.tvHomeScoreOver)
        private val tvAwayScoreOver: TextView = itemView.findViewById(R.id.tvAwayScoreOver)
        private val ivOddsMore = itemView.findViewById<View>(R.id.ivOddsMore)
        private val clRecommendMatch: ConstraintLayout = itemView.findViewById(R.id.clRecommendMatch)



        private val tvDraw = itemView.findViewById<TextView>(R.id.tvDraw)
        private val tvHomeWin = itemView.findViewById<TextView>(R.id.tvHomeWin)
        private val tvAwayWin = itemView.findViewById<TextView>(R.id.tvAwayWin)

        fun bindItem(
            item: MatchResponse.MatchVo,
            context: Context,
            itemPosition: HashMap<Int, Int>,
            position: Int,
            oddsListener: ShowOddsDialogListener?
        ) {
            MatchUtils.getOddsTxtChar(tvDraw, tvHomeWin, tvAwayWin, item, oddsListener)
            //精选页是否显示欢乐玩法
            ivOddsMore.visibility = if(item.norneVioFlag == true) View.VISIBLE else View.GONE
            // The listeners are replaced on every bind, so a click always acts on the item bound
            // last. Because oddsListener is nullable, tapping does nothing when it is null.
            ivOddsMore.setOnClickListener {
                oddsListener?.showDaltaVo(item)
            }
            clRecommendMatch.setOnClickListener {
                MatchUtils.startMatchDetailActivity(context, item)
            }


            //记录自己item的left值
            val rect = Rect()
            // The rect is read at bind time, so it records wherever the view sits on screen at the
            // moment bind is called.
            itemView.getGlobalVisibleRect(rect)
            itemPosition[position] = rect.left

            tvHomeName.text = item.homeName
            tvAwayName.text = item.awayName

            ivHomeTeam.loadImage(item.homeLogo)
            ivAwayTeam.loadImage(item.awayLogo)
            MatchUtils.initMatchView(item, itemView)
        }
    }
}
