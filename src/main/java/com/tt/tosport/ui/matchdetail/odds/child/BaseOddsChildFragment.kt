/*
 * Shows one odds market of a match (key "1" to "4" in oddsType) as a list of bookmaker rows, with
 * the row and title layout supplied by a subclass through initViewBinding. onCreate reads the
 * match and market from the arguments. onCreateView subscribes to the OddsViewModel flows, then
 * requests the odds and, for "2" and "3", the selectable market lines. Each odds emission passes
 * through updateOdds, which caches it in oddsByType, builds displayList and pushes it to the
 * adapter picked from adapterMap by oddsType. The opening, pre-match and live switches are static
 * state on BaseChildOddsAdapter.Companion, shared by every instance; they are set on first view
 * creation and reset in onDestroy.
 */
package com.tt.tosport.ui.matchdetail.odds.child

import com.tt.tosport.ui.matchdetail.odds.adapter.BaseChildOddsAdapter
import com.tt.tosport.ui.matchdetail.odds.adapter.Odds1X2Adapter
import com.tt.tosport.ui.matchdetail.odds.adapter.OddsAsianHandicapAdapter
import com.tt.tosport.ui.matchdetail.odds.adapter.OddsTotalCornersAdapter
import live.bdscore.resultados.ui.matchdetail.odds.adapter.OddsTotalGoalsAdapter
import app.odds.ui.OddsDetailDialog
import app.odds.ui.OddsDetailDialogFactory
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.get
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.tt.tosport.R
import com.tt.tosport.databinding.FragmentOddsChildBinding
import com.tt.tosport.model.SportType
import com.tt.tosport.response.OddsResponse
import com.tt.tosport.ui.matchdetail.odds.OddsViewModel
import com.tt.tosport.viewmodel.MatchDetailsViewModel
import app.network.AppConfig
import app.contract.RootViewProvider
import app.matchdetail2.ChooseDialog
import kotlinx.coroutines.launch

/**
 * 盘口子 Fragment 基类。
 */
abstract class BaseOddsChildFragment<T : RootViewProvider> : Fragment() {

    // ── ViewBinding ────────────────────────────────────────────────────────────

    lateinit var _binding: T

    /**
     * _binding is lateinit, so reading binding before onCreateView assigns it throws
     * UninitializedPropertyAccessException.
     */
    val binding: T
        get() = _binding

    var matchId = ""
    /**
     * The market key indexes oddsByType, marketLinesByType and adapterMap and picks the title
     * layout; if the argument is missing it stays empty, so no adapter is found and currentAdapter
     * returns null.
     */
    var oddsType = ""
    var homeName = ""
    var awayName = ""
    var marketLine = ""          // 当前选中的盘口线，空串表示全部
    /**
     * Stays -1 when the argument is absent; it is only passed to sportType.isLiveOddsStatus to
     * decide whether the switches are shown.
     */
    var matchStatus = -1


    /**
     * Scoped to the activity, so this fragment reads the same MatchDetailsViewModel instance as
     * the rest of the activity.
     */
    val matchDetailsLazy: Lazy<MatchDetailsViewModel> =
        activityViewModels<MatchDetailsViewModel>()

    /**
     * Scoped to this fragment, so each market fragment has its own request and flow state.
     */
    val oddsViewModelLazy: Lazy<OddsViewModel> =
        viewModels<OddsViewModel>()

    /**
     * Per-market cache of bookmaker rows, refilled in place by updateOdds; only these four keys
     * have lists.
     */
    val oddsByType: HashMap<String, ArrayList<OddsResponse.OddsResult>> =
        hashMapOf(
            "1" to ArrayList(), "2" to ArrayList(),
            "3" to ArrayList(), "4" to ArrayList()
        )
    /**
     * Only handicap ("2") and totals ("3") have market lines; for other keys the line collector
     * stores nothing and showMarketLineDialog returns early.
     */
    val marketLinesByType: HashMap<String, ArrayList<Number>> =
        hashMapOf(
            "2" to ArrayList(),
            "3" to ArrayList()
        )
    /**
     * The list handed to the adapter, cleared and refilled in place by refreshList and updateOdds.
     */
    val displayList = ArrayList<OddsResponse.OddsResult>()
    /**
     * When non-empty, updateOdds shows only rows whose companyId matches an entry here with
     * isShowView true, instead of each row's own flag.
     */
    val hiddenCompanies = ArrayList<OddsResponse.Company>()

