/*
 * Shows a basketball player's statistics rows for one competition and stage (phase), with pickers
 * to change both. onCreateView asks the view model for all of the player's competitions. When that
 * JSON arrives, it is parsed into beans keyed by competition name and loadPlayerData requests
 * statistics for playerId, competitionId and phase. The statistics JSON replaces pointsData, and
 * updateUi sorts it, hands a copy to the adapter, builds one value list per row for LegendRenderer
 * and switches between the list and the no-data view. While the fragment is resumed, swiping is
 * disabled on the host activity's ViewPager2.
 */
package com.tt.tosport.ui.basketball.playerdetail

import app.playerlist.PlayerDataAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.tt.tosport.databinding.FragmentBbPlayerStatisticsBinding
import com.tt.tosport.response.LegendItem
import com.tt.tosport.response.PlayerDetail
import com.tt.tosport.ui.BaseFragment
import com.tt.tosport.viewmodel.PlayerViewModel
import app.network.ProgressDialogFactory
import app.network.AppConfig
import com.tt.tosport.ui.basketball.matchdetail.BallDataTipDialog
import app.welberen.lazyPlayerViewModel
import com.tt.tosport.sealed.Event
import kotlinx.coroutines.flow.mapNotNull
import app.matchdetail2.OddsBottomSheetFactory
import kotlinx.coroutines.launch
import app.basketball.match.StatSortComparator
import app.ui.selection.LegendRenderer

class BBPlayerStatisticsFragment : BaseFragment() {

    val viewModel: PlayerViewModel by lazyPlayerViewModel()
    /**
     * Assigned in onCreateView, so any access before the view is created throws.
     */
    lateinit var _binding: FragmentBbPlayerStatisticsBinding

    private lateinit var ballDataAdapter: PlayerDataAdapter

    var playerId: String = ""
    var competitionId: String = ""

    private var selectedTabIndex: Int = 0

    /**
     * After the first load this is the same LinkedHashMap as competitionsById, not a copy, so the
     * pickers list competitions in the order the server sent them.
     */
    var competitions: Map<String, PlayerDetail.CompetitionBean> = emptyMap()
    private val competitionsById = LinkedHashMap<String, PlayerDetail.CompetitionBean>()
    var phase = ""

    /** The league/stage picker's state (LeagueSelectHandler): the step picked last and the picked rows. */
    var currentStep = 0
    val selectedIndexes = HashMap<String, Int>()

    /**
     * Reloads statistics with the current playerId, competitionId and phase.
     */
    fun refresh() = loadPlayerData()
    /**
     * Backing list for the rows; the adapter starts on this list itself, but updateUi gives it a
     * copy.
     */
    private val pointsData = ArrayList<PlayerDetail.PlayerData>()
    private var legends = emptyList<LegendItem>()
    /**
     * Holds only the option picked last; each pick clears it first.
     */
    private val selectedItems = ArrayList<String>()

    /** The legend's column widths (StatisticsLegendHandler) that the rows line up with. */
    var legendWidths: List<Int> = emptyList()

    fun updateUi() {
        // Sorts only when there are at least two rows, using the current sortOrder.
        if (pointsData.size > 1) pointsData.sortWith(StatSortComparator(sortOrder, 1))
        // A copy, so a later clear/addAll on pointsData cannot change the adapter's data before
        // the next notify.
        ballDataAdapter.mData = ArrayList(pointsData)
        ballDataAdapter.notifyDataSetChanged()
        // This local shadows the legends field and holds one list of 16 strings per row, in a
        // fixed column order. A DNP row, or a null stat, yields "" so every row keeps all 16
        // columns; for example, a DNP row becomes 16 empty strings.
        val legends = ArrayList<List<String>>()
        for (item in pointsData) {
            legends.add(
                listOf(
                    if (item.isDnp) "" else item.minutes ?: "",
                    if (item.isDnp) "" else item.points ?: "",
                    if (item.isDnp) "" else item.totalRebounds ?: "",
                    if (item.isDnp) "" else item.assists ?: "",
                    if (item.isDnp) "" else item.fieldGoalsMade ?: "",
                    if (item.isDnp) "" else item.freeThrowsMade ?: "",
                    if (item.isDnp) "" else item.threePointersMade ?: "",
                    if (item.isDnp) "" else item.steals ?: "",
                    if (item.isDnp) "" else item.blocks ?: "",
                    if (item.isDnp) "" else item.turnovers ?: "",
                    if (item.isDnp) "" else item.personalFouls ?: "",
                    if (item.isDnp) "" else item.offensiveRebounds ?: "",
                    if (item.isDnp) "" else item.defensiveRebounds ?: "",
                    if (item.isDnp) "" else item.freeFieldPercentage ?: "",
                    if (item.isDnp) "" else item.freeThrowPercentage ?: "",
                    if (item.isDnp) "" else item.threePointPercentage ?: ""
                )
            )
        }
        // Both runnables are posted to the same view, so the visibility change runs before the
        // renderer.
        _binding.llLegend.post {
            _binding.llLegend.visibility = if (legends.isEmpty()) View.GONE else View.VISIBLE
        }
        _binding.llLegend.post(LegendRenderer(this, legends, 1))
        if (pointsData.isNotEmpty()) {
            _binding.recyclerView.visibility = View.VISIBLE
            _binding.noData.visibility = View.GONE
        } else {
            _binding.recyclerView.visibility = View.GONE
            _binding.noData.visibility = View.VISIBLE
        }
        // Posted so the scroll to the rightmost columns happens after layout, when the content
        // width is known.
        _binding.root.post {
            _binding.scView.fullScroll(HorizontalScrollView.FOCUS_RIGHT)
        }
    }

