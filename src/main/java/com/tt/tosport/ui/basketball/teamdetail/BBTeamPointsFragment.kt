/*
 * Shows a basketball team's league or cup points table and lets the user switch competition and
 * season. onCreateView subscribes to the view model's competition flow and to its two points
 * flows, then requests all competitions for teamId. Each competitions emission picks a target
 * competition and season, fills the header and calls loadPoints. The results come back on the
 * league or cup flow and go to the adapter. The fields competitions, leagueId, seasonId and
 * pointType are the shared selection state: the refresh gesture, the league/cup radio group and
 * the selection dialog all read and rewrite them.
 */
package com.tt.tosport.ui.basketball.teamdetail

import app.teamdetail.adapters.LeaguePointsAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.tt.tosport.R
import com.tt.tosport.databinding.FragmentBbTeamPointsBinding
import com.tt.tosport.network.Result
import com.tt.tosport.response.LeaguePointsResponse.BBPointType
import com.tt.tosport.response.TeamDetailResponse.BBCompetitionBean
import com.tt.tosport.ui.BaseFragment
import com.tt.tosport.viewmodel.TeamDetailViewModel
import app.matchdetail2.ChooseDialog
import app.welberen.lazyTeamDetailViewModel
import views.setProgressVisible
import kotlinx.coroutines.launch
import app.network.ReviewStore

class BBTeamPointsFragment : BaseFragment() {
    /**
     * Obtained through lazyTeamDetailViewModel; every request and flow used in this fragment goes
     * through it.
     */
    val viewModel by lazyTeamDetailViewModel()

    /**
     * Null until onCreateView creates it, so each use goes through a safe call; it receives the
     * points data plus the current pointsDataType and seasonId.
     */
    var pointsAdapter: LeaguePointsAdapter? = null

    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException,
     * and the listeners and collectors that use it are registered only after that assignment.
     */
    lateinit var _binding: FragmentBbTeamPointsBinding

    /**
     * Read from the arguments in onCreate and sent as the only key of the getAllCompetitions
     * request.
     */
    var teamId: String = ""//球队ID
    /**
     * Starts as the argument value and is overwritten whenever the radio group or the dialog picks
     * a competition; when empty, the lookups fall back to the first competition.
     */
    var leagueId: String = ""//联赛ID
    /**
     * Holds only the argument value; the competitions collector prefers it when the target
     * competition lists a season with this id.
     */
    private var season: String = ""//赛季

    /**
     * Set by the two header click listeners and passed straight to showSelectionDialog, which
     * branches on it.
     */
    private var selectedIndex = 0 //1:联赛；2：赛季；
    /**
     * Null until the first competition is chosen; the radio handlers compare against it so that
     * checking the type already shown does nothing.
     */
    var pointType: BBPointType? = null
    /**
     * Becomes true on the first points result and is passed to every later setProgressVisible
     * call.
     */
    private var initialLoaded = false

    /**
     * Latest map from competitionsFlow. While it is empty, refresh and the selection dialog do
     * nothing, and lookups take "first" from its iteration order.
     */
    var competitions: Map<String, BBCompetitionBean> = emptyMap()
    /**
     * Season sent with every points request; loadPoints and the refresh listener both read it, so
     * it must be assigned before each call. It stays empty until the first competitions emission,
     * which keeps the radio handlers inert until then.
     */
    var seasonId: String = ""
    /** The competition picker's state (LeagueSelectHandler kind 1): its step and the index chosen at each. */
    var currentStep = 0
    val selectedIndexes = HashMap<String, Int>()
    /**
     * Public entry that reloads points for the given type and competition, using whatever seasonId
     * is set at call time.
     */
    fun refresh(type: String, competitionId: String) = loadPoints(type, competitionId)

    private var leagueName = ""


