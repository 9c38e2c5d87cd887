/*
 * Shows the bookmarked leagues as one editable list. onCreate starts collecting the view model's
 * league list flow, then asks for either the logged-in user's list or the guest's list. Each
 * answer replaces the shared leagues list that the adapter reads and toggles the empty view.
 * Bookmark changes go from the row callback straight to the view model; only the league callbacks
 * act, and the team, country and title callbacks are empty.
 */
package com.tt.tosport.ui.home

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.lifecycle.lifecycleScope

import com.tt.tosport.R
import com.tt.tosport.adapter.LeagueTeamManagerAdapter
import com.tt.tosport.adapter.LeagueTeamManagerSubAdapter
import com.tt.tosport.data.LeagueTeamManager
import com.tt.tosport.databinding.ActivityMyTeamListBinding
import com.tt.tosport.response.CollectResponse
import com.tt.tosport.response.QueryLeagueByCountryResponse
import com.tt.tosport.ui.BaseActivity
import com.tt.tosport.ui.NoNetworkActivity
import com.tt.tosport.ui.selvanor.SelvaNorActivity
import com.tt.tosport.viewmodel.LeagueTeamManagerViewModel

import app.network.AppConfig

import kotlinx.coroutines.launch

/**
 * Lists the leagues the user has bookmarked and lets the user drop or restore each bookmark; the
 * league twin of MyTeamEditListActivity. A row tap opens the league.
 */
class MyLeagueEditListActivity : BaseActivity(), LeagueTeamManagerAdapter.LeagueTeamManagerListener {
    private val viewModel = LeagueTeamManagerViewModel()
    /**
     * Inflated on first use, in setContentView.
     */
    private val binding by lazy { ActivityMyTeamListBinding.inflate(layoutInflater) }
    /**
     * The adapter's backing list, only cleared and refilled and never replaced.
     */
    private val leagues = ArrayList<LeagueTeamManager>()
    /**
     * Built lazily around this list, so it sees every later change to it.
     */
    private val adapter by lazy { LeagueTeamManagerSubAdapter(leagues, this) }

    override fun onNetworkStateChanged(connected: Boolean) {
        // Only a lost connection acts, and each loss opens NoNetworkActivity again.
        if (!connected) {
            startActivity(Intent(this@MyLeagueEditListActivity, NoNetworkActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.toolbar.txtToolBarTitle.text = getString(R.string.str_my_league)
        binding.toolbar.divider.visibility = View.GONE
        binding.toolbar.imgBack.setOnClickListener { finish() }
        // Edit mode and the listener are set before the adapter is attached to the list.
        adapter.setEdit(true)
        adapter.setListener(this)
        binding.rvList.adapter = adapter
        // The collector is launched before the request below is sent.
        lifecycleScope.launch {
            // The list is replaced on each answer; rows unbookmarked here stay until the next one.
            viewModel.collectLeagueListFlow.collect { response ->
                leagues.clear()
                // A null competitionList counts as empty and shows the no-data view. A null logo
                // becomes empty, and the season is currSeasonId, else seasonId, else empty:
                // currSeasonId null and seasonId s1 give s1.
                response.competitionList.orEmpty().forEach { vo ->
                    val league = QueryLeagueByCountryResponse.Result(
                        vo.competitionId, vo.competitionName, vo.competitionLogo.orEmpty(), vo.countryName,
                        vo.categoryName, (vo.currSeasonId ?: vo.seasonId).orEmpty(), true
                    )
                    // Type 4 rows, all marked bookmarked, since every entry here comes from the
                    // bookmark list.
                    leagues.add(LeagueTeamManager(4, id = vo.competitionId, isCollect = true, data = league))
                }
                // The empty view shows only when no league was added.
                binding.noData.visibility = if (leagues.isEmpty()) View.VISIBLE else View.GONE
                adapter.notifyDataSetChanged()
            }
        }
        // Logged-in users get their own list and guests the traveller list; both requests send
        // empty parameters.
        if (AppConfig.isLogin) {
            viewModel.getUserCollectLeagueList(hashMapOf())
        } else {
            viewModel.getTravellerCollectLeagueList(hashMapOf())
        }
    }

    /** The row has already flipped; the request follows it. */
    override fun onCollectLeagueClick(itemData: CollectResponse.CompetitionVo, position: Int, isCollect: Boolean) {
        // Prefers id over competitionId; when both are null the method returns and no request is
        // sent.
        val competitionId = itemData.id ?: itemData.competitionId ?: return
        // isCollect is the row's new state, sent along with the current sport's ball type and the
        // login flag.
        viewModel.setLeagueBookmark(competitionId, isCollect, AppConfig.ballType.ballType, AppConfig.isLogin)
    }

    override fun onLeagueClick(competitionId: String?, seasonId: String?, logo: String?, name: String?, isEdit: Boolean) {
        // Only the name and competition id are passed on; seasonId, logo and isEdit are unused.
        SelvaNorActivity.launch(this, name, competitionId)
    }

    /**
     * The team, country and title callbacks do nothing on this league-only screen.
     */
    override fun onCollectTeamClick(itemData: LeagueTeamManager, position: Int) {}

    override fun onTeamClick(itemData: LeagueTeamManager, position: Int) {}

    override fun onCountryClick(itemData: LeagueTeamManager, position: Int) {}

    override fun onTitleClick(itemData: LeagueTeamManager) {}
}