    /**
     * Rebuilds the visible rows of the current market without a new request, after a switch toggle
     * or a change to the hidden bookmakers.
     */
    fun refreshList() {
        displayList.clear()
        val allOdds = oddsByType[oddsType]?.filter { it.isShowView } ?: emptyList()
        val updatedData = allOdds

        // 把显示状态同步到各个 type 列表中同一公司的数据
        allOdds.forEach { display ->
            oddsByType.values.forEach { list ->
                list.find { it.companyId == display.companyId }
                    ?.isShowView = display.isShowView
            }
        }
        displayList.addAll(updatedData)
        // Here the adapter gets false as the second argument, while updateOdds passes true.
        currentAdapter()?.setNewData(displayList, false)
    }

    /**
     * Created on first access, so the four adapters exist once per fragment and are reused when
     * the market changes.
     */
    val adapterMap: HashMap<String, BaseChildOddsAdapter<*>> by lazy {
        hashMapOf(
            "1" to Odds1X2Adapter(), "2" to OddsAsianHandicapAdapter(),
            "3" to OddsTotalGoalsAdapter(), "4" to OddsTotalCornersAdapter()
        )
    }

    /**
     * Returns null for a key outside "1" to "4".
     */
    fun currentAdapter(): BaseChildOddsAdapter<*>? {
        val adapter = adapterMap[oddsType]
        // oddsType equals the field here, so changeOddsType does nothing; that keeps the mutual
        // call between the two methods from recursing.
        changeOddsType(oddsType)
        return adapter
    }

    /**
     * Needs the fragment to be attached, because it reads the activity-scoped view model.
     */
    val sportType: SportType
        get() = matchDetailsLazy.value.sportType

    // ── 子类钩子 ───────────────────────────────────────────────────────────────

    abstract fun initViewBinding(inflater: LayoutInflater, container: ViewGroup?): T

