/*
 * A nested scroll view that inflates the recommend layout and fills the league list with an
 * adapter that starts from an empty list. It turns the match list into a horizontal list that a
 * PagerSnapHelper settles one item at a time. The same snap helper and layout manager are handed
 * to a scroll listener, which also receives this widget. The league adapter's callback is built
 * around this widget too.
 */
package com.tt.tosport.ui.home.widget

import app.collect.RecommendLeagueAdapter
import widgets.RecommendCallback
import widgets.SnapScrollListener
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.PagerSnapHelper
import com.tt.tosport.R
import callbacks.HomeCallback

class HomeRecommendWidget(context: Context, attrs: AttributeSet) : NestedScrollView(context, attrs) {
    private val leagueAdapter: RecommendLeagueAdapter
    private val leagueList: RecyclerView?
    private val matchList: RecyclerView?
    var scrollOffset = 0

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.layout_recommend_match_view, this)
        leagueList = view.findViewById(R.id.rvLeagues)
        matchList = view.findViewById(R.id.rcMatches)
        leagueAdapter = RecommendLeagueAdapter(this.context, emptyList(), RecommendCallback(this))
        leagueList?.adapter = leagueAdapter
        // This one layout manager is shared with the snap listener below, so both read positions
        // from the same object.
        val linearLayoutManager = LinearLayoutManager(this.context, LinearLayoutManager.HORIZONTAL, false)
        val snapHelper = PagerSnapHelper()
        matchList?.layoutManager = linearLayoutManager
        // Attached after the layout manager is set, so the helper snaps through the manager the
        // list actually uses.
        snapHelper.attachToRecyclerView(matchList)
        matchList?.addOnScrollListener(
            SnapScrollListener(
                snapHelper,
                linearLayoutManager,
                this@HomeRecommendWidget
            )
        )
    }

    fun setClickOddsListener(clickOddsListener: HomeCallback) {
    }

}