    /**
     * Looked up in the host activity by id on first use (onResume), so that activity's layout must
     * contain R.id.viewPager.
     */
    private val viewPager by lazy {
        requireActivity().findViewById<ViewPager2>(com.tt.tosport.R.id.viewPager)
    }

    var sortOrder = "NONE"
    private val scrollDuration = 200
    /**
     * The result is not returned here; it arrives through the bbPlayerStatic collector set up in
     * onCreateView. An empty phase is sent when no stage is picked.
     */
    private fun loadPlayerData() {
        val map = HashMap<String, String>()
        map["playerId"] = playerId
        map["competitionId"] = competitionId
        map["phase"] = phase
        viewModel.bbPlayerStaticstics(map)
    }

    /**
     * childPosition 1 lists competition names, 2 lists the stages of the league currently shown in
     * tvLeagueName, and any other value gives an empty list. Nothing opens until competitions have
     * loaded.
     */
    private fun showOptionsPopup(childPosition: Int) {
        if (competitions.isEmpty()) return
        val listData = ArrayList<String?>()
        when (childPosition) {
            1 -> listData.addAll(competitions.values.map { it.competitionName })
            2 -> {
                val name = _binding.tvLeagueName.text.toString()
                competitions.values.firstOrNull { it.competitionName == name }
                    ?.stageVoList?.forEach { listData.add(it.name) }
            }
        }
        val label = if (childPosition == 1) _binding.tvLeagueName.text.toString() else _binding.tvSeason.text.toString()
        // toSet().toList() drops duplicate names and keeps first-seen order; the label is the text
        // currently shown for that picker.
        val sheet = OddsBottomSheetFactory.newInstance(requireContext(), listData.toSet().toList(), label) { selOpt ->
            selectedItems.apply {
                clear()
                add(selOpt)
            }
            when (childPosition) {
                1 -> {
                    // A new league resets phase, then defaults to its first stage. For example,
                    // stages [A with phase 2, B] set the stage text to A and phase to "2". If no
                    // bean matches, competitionId is kept, and with no stages the stage picker is
                    // hidden.
                    phase = ""
                    _binding.tvLeagueName.text = selOpt
                    val competition = competitions.values.firstOrNull { it.competitionName == selOpt }
                    competitionId = competition?.competitionId ?: competitionId
                    val stages = competition?.stageVoList
                    if (!stages.isNullOrEmpty()) {
                        _binding.tvSeason.text = stages.first().name
                        phase = stages.first().phase.toString()
                        _binding.llSelectSeason.visibility = View.VISIBLE
                    } else _binding.llSelectSeason.visibility = View.GONE
                    loadPlayerData()
                }

                // Re-picking the shown stage does nothing. Otherwise the phase is found by league
                // name and then stage name, and becomes "" when either lookup fails.
                2 -> if (selOpt != _binding.tvSeason.text.toString()) {
                    _binding.tvSeason.text = selOpt
                    phase = competitions.values.firstOrNull { it.competitionName == _binding.tvLeagueName.text.toString() }
                        ?.stageVoList?.firstOrNull { it.name == selOpt }?.phase?.toString() ?: ""
                    loadPlayerData()
                }
            }
        }
        sheet.show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            playerId = it.getString(ARG_PLAYER_ID, "")
            // ARG_COMPANY_ID's key is "competitionId", matching newInstance.
            competitionId = it.getString(ARG_COMPANY_ID, "")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentBbPlayerStatisticsBinding.inflate(inflater, container, false)
        _binding.apply {
            ProgressDialogFactory.progressDialog(requireContext())
            ballDataAdapter = PlayerDataAdapter().apply { mData = pointsData }
            recyclerView.adapter = ballDataAdapter
            val map = HashMap<String, String>()
            map["playerId"] = playerId
            // Only playerId is sent; the reply arrives through the playerAllCompetitions flow
            // collected below.
            viewModel.getAllCompetitions(map)
            lifecycleScope.launch {
                // mapNotNull keeps only success events. The collection runs in the fragment's
                // lifecycleScope until the fragment is destroyed.
                viewModel.playerAllCompetitions.mapNotNull { (it as? Event.SuccessEvent)?.result }.collect { json ->
                    val itemType = object : TypeToken<ArrayList<PlayerDetail.CompetitionBean>>() {}.type
                    // If Gson returns null, an empty list is used, which leaves competitions
                    // empty.
                    val list = Gson().fromJson<ArrayList<PlayerDetail.CompetitionBean>>(json, itemType) ?: ArrayList()
                    competitionsById.clear()
                    // Keyed by name, so a bean with a null name is stored under "", and a later
                    // bean with the same name replaces an earlier one.
                    for (bean in list) competitionsById[bean.competitionName.orEmpty()] = bean
                    competitions = competitionsById
                    // Statistics are first requested with the competitionId from the arguments (or
                    // a previous pick) and the current phase.
                    loadPlayerData()
                }
            }
            lifecycleScope.launch {
                viewModel.bbPlayerStatic.mapNotNull { (it as? Event.SuccessEvent)?.result }.collect { json ->
                    refreshLayout.isRefreshing = false
                    val itemType = object : TypeToken<ArrayList<PlayerDetail.PlayerData>>() {}.type
                    val list = Gson().fromJson<ArrayList<PlayerDetail.PlayerData>>(json, itemType) ?: ArrayList()
                    pointsData.clear()
                    pointsData.addAll(list)
                    updateUi()
                }
            }
            refreshLayout.setOnRefreshListener { loadPlayerData() }
            btnTips.setOnClickListener { BallDataTipDialog().show(childFragmentManager, "help_dialog") }
            llSelectTeam.setOnClickListener { showOptionsPopup(1) }
            llSelectSeason.setOnClickListener { showOptionsPopup(2) }
        }
        return _binding.root
    }