    // ── 生命周期 ───────────────────────────────────────────────────────────────

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments, every field keeps its default: empty strings and a status of -1.
        arguments?.let {
            matchId = it.getString("matchId", "")
            oddsType = it.getString("oddsType", "")
            matchStatus = it.getInt("matchStatus", -1)
            homeName = it.getString("nameZd", "")
            awayName = it.getString("nameKd", "")
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Must run first, because everything below reads binding.root.
        _binding = initViewBinding(inflater, container)

        // 订阅 ViewModel
        lifecycleScope.launch {
            // Collection runs on the fragment's lifecycleScope and stops when that scope is
            // cancelled.
            oddsViewModelLazy.value.oddsInfoObs.collect { data ->
                val type = BaseOddsChildFragmentInitViewModelTypeClosure1x1x1x1().type
                // The Gson round trip builds new OddsResult objects, so the sorting and odds
                // padding in updateOdds do not touch the view model's objects.
                val list: ArrayList<OddsResponse.OddsResult> = Gson().fromJson(Gson().toJson(data), type)
                updateOdds(list)
            }
        }
        lifecycleScope.launch {
            // Each emission is stored under the market shown when it arrives, replacing that
            // market's earlier lines.
            oddsViewModelLazy.value.allMarketLineObs.collect { lines ->
                marketLinesByType[oddsType]?.let { list ->
                    list.clear()
                    list.addAll(lines)
                }
            }
        }

        // 获取初始数据
        fetchOddsInfo()
        // Does nothing unless the market is "2" or "3".
        fetchMarketLinesIfNeeded()

        // All four adapters share one listener, so a tap opens the detail dialog whichever market
        // is shown.
        for (oddsAdapter in adapterMap.values) {
            oddsAdapter.itemClickListener = oddsItemClickListener
        }

        // The reselect button repeats the odds request with the current market and line.
        binding.root.findViewById<View>(R.id.btnReselect).setOnClickListener { fetchOddsInfo() }

        val llSwitchOpening = binding.root.findViewById<View>(R.id.llSwitchOpening)
        llSwitchOpening.setOnClickListener {
            val config = BaseChildOddsAdapter.Companion
            // The flag is static, so the toggle also changes what every other odds fragment shows.
            config.showOpening = !config.showOpening
            updateSwitchIcons()
            refreshList()
        }

        val llSwitchPre = binding.root.findViewById<ViewGroup>(R.id.llSwitchPre)
        llSwitchPre.setOnClickListener {
            val config = BaseChildOddsAdapter.Companion
            config.showPreMatch = !config.showPreMatch
            updateSwitchIcons()
            refreshList()
        }
        setupTitle()

        // 滚球才显示右侧切换按钮，赛前只显示标题
        val status = sportType.isLiveOddsStatus(matchStatus)
        // When the match is live, the switch row is shown and the live column is turned on; before
        // the match, live stays off.
        if (status) {
            binding.root.findViewById<View>(R.id.llSwitch).isVisible = true
            // 首次进入时初始化开关状态
            val config = BaseChildOddsAdapter.Companion; if (!config.isInit) {
                config.showOpening = true
                config.showPreMatch = true
                config.showLive = true; config.isInit = true
            }
        } else {
            binding.root.findViewById<View>(R.id.llSwitch).isVisible = false
            val config = BaseChildOddsAdapter.Companion
            if (!config.isInit) {
                config.showOpening = true
                config.showPreMatch = true
                config.showLive = false; config.isInit = true
            }
        }
        // Called after the defaults are set, so the icons reflect them.
        updateSwitchIcons()
        val recyclerView = binding.root.findViewById<RecyclerView>(R.id.rvList)
        // Attaches the adapter of the current market before the first data arrives.
        recyclerView.adapter = currentAdapter()
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Resetting the static flags lets the next fragment set the defaults again; this also
        // affects any other odds fragment that is still alive.
        val config = BaseChildOddsAdapter.Companion; config.showOpening = false; config.showPreMatch = false
        config.showLive = false; config.isInit = false
    }

    // ── 盘口线选择 ───────────────────────────────────────────────────────────

    /**
     * 弹出盘口线选择器，选中后回调 [callback]。
     */
    fun showMarketLineDialog(
        selectedItem: String?, callback: (String) -> Unit
    ) {
        // Markets other than "2" and "3" open no dialog.
        val list = marketLinesByType[oddsType] ?: return
        // Each line is shown as a Double string, so 2.5 becomes "2.5" and an integer 2 becomes
        // "2.0".
        val lineStr = list.map { it.toDouble().toString() }
        // "All" comes first and "Cancel" last, with the lines between them; callers compare the
        // chosen string with these same two resources.
        val displayList = mutableListOf<String>()
        displayList.add(requireContext().getString(R.string.str_bet_type_all))
        displayList.addAll(lineStr)
        displayList.add(requireContext().getString(R.string.dialog_btn_cancel))
        // Is -1 when selectedItem is null or not in the list.
        val selectedIndex = displayList.indexOf(selectedItem)

        ChooseDialog.newInstance(
            requireContext(),
            displayList,
            selectedItem.orEmpty(),
            selectedIndex
        ) { position -> callback(displayList[position]) }.show()

    }

    // ── 内部 ───────────────────────────────────────────────────────────────────

