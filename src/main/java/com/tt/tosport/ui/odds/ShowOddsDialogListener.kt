/*
 * Declares what a host supplies to home-screen views: handlers for match items, league clicks and
 * roll toggles, league and tab view setup, pager refreshes, and shared objects (bet view model,
 * lifecycle owner, tab layout, and a RecyclerView view pool).
 */
package com.tt.tosport.ui.odds

import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.tt.tosport.databinding.ItemHomeTabLayoutBinding
import com.tt.tosport.response.MatchResponse
import com.tt.tosport.response.OddsResponse
import com.tt.tosport.ui.home.adapter.HomeItem
import app.collect.RollTitleItem
import com.tt.tosport.viewmodel.GlobalBetViewModel

interface  ShowOddsDialogListener {
    fun showDaltaVo(item: MatchResponse.MatchVo)
    val homeMatchTabAdapter: RecyclerView.Adapter<*>
    fun onTopLeagueClick()
    fun rollToggleListener(state: Boolean, item: RollTitleItem)
    fun norneVio(
        item: MatchResponse.MatchVo,
        odds: OddsResponse.OddsInfo,
        uid: String,
        result: ((Boolean, String) -> Unit)?
    )

    fun initLeagueView(tvLeagueName: TextView, ivLeagueLogo: ImageView)
    fun setHomeTabView(tabItemView: ItemHomeTabLayoutBinding)
    val globalBetViewModel: GlobalBetViewModel
    val lifecycleOwner: LifecycleOwner
    fun refreshHomeViewPager()
    /**
     * The default ignores durationMs and just calls refreshHomeViewPager; implementers override it
     * to animate.
     */
    fun refreshHomeViewPagerSmooth(durationMs: Long = 220L) = refreshHomeViewPager()
    val recycledViewPool: RecyclerView.RecycledViewPool
    val homeTabView: TabLayout
}
