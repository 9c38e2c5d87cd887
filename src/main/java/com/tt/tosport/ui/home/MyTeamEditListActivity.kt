/*
 * Lists the teams of one league season, given by the competitionId, seasonId and title extras, and
 * lets each team's bookmark be toggled. The team list is requested once in onCreate, and each
 * answer replaces both teamList and the rows. A tap sends the opposite of the row's flag through
 * toggleCollect, and the row changes only when teamBookmarkFlow names that team. A progress dialog
 * follows the view model's loading flow.
 */
package com.tt.tosport.ui.home

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.lifecycle.lifecycleScope

import com.google.gson.Gson
import com.tt.tosport.data.LeagueTeamManager
import com.tt.tosport.databinding.ActivityMyTeamListBinding
import com.tt.tosport.response.TeamResponse
import com.tt.tosport.ui.BaseActivity
import com.tt.tosport.ui.NoNetworkActivity
import com.tt.tosport.viewmodel.LeagueTeamManagerViewModel

import com.tt.tosport.adapter.MyTeamEditAdapter

import app.network.DefaultsHolder
import app.network.AppConfig

import kotlinx.coroutines.launch

class MyTeamEditListActivity : BaseActivity() {
    private val viewModel = LeagueTeamManagerViewModel()
    private val binding by lazy { ActivityMyTeamListBinding.inflate(layoutInflater) }
    private var progressDialog: Dialog? = null
    private val managers = ArrayList<LeagueTeamManager>()
    private val adapter by lazy { MyTeamEditAdapter(managers, this) }
    private val teamList = ArrayList<TeamResponse.Result>()
    private var competitionId: String? = null
    private var seasonId: String? = null
    private var title: String? = null

    override fun onNetworkStateChanged(connected: Boolean) {
        if (!connected) {
            startActivity(Intent(this@MyTeamEditListActivity,NoNetworkActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Built once; the loading collector shows and hides this same dialog.
        progressDialog = DefaultsHolder.defaults.progressDialog(this)
        competitionId = intent.getStringExtra("competitionId")
        seasonId = intent.getStringExtra("seasonId")
        title = intent.getStringExtra("title")
        binding.toolbar.txtToolBarTitle.text = title
        binding.toolbar.divider.visibility = View.GONE
        binding.toolbar.imgBack.setOnClickListener { finish() }
        lifecycleScope.launch {
            viewModel.loadingFlow.collect { loading ->
                if (loading) progressDialog?.show() else progressDialog?.dismiss()
            }
        }
        lifecycleScope.launch {
            // Each reply flips the row of the team it names rather than setting the value from the
            // reply. A missed or repeated event therefore leaves the flag inverted.
            viewModel.teamBookmarkFlow.collect { teamId ->
                managers.firstOrNull { it.id == teamId }?.let { manager ->
                    manager.collect = !manager.collect
                    adapter.notifyDataSetChanged()
                }
            }
        }
        // A missing extra is sent as an empty string rather than left out of the request.
        val map = hashMapOf(
            "competitionId" to (competitionId ?: ""),
            "seasonId" to (seasonId ?: "")
        )
        viewModel.getTeamByLeague(map)
        lifecycleScope.launch {
            viewModel.teamByLeagueFlow.collect { json ->
                val teams: ArrayList<TeamResponse.Result> =
                    Gson().fromJson(json, MyTeamEditListActivityGetTeamsTypeClosure1x1x1().type)
                // Clearing first means a repeated answer replaces the teams rather than appending
                // a second copy.
                teamList.clear()
                teamList.addAll(teams)
                // Rows are type 3, keyed by team id, which is what the bookmark collector matches
                // on.
                teamList.mapTo(managers.apply { clear() }) { LeagueTeamManager(3, id = it.teamId, isCollect = it.bookmark, data = it) }
                adapter.notifyDataSetChanged()
            }
        }
        // Taps go straight to toggleCollect.
        adapter.setListener(object : MyTeamEditAdapter.TeamManagerListener { override fun onTeamClick(itemData: LeagueTeamManager, position: Int) = toggleCollect(itemData) })
        binding.rvList.adapter = adapter
    }

    /** A team row was tapped: its bookmark request goes out, and the reply flips the row (teamBookmarkFlow). */
    fun toggleCollect(team: LeagueTeamManager) {
        // A row without a team id sends no request.
        val teamId = team.id ?: return
        // The request asks for the opposite of the current flag, and the row keeps its old flag
        // until the reply arrives.
        viewModel.setAllCountryTeamBookmark(teamId, !team.collect, AppConfig.ballType.ballType, AppConfig.isLogin)
    }
}
