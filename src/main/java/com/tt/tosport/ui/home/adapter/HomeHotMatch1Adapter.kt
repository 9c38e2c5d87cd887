/*
 * Shows each hot match as a card with team names, logos, odds and match state. onCreateViewHolder
 * inflates the card and attaches click handlers that look up the item's current position when
 * tapped. onBindViewHolder hands the match to ViewHolder.bindItem and then sets the card's width
 * and end margin. Both read items and clickOddsListener at use time, so the listener can be set
 * after construction and the list changed later.
 */
package com.tt.tosport.ui.home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.request.RequestOptions
import com.tt.tosport.R
import com.tt.tosport.response.MatchResponse
import com.tt.tosport.ui.odds.ShowOddsDialogListener
import com.tt.tosport.util.MatchUtils
import com.tt.tosport.util.RefreshMatchListener
import com.tt.tosport.util.ScreenUtils
import com.tt.tosport.view.AutoImageView

/**
 * items is read directly by binding and by both click handlers, so a caller that changes it must
 * also send the matching notify call.
 */
class HomeHotMatch1Adapter(
    private val context: Context,
    var items: MutableList<MatchResponse.MatchVo>
) :
    RecyclerView.Adapter<HomeHotMatch1Adapter.ViewHolder>(), RefreshMatchListener {
    /**
     * Nullable: when null, odds-button taps do nothing and null is also passed to
     * MatchUtils.getOddsTxtChar during binding.
     */
    var clickOddsListener: ShowOddsDialogListener? = null

    /**
     * Every view is looked up once, when the holder is created; only clHotMatch and ivOddsMore are
     * public, because the click handlers in onCreateViewHolder need them.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val ivHomeTeam: AutoImageView = itemView.findViewById(R.id.ivHomeTeam)
        private val tvHomeName: TextView = itemView.findViewById(R.id.tvHomeName)
        private val ivAwayTeam: AutoImageView = itemView.findViewById(R.id.ivAwayTeam)
        private val tvAwayName: TextView = itemView.findViewById(R.id.tvAwayName)

        private val clGoing: ConstraintLayout = itemView.findViewById(R.id.clGoing)
        private val tvHomeScore: TextView = itemView.findViewById(R.id.tvHomeScore)
        private val tvAwayScore: TextView = itemView.findViewById(R.id.tvAwayScore)
        private val tvTime: TextView = itemView.findViewById(R.id.tvTime)

        private val clUnStart: ConstraintLayout = itemView.findViewById(R.id.clUnStart)
        private val tvStartTime: TextView = itemView.findViewById(R.id.tvStartTime)
        private val tvStartDate: TextView = itemView.findViewById(R.id.tvStartDate)

        private val clOver: ConstraintLayout = itemView.findViewById(R.id.clOver)
        private val tvHomeScoreOver: TextView = itemView.findViewById(R.id.tvHomeScoreOver)
        private val tvAwayScoreOver: TextView = itemView.findViewById(R.id.tvAwayScoreOver)

        private val tvDraw: TextView = itemView.findViewById(R.id.tvDraw)
        private val tvHomeWin: TextView = itemView.findViewById(R.id.tvHomeWin)
        private val tvAwayWin: TextView = itemView.findViewById(R.id.tvAwayWin)

        val clHotMatch: ConstraintLayout = itemView.findViewById(R.id.clHotMatch)
        val ivOddsMore: View = itemView.findViewById(R.id.ivOddsMore)
        /**
         * Sets the first-card margin, then the odds texts, names and logos, and finally lets
         * MatchUtils.initMatchView fill the match-state views from itemView.
         */
        fun bindItem(
            item: MatchResponse.MatchVo,
            context: Context,
            clickListener: ShowOddsDialogListener?,
            position: Int
        ) {
            // Only position 0 gets a 16dp left margin; the cast assumes the card's layout params
            // come from a RecyclerView.
            if (position == 0) {
                clHotMatch.layoutParams = (clHotMatch.layoutParams as RecyclerView.LayoutParams).apply {
                    leftMargin = ScreenUtils.dp2px(16f, context)
                }
            }

            // 初始化赔率文本颜色
            MatchUtils.getOddsTxtChar(
                tvDraw, tvHomeWin, tvAwayWin, item, clickListener
            )
            tvHomeName.text = item.homeName
            tvAwayName.text = item.awayName
            // Both logos use fresh RequestOptions with encode quality 50.
            ivHomeTeam.loadImage(
                item.homeLogo, RequestOptions()
                    .encodeQuality(50)
            )
            ivAwayTeam.loadImage(
                item.awayLogo, RequestOptions()
                    .encodeQuality(50)
            )
            //初始化比赛赛程视图
            MatchUtils.initMatchView(item, itemView)
        }
    }

    /**
     * Inflating with attachToRoot false lets the RecyclerView supply the layout params that
     * binding later casts and changes.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflate = LayoutInflater.from(context).inflate(R.layout.item_hot_match, parent, false)
        inflate.background = ContextCompat.getDrawable(inflate.context, R.drawable.bg_home_hot_match)
        val holder = ViewHolder(inflate)
        holder.ivOddsMore.setOnClickListener {
            // NO_POSITION appears while the item is being removed or the list is updating, so the
            // tap is dropped rather than indexing items with -1.
            holder.bindingAdapterPosition.takeIf { it != RecyclerView.NO_POSITION }?.let { position ->
                clickOddsListener?.showDaltaVo(items[position])
            }
        }
        // A tap anywhere on the card opens the match detail screen for the item at the card's
        // current position.
        holder.clHotMatch.setOnClickListener {
            holder.bindingAdapterPosition.takeIf { it != RecyclerView.NO_POSITION }?.let {
                MatchUtils.startMatchDetailActivity(context, items[it])
            }
        }
        return holder
    }

    /**
     * Binds the content, then sets the width: a lone card fills the screen width minus 32dp with
     * no end margin, and otherwise each card is 288dp wide with an 8dp end margin. If dp2px(32f)
     * gives 96 px on a 1080 px screen, a lone card is 984 px wide.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindItem(items[position], context, clickOddsListener, position)
        // Both branches write width and margin, so a holder bound before the item count changed
        // does not keep its old size.
        if (items.size == 1) {
            val layoutParams = holder.itemView.layoutParams
            layoutParams.width = ScreenUtils.getScreenWidth(context) - ScreenUtils.dp2px(32f, context)
            (layoutParams as ViewGroup.MarginLayoutParams).marginEnd = 0
            holder.itemView.layoutParams = layoutParams
        } else {
            val layoutParams = holder.itemView.layoutParams
            layoutParams.width = ScreenUtils.dp2px(288f, context)
            (layoutParams as ViewGroup.MarginLayoutParams).marginEnd = ScreenUtils.dp2px(8f, context)
            holder.itemView.layoutParams = layoutParams
        }
        // A null norneVioFlag counts as false and hides the odds button.
        holder.ivOddsMore.visibility = if (items[position].norneVioFlag == true) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    override fun getItemCount() = items.size
    /**
     * Giving every position its own view type means a holder is only reused at the same position,
     * so the margin set for position 0 stays with that holder.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    /**
     * Required by RefreshMatchListener; odds colors are applied on each bind instead.
     */
    override fun initOddsColor() {
    }
}
