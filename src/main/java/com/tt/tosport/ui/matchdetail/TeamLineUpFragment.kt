/*
 * Shows a match's team line-ups. Arguments supply the match id, logos and team names, and
 * onCreateView binds the header views and the substitutes list. It then launches two collectors on
 * the view lifecycle and asks the activity-scoped ViewModel for line-up data. placePlayers lays
 * the starters out on the pitch container from percentage coordinates. onStop marks the data
 * stale, so the next onStart reloads it, and pull-to-refresh reloads on demand.
 */
package com.tt.tosport.ui.matchdetail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.tt.tosport.R
import com.tt.tosport.databinding.FragmentTeamLineUpBinding
import com.tt.tosport.response.LineUp
import com.tt.tosport.response.TeamBackup
import com.tt.tosport.ui.matchdetail.adapter.TeamBackupListingAdapter
import com.tt.tosport.view.LineUpPlayerView
import com.tt.tosport.viewmodel.MatchDetailsViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.matchdetail2.LineUpSseCollector
import app.matchdetail2.TeamLineUpCollector2

class TeamLineUpFragment : Fragment() {

    val lineUpPlayers = ArrayList<LineUp.ZdLineUps>()
    /**
     * The same list instance is handed to TeamBackupListingAdapter each time the view is created.
     */
    val backupPlayers = ArrayList<TeamBackup.TeamBackHomeAndAway>()
    private var matchId: String = ""
    var homeLogoUrl: String = "" // 保存主队 Logo URL
    private var awayLogoUrl: String = ""
    var selectedTab: Int = 0

    /**
     * Set to true by the pull-to-refresh listener before it reloads.
     */
    var isRefreshing = false
    var description: String = ""
    var notes: String = ""
    /**
     * Scoped to the host activity, so other fragments of that activity share this instance.
     */
    val viewModel by activityViewModels<MatchDetailsViewModel>()
    /**
     * Assigned in onCreateView; reading it earlier throws, and placePlayers relies on it being
     * set.
     */
    lateinit var _binding: FragmentTeamLineUpBinding
    var subtitle: String? = null // 定义 subtitle 变量
    /**
     * Cancelled in onDestroyView; the null-safe call covers the case where no job was ever
     * assigned.
     */
    var loadJob: Job? = null
    lateinit var teamBackupListingAdapter: TeamBackupListingAdapter
    var homeName = ""
    var awayName = ""