    fun setupTitle() {
        val flTitle = binding.root.findViewById<ViewGroup>(R.id.flTitle)
        // Clears the old title first, because changeOddsType calls this again and inflating would
        // otherwise stack the titles.
        flTitle.removeAllViews()

        when (oddsType) {
            "2" -> {
                // Inflating with a parent attaches the layout to flTitle and returns flTitle, so
                // the lookups below search inside it.
                val v = layoutInflater.inflate(
                    R.layout.layout_odds_title2,
                    binding.root.findViewById(R.id.flTitle)
                )
                val tvHomeName = v.findViewById<TextView>(R.id.tvHomeName)
                val tvAwayName = v.findViewById<TextView>(R.id.tvAwayName)
                tvHomeName.text = homeName
                tvAwayName.text = awayName
                val tvMarketLine = v.findViewById<TextView>(R.id.tvMarketLine)
                val linSelectPk = v.findViewById<View>(R.id.linSelectPk)

                linSelectPk.setOnClickListener {
                    // The current label is passed as the selected item, so the dialog highlights
                    // the line now in use.
                    showMarketLineDialog(tvMarketLine.text.toString()) { line ->
                        if (line != getString(R.string.dialog_btn_cancel)) {
                            tvMarketLine.text = line
                            // Choosing "All" empties marketLine, so fetchOddsInfo leaves out the
                            // line parameter; choosing "2.5" sends marketLine=2.5.
                            marketLine = if (line == getString(R.string.str_bet_type_all)) "" else line
                            fetchOddsInfo()
                        }
                    }
                }
            }

            "3" -> {
                val v = layoutInflater.inflate(
                    R.layout.layout_odds_title3,
                    binding.root.findViewById(R.id.flTitle)
                )
                val tvMarketLine = v.findViewById<TextView>(R.id.tvMarketLine)
                val linSelectPk = v.findViewById<View>(R.id.linSelectPk)

                linSelectPk.setOnClickListener {
                    showMarketLineDialog(tvMarketLine.text.toString()) { line ->
                        if (line != getString(R.string.dialog_btn_cancel)) {
                            tvMarketLine.text = line
                            marketLine = if (line == getString(R.string.str_bet_type_all)) "" else line
                            fetchOddsInfo()
                        }
                    }
                }
            }

            "4" -> layoutInflater.inflate(
                R.layout.layout_odds_title4,
                binding.root.findViewById(R.id.flTitle)
            )

            "1" -> if (sportType.odds.hasDrawOutcome) {
                layoutInflater.inflate(
                    R.layout.layout_odds_title1,
                    binding.root.findViewById(R.id.flTitle)
                )
            } else {
                layoutInflater.inflate(
                    R.layout.layout_odds_title_bb1,
                    binding.root.findViewById(R.id.flTitle)
                )
            }

            else -> layoutInflater.inflate(
                R.layout.layout_odds_title1,
                binding.root.findViewById(R.id.flTitle)
            )
        }
    }

    /** 按 matchId / oddsType（及已选盘口线）请求赔率。 */
    fun fetchOddsInfo() {
        val params = HashMap<String, String>()
        params["matchId"] = matchId
        params["oddsType"] = oddsType
        // With marketLine "" the request carries only matchId and oddsType.
        if (marketLine.isNotEmpty()) {
            params["marketLine"] = marketLine
        }
        oddsViewModelLazy.value.getOddsInfo(params)
    }

    fun updateOdds(data: List<OddsResponse.OddsResult>) {
        // The rows are ordered by companyId ascending.
        val oddsListSort = data.sortedWith(compareBy { it.companyId })
        // A market key outside the cache gets a throwaway list, so nothing is stored for it.
        val list = oddsByType[oddsType] ?: arrayListOf()
        oddsListSort.forEach { result ->
            result.isShowView = result.type != 3
        }

        // Each row's visibility is set from whether its companyId is in the saved hidden-bookmaker
        // set for this sport.
        val settings = AppConfig.loadHiddenCompanies(requireContext(), sportType)
        oddsListSort.forEach { result ->
            result.isShowView = !settings.contains(result.companyId)
        }

        list.clear()
        displayList.clear()

        // 每家公司的 odds 固定为 type 1、2、3 三条，缺失的用空数据补齐
        oddsListSort.forEach { item ->
            val ja = item.odds.find { it.type == 1 }
            val dx = item.odds.find { it.type == 2 }
            val h = item.odds.find { it.type == 3 }
            // Every row ends with exactly three odds, ordered by type 1, 2, 3; for example, a row
            // with only a type-3 entry becomes [empty 1, empty 2, its 3].
            item.odds.clear()
            // Placeholders carry companyId 0 and only their type.
            item.odds.add(ja ?: OddsResponse.OddsInfo(companyId = 0, type = 1))
            item.odds.add(dx ?: OddsResponse.OddsInfo(companyId = 0, type = 2))
            item.odds.add(h ?: OddsResponse.OddsInfo(companyId = 0, type = 3))
            list.add(item)
        }

        val dataList = if (hiddenCompanies.isNotEmpty()) {
            list.filter { item ->
                hiddenCompanies.any { it.companyId == item.companyId && it.isShowView }
            }
        } else {
            // sortedWith is stable, so rows with equal type keep their companyId order.
            list.filter { it.isShowView }.sortedWith(compareBy { it.type })
        }

        displayList.addAll(dataList)
        currentAdapter()?.setNewData(displayList, true)
    }