    companion object {
        @JvmStatic
        fun newInstance(teamId: String, leagueId: String, season: String = ""): BBTeamPointsFragment {
            val bundle = Bundle().apply {
                putString("teamId", teamId)
                putString("leagueId", leagueId)
                putString("season", season)
            }
            return BBTeamPointsFragment().apply {
                arguments = bundle
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments, or with a key missing, the fields keep or receive empty strings.
        arguments?.let {
            teamId = it.getString("teamId", "")
            leagueId = it.getString("leagueId", "")
            season = it.getString("season", "")
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        _binding = FragmentBbTeamPointsBinding.inflate(inflater, container, false)

        // Launched on the view lifecycle so collection stops with the view; each emission replaces
        // competitions and reselects the shown competition and season.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.competitionsFlow.collect {

                competitions = it

                // Prefers the competition whose id is leagueId, otherwise the map's first entry,
                // whatever its league or cup type.
                val target = if (leagueId.isNotEmpty()) {
                    competitions.values.firstOrNull { competition ->
                        competition.competitionId == leagueId
                    } ?: competitions.values.firstOrNull()
                } else {
                    competitions.values.firstOrNull()
                }

                if (target == null) {
                    // 没有联赛或杯赛，直接结束
                    return@collect
                }

                // 2. 解析赛季列表
                val seasonList = target.seasons ?: emptyList()

                // 3. 计算最终的默认赛季
                val seasonToShow = if (season.isNotEmpty() && seasonList.any { seasonData -> seasonData.seasonId == season }) {
                    // A. 如果 season 非空且能在列表中找到相同的赛季，使用这个项
                    season

                } else {
                    // B. 否则使用 seasonId 最大的那项
                    seasonList.maxOfOrNull { seasonData -> seasonData.seasonId } ?: seasonList.firstOrNull()?.seasonId ?: ""

                }

                seasonId = seasonToShow


                _binding.tvLeagueName.text = target.competitionName
                // Shows the label of the chosen season, or empty text when no season matches, as
                // with an empty list.
                _binding.tvSeason.text = target.seasons?.find { seasonData ->
                    seasonData.seasonId == seasonToShow
                }?.label ?: ""
                // Any type other than the exact string LEAGUE, including null, is shown as a cup.
                _binding.tvCategory.text = if (target.competitionType == "LEAGUE") {
                    getString(R.string.league)
                } else {
                    getString(R.string.cup)
                }
                leagueName = target.competitionName ?: ""

                pointType = if (target.competitionType == "LEAGUE") {
                    BBPointType.LEAGUE
                } else {
                    BBPointType.CUP
                }

                pointsAdapter?.pointsDataType = pointType


                // Runs after seasonId is assigned above, because loadPoints reads that field for
                // the request.
                loadPoints(target.competitionType ?: "", target.competitionId ?: "")
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Every result, an error included, stops the refresh spinner and clears the initial
            // loading view; an error leaves the table's data unchanged.
            viewModel.leaguePointFlow.collect { result ->
                _binding.refreshLayout.isRefreshing = false
                hideInitialLoading()
                when (result) {
                    is Result.Error -> {}
                    is Result.Sucess -> {
                        pointsAdapter?.setLeagueData(result.data)
                    }
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Handled the same way as the league flow, but success data goes to the adapter's cup
            // setter.
            viewModel.leagueCupPointFlow.collect { result ->
                _binding.refreshLayout.isRefreshing = false
                hideInitialLoading()
                when (result) {
                    is Result.Error -> {}
                    is Result.Sucess -> {
                        pointsAdapter?.setCupData(result.data)
                    }
                }
            }
        }

        // Created before getAllCompetitions is requested, so responses to that request find it in
        // place; its constructor takes the stored pointDataType value.
        pointsAdapter = LeaguePointsAdapter(ReviewStore.getInstance(requireContext()).get("pointDataType"))
        _binding.rcPoints.adapter = pointsAdapter

        // Shown once before the first request; the first points result from either flow hides it.
        showInitialLoading()


        val map = HashMap<String, String>()
        map["teamId"] = teamId
        // Starts the chain: the competitions flow emits, then a points request is made for the
        // chosen competition.
        viewModel.getAllCompetitions(map)

        // 刷新
        _binding.refreshLayout.setOnRefreshListener {
            // Reloads the current competition with the current seasonId without refetching the
            // competition list; nothing happens until competitions has arrived.
            if (competitions.isEmpty()) {
                return@setOnRefreshListener
            }

            // Same lookup as the collector. Because a user's pick rewrites leagueId, the refresh
            // stays on the picked competition.
            val target = if (leagueId.isNotEmpty()) {
                competitions.values.firstOrNull { competition ->
                    competition.competitionId == leagueId
                } ?: competitions.values.firstOrNull()
            } else {
                competitions.values.firstOrNull()
            }

            if (target == null) {
                // 没有联赛或杯赛，直接结束
                return@setOnRefreshListener
            }

            val map = mutableMapOf<String, String>()
            map["competitionId"] = target.competitionId ?: ""
            map["seasonId"] = seasonId

            // Chooses the endpoint the same way loadPoints does: any type but LEAGUE requests cup
            // points.
            if (target.competitionType == "LEAGUE") {
                viewModel.getLeaguePoints(map)
            } else {
                viewModel.getLeagueCupPoints(map)
            }
        }


        // Switches between the league and cup tables. Each branch looks only at competitions of
        // the requested type, keeps leagueId if it is one of them and otherwise takes the first of
        // that type.
        _binding.rgSelectTeam.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.rb_league -> {
                    //若当前所选的是联赛，则直接返回，不处理切换
                    if (pointType == BBPointType.LEAGUE) {
                        return@setOnCheckedChangeListener
                    }
                    // Does nothing until the first competitions emission has set seasonId.
                    if (competitions.isNotEmpty() && seasonId.isNotEmpty()) {
                        // pointType and the adapter's type are set only once a competition of
                        // that type is found.
                        // 1. 根据选中的 leagueId 精确找到目标 competition；找不到再兜底第一个。
                        val target = BBPointType.LEAGUE.let { pointsDataType ->
                            competitions.values
                                .filter { competition ->
                                    competition.competitionType == if (pointsDataType == BBPointType.LEAGUE) {
                                        "LEAGUE"
                                    } else {
                                        "CUP"
                                    }
                                }.firstOrNull { competition ->
                                    competition.competitionId == leagueId
                                } ?: competitions.values.filter { competition ->
                                competition.competitionType == if (pointsDataType == BBPointType.LEAGUE) {
                                    "LEAGUE"
                                } else {
                                    "CUP"
                                }
                            }.firstOrNull()
                        }
                        // With no competition of this type, pointType stays as it was, no request
                        // is made and the table keeps its data.
                        if (target == null) {
                            // 没有联赛或杯赛，直接结束
                            return@setOnCheckedChangeListener
                        }
                        pointType = BBPointType.LEAGUE
                        pointsAdapter?.pointsDataType = pointType

                        _binding.tvLeagueName.text = target.competitionName
                        // From here on leagueId names this competition, so later refreshes and
                        // collector emissions stay on it.
                        leagueId = target.competitionId ?: ""
                        leagueName = target.competitionName ?: ""


                        // 2. 解析赛季列表
                        val seasonList = target.seasons ?: emptyList()


                        // 3. 计算最终的默认赛季
                        val seasonToShow = if (seasonId.isNotEmpty() && seasonList.any { seasonData -> seasonData.seasonId == seasonId }) {
                            // A. 如果 seasonId 非空且能在列表中找到相同的赛季，使用这个项
                            seasonId

                        } else {
                            // B. 否则使用 seasonId 最大的那项
                            seasonList.maxOfOrNull { seasonData -> seasonData.seasonId } ?: seasonList.firstOrNull()?.seasonId ?: ""

                        }
                        // Keeps the season already shown when this competition also lists it,
                        // otherwise uses its largest id as a string. For example, switching from a
                        // league on "2024" to a cup with ids "2023" and "2024" keeps "2024".
                        seasonId = seasonToShow

                        _binding.tvSeason.text = target.seasons?.find { seasonData ->
                            seasonData.seasonId == seasonToShow
                        }?.label ?: ""

                        _binding.tvCategory.text = if (target.competitionType == "LEAGUE") {
                            getString(R.string.league)
                        } else {
                            getString(R.string.cup)
                        }

                        // The adapter is given the season along with its points type before the
                        // request is made.
                        pointsAdapter?.seasonId = seasonId


                        // 4. 发起真实数据请求
                        loadPoints(target.competitionType ?: "", target.competitionId ?: "")
                    }
                }

                // Mirrors the league branch; the shared type-filter lambda evaluates to the CUP
                // filter here.
                R.id.rb_cup -> {
                    //若当前所选的是杯赛，则直接返回，不处理切换
                    if (pointType == BBPointType.CUP) {
                        return@setOnCheckedChangeListener
                    }

                    // Same precondition as the league branch: competitions loaded and seasonId
                    // set.
                    if (competitions.isNotEmpty() && seasonId.isNotEmpty()) {
                        // 1. 根据选中的 leagueId 精确找到目标 competition；找不到再兜底第一个。
                        val target = BBPointType.CUP.let { pointsDataType ->
                            competitions.values
                                .filter { competition ->
                                    competition.competitionType == if (pointsDataType == BBPointType.LEAGUE) {
                                        "LEAGUE"
                                    } else {
                                        "CUP"
                                    }
                                }.firstOrNull { competition ->
                                    competition.competitionId == leagueId
                                } ?: competitions.values.filter { competition ->
                                competition.competitionType == if (pointsDataType == BBPointType.LEAGUE) {
                                    "LEAGUE"
                                } else {
                                    "CUP"
                                }
                            }.firstOrNull()
                        }
                        // No cup for this team: the state is left unchanged and no request is
                        // made.
                        if (target == null) {
                            // 没有联赛或杯赛，直接结束
                            return@setOnCheckedChangeListener
                        }
                        pointType = BBPointType.CUP
                        pointsAdapter?.pointsDataType = pointType


                        _binding.tvLeagueName.text = target.competitionName
                        leagueId = target.competitionId ?: ""
                        leagueName = target.competitionName ?: ""


                        // 2. 解析赛季列表
                        val seasonList = target.seasons ?: emptyList()


                        // 3. 计算最终的默认赛季
                        val seasonToShow = if (seasonId.isNotEmpty() && seasonList.any { seasonData -> seasonData.seasonId == seasonId }) {
                            // A. 如果 seasonId 非空且能在列表中找到相同的赛季，使用这个项
                            seasonId

                        } else {
                            // B. 否则使用 seasonId 最大的那项
                            seasonList.maxOfOrNull { seasonData -> seasonData.seasonId } ?: seasonList.firstOrNull()?.seasonId ?: ""

                        }
                        // Same season rule as the league branch, so the season carries over when
                        // the cup lists it.
                        seasonId = seasonToShow

                        _binding.tvSeason.text = target.seasons?.find { seasonData ->
                            seasonData.seasonId == seasonToShow
                        }?.label ?: ""

                        _binding.tvCategory.text = if (target.competitionType == "LEAGUE") {
                            getString(R.string.league)
                        } else {
                            getString(R.string.cup)
                        }

                        pointsAdapter?.seasonId = seasonId


                        // 4. 发起真实数据请求
                        loadPoints(target.competitionType ?: "", target.competitionId ?: "")
                    }
                }
            }
        }


        // Registers a setter with the hosting activity so it can show or hide this fragment's
        // refresh spinner; one setter is added for each view creation, and none under any other
        // activity.
        if (activity is BBTeamDetailActivity) {
            (activity as BBTeamDetailActivity).swipeRefreshTogglers.add {
                _binding.refreshLayout.isRefreshing = it
            }
        }

        // Opens the picker over the competitions of both types.
        _binding.llSelectTeam.setOnClickListener {
            selectedIndex = 1
            showSelectionDialog(selectedIndex)
        }

        // Opens the picker over the seasons of the competition named in the header.
        _binding.llSelectSeason.setOnClickListener {
            selectedIndex = 2
            showSelectionDialog(selectedIndex)
        }


        return _binding.root
    }


    /**
     * Builds the request from the given id and the seasonId field, so callers set seasonId first.
     * Only the exact type LEAGUE uses the league endpoint; anything else, including an empty
     * string, requests cup points.
     */
    private fun loadPoints(competitionType: String, competitionId: String) {
        val map = HashMap<String, String>()
        map["competitionId"] = competitionId
        map["seasonId"] = seasonId

        if (competitionType == "LEAGUE") {
            viewModel.getLeaguePoints(map)
        } else {
            viewModel.getLeagueCupPoints(map)
        }
    }


    private fun showInitialLoading() {
        // The second argument is false only before the first points result.
        _binding.progressInitialLoading.setProgressVisible(true, initialLoaded)
    }

    private fun hideInitialLoading() {
        // Set before the call, so this call and every later one pass true.
        initialLoaded = true
        _binding.progressInitialLoading.setProgressVisible(false, initialLoaded)
    }

    private fun showSelectionDialog(type: Int) {
        // There is nothing to pick before the competition list has arrived.
        if (competitions.isEmpty()) {
            return
        }

        val items = mutableListOf<String>()

        when (type) {
            // Collects competition names across both types; the dialog later dedupes and sorts
            // them, so their order does not follow the map.
            1 -> {
                // 显示联赛杯赛列表
                items.addAll(competitions.values.map { it.competitionName })
            }

            2 -> {
                // Finds the competition by the name shown in the header, so that text must match a
                // competitionName; with no match, or no seasons, the list is empty.
                val currentLeague = _binding.tvLeagueName.text.toString()
                val selectedCompetition = competitions.values.find { it.competitionName == currentLeague }

                if (selectedCompetition != null) {
                    val seasons = selectedCompetition.seasons
                    if (seasons != null) {
                        for (seasonData in seasons) {
                            items.add(seasonData.label)
                        }
                    }
                }
            }
        }


        // Passes the header text so the dialog knows the current choice.
        val current = if (type == 1) _binding.tvLeagueName.text.toString() else _binding.tvSeason.text.toString()

        // Items are deduplicated and sorted descending as strings. The callback receives the
        // chosen text in des and dismisses the dialog at its end.
        ChooseDialog.newInstance(requireContext(), items.distinct().sortedDescending(), current) { dialog, _, des ->
            when (type) {
                1 -> {
                    // 1. 根据选中的名称找到目标 competition
                    val target = competitions.values.find { competition ->
                        competition.competitionName == des
                    }
                    // A name with no matching competition hides the data container and shows the
                    // tvValue and clValue views instead.
                    if (target == null) {
                        // 没有联赛或杯赛，直接结束
                        _binding.pgLoading.visibility = View.GONE
                        _binding.llDataContainer.visibility = View.GONE
                        _binding.clValue.visibility = View.VISIBLE
                        _binding.tvValue.visibility = View.VISIBLE
                            return@newInstance
                    }

                    // 2. 解析赛季列表
                    val seasonList = target.seasons

                    // 3. 计算最终的默认赛季
                    val seasonToShow = if (seasonId.isNotEmpty() && (seasonList?.any { it.seasonId == seasonId} == true)) {
                        // A. 如果 seasonId 非空字符串且能在列表中找到相同的值，使用这个项
                        seasonId

                    } else {
                        // B. 否则使用 seasonId 最大的那项
                         seasonList?.maxOfOrNull { it.seasonId } ?: seasonList?.firstOrNull()?.seasonId ?: ""
                    }
                    // Same rule as the radio branches: keeps the current seasonId when this
                    // competition lists it, otherwise uses its largest id; a null season list
                    // gives an empty id.
                    seasonId = seasonToShow

                    _binding.tvSeason.text = seasonList?.find { it.seasonId == seasonToShow}?.label ?: ""

                    _binding.tvLeagueName.text = target.competitionName
                    leagueId = target.competitionId ?: ""
                    // The dialog can select either type, so pointType follows the chosen
                    // competition.
                    pointType = if (target.competitionType == "LEAGUE") BBPointType.LEAGUE else BBPointType.CUP
                    pointsAdapter?.pointsDataType = pointType
                    leagueName = target.competitionName ?: ""

                    _binding.tvCategory.text = if (target.competitionType == "LEAGUE") {
                        getString(R.string.league)
                    } else {
                        getString(R.string.cup)
                    }
                    // seasonId is already updated above, so the request uses the new season. The
                    // spinner is turned on here because no pull gesture started it.
                    loadPoints(target.competitionType ?: "", target.competitionId ?: "")
                    _binding.refreshLayout.isRefreshing = true
                }

                2 -> {
                    _binding.tvSeason.text = des

                    val currentLeague = _binding.tvLeagueName.text.toString()
                    val selectedCompetition = competitions.values.find { it.competitionName == currentLeague }
                    val seasons = selectedCompetition?.seasons
                    // Duplicate labels resolve to the first matching season; an unmatched label or
                    // competition gives an empty seasonId.
                    val targetSeasonId = seasons?.find { it.label == des }?.seasonId ?: ""

                    seasonId = targetSeasonId

                    pointsAdapter?.seasonId = seasonId
                    // Reads the type from the adapter, which every selection path sets together
                    // with pointType; the competition stays the one in leagueId.
                    loadPoints(
                        if (pointsAdapter?.pointsDataType == BBPointType.LEAGUE) {
                            "LEAGUE"
                        } else {
                            "CUP"
                        }, leagueId
                    )
                    _binding.refreshLayout.isRefreshing = true
                }
            }
            dialog.dismiss()
        }.show()
    }
}