    // 生命周期优化相关变量
    private var needsRefresh = false


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // toString() turns a missing key into the text "null" rather than an empty string, so
            // the isEmpty guard in loadTeamLineUp only stops an id that was passed in as empty.
            matchId = it.getString(ARG_MATCH_ID).toString()
            homeLogoUrl = it.getString(ARG_HOME_LOGO_URL).toString() // 获取 Home Logo URL
            awayLogoUrl = it.getString(ARG_AWAY_LOGO_URL).toString() // 获取 Away Logo URL
            homeName = it.getString(ARG_HOME_NAME).toString() // 获取主队名称
            awayName = it.getString(ARG_AWAY_NAME).toString() // 获取客队名称
            it.getString(ARG_BEAN_ADS)
        }
    }
    companion object {
        private const val ARG_MATCH_ID = "match_id"
        private const val ARG_HOME_LOGO_URL = "img_zd"
        private const val ARG_AWAY_LOGO_URL = "img_kd"
        private const val ARG_HOME_NAME = "name_zd"
        private const val ARG_AWAY_NAME = "name_kd"
        private const val ARG_BEAN_ADS = "ads"

        /**
         * param1 is the match id, param2 and param3 are the home and away logo URLs, and param4
         * and param5 are the home and away names. adsBanners has no default and follows the
         * defaulted parameters, so callers that skip any of those must name it.
         */
        @JvmStatic
        fun newInstance(
            param1: String,
            param2: String = "",
            param3: String = "",
            param4: String = "",
            param5: String = "",
            adsBanners: String
        ): TeamLineUpFragment =
            TeamLineUpFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_MATCH_ID, param1)
                    putString(ARG_HOME_LOGO_URL, param2)
                    putString(ARG_AWAY_LOGO_URL, param3)
                    putString(ARG_HOME_NAME, param4)
                    putString(ARG_AWAY_NAME, param5)
                    putString(ARG_BEAN_ADS, adsBanners)
                }
            }

        fun placePlayers(fragment: TeamLineUpFragment, lineUpPlayers: ArrayList<LineUp.ZdLineUps>, backupPlayers: ArrayList<LineUp.KdLineUps>) {
            // Child 0 is kept and every later view is removed, so repeated calls replace the
            // players instead of stacking them.
            if (fragment._binding.conParent2.childCount > 1) {
                fragment._binding.conParent2.removeViews(1, fragment._binding.conParent2.childCount - 1)
            }
            // Positions come from conParent2's measured width and height, which are 0 before
            // layout; a call made that early puts every player at -frameSize/2.
            lineUpPlayers.forEach { player ->
                val playerView = LineUpPlayerView(fragment.requireActivity()).apply {
                    bindData(player)
                }
                // 70dp converted to pixels; at density 3 this gives a 210px square.
                val frameSize = (70 * fragment.requireActivity().resources.displayMetrics.density).toInt()
                // Home starters are mirrored on both axes into the top half. With width 1000,
                // height 1600, frame 210 and x=20, y=30: left = 0.8*1000-105 = 695 and top =
                // 0.7*800-105 = 455. Subtracting half the frame centres the square on the point.
                val params = FrameLayout.LayoutParams(frameSize, frameSize)
                // 反转：所有球员改为右侧在左、左侧在右
                params.leftMargin = ((100f - player.x) / 100f * fragment._binding.conParent2.width).toInt() - frameSize / 2
                // 纵向坐标：反转 top/bottom
                params.topMargin = ((1 - (player.y / 100f)) * (fragment._binding.conParent2.height / 2)).toInt() - frameSize / 2
                playerView.layoutParams = params
                fragment._binding.conParent2.addView(playerView)
            }
            // Despite its name, this list holds the away starters (KdLineUps).
            backupPlayers.forEach { player ->
                val playerView = LineUpPlayerView(fragment.requireActivity()).apply {
                    bindData(player)
                }
                val frameSize = (70 * fragment.requireActivity().resources.displayMetrics.density).toInt()
                val params = FrameLayout.LayoutParams(frameSize, frameSize)
                // The away side is not mirrored, and its y is shifted into the bottom half. With
                // the same sizes and x=20, y=30: left = 200-105 = 95 and top = 240+800-105 = 935.
                params.leftMargin = ((player.x / 100f) * fragment._binding.conParent2.width).toInt() - frameSize / 2
                params.topMargin = ((player.y / 100f) * (fragment._binding.conParent2.height / 2) + fragment._binding.conParent2.height / 2).toInt() - frameSize / 2
                playerView.layoutParams = params
                fragment._binding.conParent2.addView(playerView)
            }
        }
    }

    /** Puts the two starting line-ups on the pitch. */
    fun placePlayers(home: ArrayList<LineUp.ZdLineUps>, away: ArrayList<LineUp.KdLineUps>) = placePlayers(this, home, away)

    /**
     * Sends a single-entry map {"matchId": id} to the ViewModel; the result is not returned here.
     */
    fun loadTeamLineUp() {
        if (matchId.isEmpty()) return
        val map= hashMapOf<String, String>()
        map["matchId"] = matchId
        viewModel.teamLineUp(map)
    }

    /**
     * Each logo is loaded into two image views, the header pair and the pitch pair, and a failed
     * load falls back to the default team icon.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentTeamLineUpBinding.inflate(inflater, container, false)
        Glide.with(requireContext()).load(homeLogoUrl)
            .error(R.mipmap.icon_default_team)
            .into(_binding.ivHomeTeam)
        Glide.with(requireContext()).load(awayLogoUrl)
            .error(R.mipmap.icon_default_team)
            .into(_binding.ivAwayTeam)
        _binding.tvHomeName.text = homeName
        _binding.tvAwayName.text = awayName
        Glide.with(requireContext()).load(homeLogoUrl)
            .error(R.mipmap.icon_default_team)
            .into(_binding.ivHomeTeamS)
        Glide.with(requireContext()).load(awayLogoUrl)
            .error(R.mipmap.icon_default_team)
            .into(_binding.ivAwayTeamS)
        _binding.tvHomeTeam.text = homeName
        _binding.tvAwayTeam.text = awayName


        //补充球员
        teamBackupListingAdapter = TeamBackupListingAdapter(backupPlayers)
        // A fresh adapter wraps the shared backupPlayers list each time the view is recreated.
        _binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        _binding.recyclerView.adapter = teamBackupListingAdapter


        _binding.txtZd.setText(homeName)
        // The collectors start before the first load. needsRefresh is then cleared because this
        // method already loads, so onStart does not load a second time after the view is
        // recreated.
        setupSSECollectors()
        //重置刷新标志
        needsRefresh = false

        //加载数据
        loadTeamLineUp()

        //下拉刷新
        _binding.refreshLayout.setOnRefreshListener {
            isRefreshing = true
            loadTeamLineUp()
        }
        return _binding.root
    }
    override fun onDestroyView() {
        // Coroutines launched in viewLifecycleOwner.lifecycleScope are cancelled with the view;
        // loadJob has to be cancelled explicitly.
        loadJob?.cancel()
        super.onDestroyView()
    }
    /**
     * Both launches are tied to the view lifecycle; the first only constructs LineUpSseCollector,
     * and the second calls collect() on TeamLineUpCollector2.
     */
    private fun setupSSECollectors() {
        viewLifecycleOwner.lifecycleScope.launch {
            LineUpSseCollector(this@TeamLineUpFragment)
        }
        viewLifecycleOwner.lifecycleScope.launch {
            TeamLineUpCollector2(this@TeamLineUpFragment).collect()
        }
    }

    override fun onStart() {
        super.onStart()
        // The flag is cleared before loading, so only one reload happens per stop and start cycle.
        if (needsRefresh) {
            needsRefresh = false
            loadTeamLineUp()
        }
    }

    override fun onStop() {
        // Set before super.onStop() so the next onStart reloads the line-up.
        needsRefresh = true
        super.onStop()
    }
}