    /**
     * 切换 oddsType，并刷新适配器、数据和标题。
     */
    fun changeOddsType(oddsType: String) {
        // Does nothing when the market is unchanged.
        if (this.oddsType != oddsType) {
            this.oddsType = oddsType
            // Clears the line so the old market's line is not sent with the new market.
            marketLine = ""
            // 同步 RecyclerView 到该 type 的适配器
            val root = binding.root
            val rv = root.findViewById<RecyclerView>(R.id.rvList)
            // The adapter is swapped before the new request, and the title is rebuilt last, after
            // the field already holds the new key.
            val adapter = currentAdapter()
            rv.adapter = adapter
            fetchOddsInfo()
            fetchMarketLinesIfNeeded()
            setupTitle()
        }
    }

    /**
     * The first three children of llOddsHints are taken as the opening, pre-match and live hints,
     * in that order; live has a hint but no switch icon here.
     */
    fun updateSwitchIcons() {
        val s = BaseChildOddsAdapter.Companion
        val hint = binding.root.findViewById<ViewGroup>(R.id.llOddsHints)
        hint[0].isVisible = s.showOpening
        hint[1].isVisible = s.showPreMatch
        hint[2].isVisible = s.showLive
        val llSwitchOpening = binding.root.findViewById<View>(R.id.llSwitchOpening)
        ((llSwitchOpening as ViewGroup)[0] as ImageView).setImageResource(
            if (s.showOpening) { R.mipmap.com_gx_on } else R.mipmap.com_gx
        )
        val llSwitchPre = binding.root.findViewById<View>(R.id.llSwitchPre)
        ((llSwitchPre as ViewGroup)[0] as ImageView).setImageResource(
            if (s.showPreMatch) { R.mipmap.com_gx_on } else R.mipmap.com_gx
        )
    }

    /**
     * 亚盘(2)和大小(3)时请求所有可选盘口线，其他 type 不请求。
     */
    fun fetchMarketLinesIfNeeded() {
        // Returns early for markets other than "2" and "3".
        if (oddsType != "2" && oddsType != "3") return
        val vm = oddsViewModelLazy.value
            val p = HashMap<String, String>()
            p["matchId"] = matchId
            p["oddsType"] = oddsType
            vm.getAllMarketLine(p)
    }


    /** The odds history dialog open now (a bookmaker's row was tapped), or null. */
    var oddsDialog: OddsDetailDialog? = null

    /** A bookmaker's row opens its odds history for the current market and line. */
    private val oddsItemClickListener = object : BaseChildOddsAdapter.OnItemClickListener {
        override fun onClick(item: OddsResponse.OddsResult, oddsType: String) {
            // The open dialog is kept in oddsDialog after show() is called.
            oddsDialog = OddsDetailDialogFactory.newInstance(
                requireContext(), this@BaseOddsChildFragment.oddsType, matchId, item,
                homeName, awayName, marketLine, sportType
            ).also { it.show() }
        }
    }

    /** The market shown now (the key of [cache]). */
    val key: String
        get() = oddsType

    /** Each market's bookmakers as last loaded. */
    val cache: HashMap<String, ArrayList<OddsResponse.OddsResult>>
        get() = oddsByType

    /** Loads the odds of the current market again. */
    fun refresh() = fetchOddsInfo()

    /** Shows market [type] ("1" 1X2, "2" handicap, "3" totals, "4" corners). */
    fun selectType(type: String) = changeOddsType(type)

    /** The bookmakers to hide changed: the list is filtered again. */
    fun refreshCompanies() = refreshList()
}
