/*
 * Shows one HomeHotWidget per HomeHotLeague and hands every nested rvMatches list a single shared
 * RecycledViewPool. Each bind sets the widget's background and top margin, and hides it when it
 * has no league. The margin depends on the row's position, on isUp, and on whether AdHelper
 * reports the advert slot tied to the previous league's position code as shown.
 */
package com.tt.tosport.ui.home.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.tt.tosport.R
import com.tt.tosport.data.HomeHotLeague
import com.tt.tosport.helper.AdHelper
import com.tt.tosport.ui.home.widget.HomeHotWidget
import com.tt.tosport.ui.odds.ShowOddsDialogListener
import com.tt.tosport.util.RefreshMatchListener
import com.tt.tosport.util.ScreenUtils

/**
 * sharedPool is the one pool given to each nested match list; isUp only affects the first row's
 * margin.
 */
class HomeHotLeagueAdapter(
        private val list: List<HomeHotLeague>,
        private var oddsListener: ShowOddsDialogListener?,
        private var isUp: Boolean = false,
        private val sharedPool: RecyclerView.RecycledViewPool
): RecyclerView.Adapter<RecyclerView.ViewHolder>(), RefreshMatchListener {
    class ViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
        val hhHomeHot: HomeHotWidget = itemView.findViewById<HomeHotWidget>(R.id.hhHomeHot)
        fun bindItem(
                homeHotLeague: HomeHotLeague,
                clickOddsListener: ShowOddsDialogListener?,
                position: Int,
                isUp: Boolean,
                list: List<HomeHotLeague>
        ) {
            hhHomeHot.apply {
                setBackgroundResource(homeHotLeague.bgRes)
                val params = layoutParams as ViewGroup.MarginLayoutParams
                params.apply {
                    // The first row has no top margin when isUp is set; every other row starts at
                    // 20dp.
                    if (position == 0 && isUp) {
                        topMargin = 0
                    } else {
                        topMargin = ScreenUtils.dp2px(20f, itemView.context)
                    }
                    // From the second row on, the previous league's code picks an advert slot, so
                    // "u2" gives HOME_HOT_UP2. In this block `position` is that slot id, not the
                    // adapter position.
                    if (position > 0) {
                        // Ad slot following the previous league, if any
                        val position = when(list[position - 1].league?.position) {
                            "d1" -> AdHelper.HOME_HOT_DOWN1
                            "d2" -> AdHelper.HOME_HOT_DOWN2
                            "d3" -> AdHelper.HOME_HOT_DOWN3
                            "d4" -> AdHelper.HOME_HOT_DOWN4
                            "d5" -> AdHelper.HOME_HOT_DOWN5
                            "u1" -> AdHelper.HOME_HOT_UP1
                            "u2" -> AdHelper.HOME_HOT_UP2
                            "u3" -> AdHelper.HOME_HOT_UP3
                            "u4" -> AdHelper.HOME_HOT_UP4
                            "u5" -> AdHelper.HOME_HOT_UP5
                            else -> 0
                        }
                        // An unknown or null code yields 0, which keeps the 20dp gap.
                        if (position == 0) {
                            topMargin = ScreenUtils.dp2px(20f, itemView.context)
                        } else {
                            // The margin drops to 0 only for an exact true, so both false and null
                            // keep 20dp.
                            if (AdHelper(itemView.context).isDisplayAdv(position) == true) {
                                topMargin = 0
                            } else {
                                topMargin = ScreenUtils.dp2px(20f, itemView.context)
                            }
                        }
                    }
                }
                // A row with no league is hidden, but its margin is still computed.
                visibility = if (homeHotLeague.league != null) {
                     View.VISIBLE
                } else View.GONE
                // Setting layoutParams again makes the view request a layout so the new margin is
                // applied.
                layoutParams = params
            }
        }
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_home_hot_league, parent, false)
        return ViewHolder(view).also {
            // All nested match lists share one pool, so match row views can move between league
            // widgets.
            it.hhHomeHot.findViewById<RecyclerView>(R.id.rvMatches).setRecycledViewPool(sharedPool)
        }
    }

    override fun getItemCount() = list.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ViewHolder).bindItem(list[position], oddsListener, position, isUp, list)
    }

    /**
     * Required by RefreshMatchListener; it does nothing here.
     */
    override fun initOddsColor() {
    }
}