    override fun onPause() {
        super.onPause()
        // Re-enables pager swiping once this page is no longer resumed.
        viewPager.isUserInputEnabled = true
    }

    override fun onResume() {
        super.onResume()
        // While this page is resumed, horizontal drags are not taken by the pager.
        viewPager.isUserInputEnabled = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Every legend item from AppConfig starts with its flag set to false.
        val items = AppConfig.legendItems.map { LegendItem(it.key, it.labelRes, false) }
        _binding.scView.post { legends = items }
        _binding.scView.post(LegendRenderer(this, ArrayList(items), 0))
        _binding.btnLeftScroll.setOnClickListener {
            // Each arrow scrolls by one view width, left or right.
            _binding.scView.smoothScrollBy(-_binding.scView.width, 0)
        }
        _binding.btnRightScroll.setOnClickListener {
            _binding.scView.smoothScrollBy(_binding.scView.width, 0)
        }
        // Each arrow is shown only while more content lies in its direction; INVISIBLE keeps its
        // space in the layout.
        _binding.scView.viewTreeObserver.addOnScrollChangedListener {
            _binding.btnLeftScroll.visibility =
                if (_binding.scView.canScrollHorizontally(-1)) View.VISIBLE else View.INVISIBLE
            _binding.btnRightScroll.visibility =
                if (_binding.scView.canScrollHorizontally(1)) View.VISIBLE else View.INVISIBLE
        }
    }

    companion object {
        private const val ARG_PLAYER_ID = "playerId"
        private const val ARG_COMPANY_ID = "competitionId"

        var onItemTouchListener: RecyclerView.OnItemTouchListener? = null

        @JvmStatic
        fun newInstance(playerId: String, competitionId: String): BBPlayerStatisticsFragment {
            val fragment = BBPlayerStatisticsFragment()
            val args = Bundle()
            args.putString(ARG_PLAYER_ID, playerId)
            args.putString(ARG_COMPANY_ID, competitionId)
            fragment.arguments = args
            return fragment
        }
    }

}
