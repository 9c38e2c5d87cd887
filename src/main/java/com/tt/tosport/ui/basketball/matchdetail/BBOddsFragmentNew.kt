package com.tt.tosport.ui.basketball.matchdetail

import advertisement.FloatingAdvertisementManager
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.google.android.material.tabs.TabLayout
import com.tt.tosport.R
import com.tt.tosport.databinding.FragmentOddsNewBinding
import com.tt.tosport.dialog.CompanyDialog
import com.tt.tosport.ui.login.RegisterNewActivity
import com.tt.tosport.ui.matchdetail.guess.MatchGuessBottomSheet
import com.tt.tosport.ui.matchdetail.odds.OddsViewModel
import com.tt.tosport.ui.matchdetail.odds.child.BaseOddsChildFragment
import com.tt.tosport.ui.matchdetail.odds.child.OddsChildFragment
import com.tt.tosport.viewmodel.GlobalBetViewModel
import com.tt.tosport.viewmodel.MatchDetailsViewModel
import common.CompanyFilterManager
import common.LoadingDialog
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class BBOddsFragmentNew : Fragment() {
    private lateinit var _binding: FragmentOddsNewBinding
    private val matchDetailsViewModel: MatchDetailsViewModel by activityViewModels()

    private var oddsChildFragment: OddsChildFragment? = null

    private val oddsViewModel by viewModels<OddsViewModel> {
        defaultViewModelProviderFactory
    }

    var matchStatus = ""
    var matchId = ""
    var nameZd = ""
    var nameKd = ""

    private val globalBetViewModel by lazy {
        ViewModelProvider(requireActivity())[GlobalBetViewModel::class.java]
    }

    private val tabItems by lazy {
        listOf(
            Pair(getString(R.string.str_full_time), "full"),
            Pair(getString(R.string.str_top_bottom), "dyj"),
            Pair(getString(R.string.str_q1_time), "1st"),
            Pair(getString(R.string.str_q2_time), "2nd"),
            Pair(getString(R.string.str_q3_time), "3rd"),
            Pair(getString(R.string.str_q4_time), "4th")
        )
    }

    companion object Factory {
        @JvmStatic
        fun newInstance(matchId: String, nameZd: String, nameKd: String, matchStatus: String) =
            BBOddsFragmentNew().apply {
                arguments = Bundle().apply {
                    putString("matchId", matchId)
                    putString("nameZd", nameZd)
                    putString("nameKd", nameKd)
                    putString("matchStatus", matchStatus)
                }
            }
    }

    private var pollingJob: Job? = null
    private var wasStopped = false
    private var lastRefreshTime = 0L
    private val debounceMs = 500L

    // Tab 选中时更新样式
    private val onTabSelectedListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab?) {
            updateTabStyle(tab)
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {
        }

        override fun onTabReselected(tab: TabLayout.Tab?) {
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            matchId = it.getString("matchId", "")
            nameZd = it.getString("nameZd", "")
            nameKd = it.getString("nameKd", "")
            matchStatus = it.getString("matchStatus", "")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = FragmentOddsNewBinding.inflate(inflater, container, false)
        LoadingDialog.progressDialog(requireContext())

        val filterCompanies = hashMapOf<String, Any>()

        oddsChildFragment = OddsChildFragment.newInstance(matchId, nameZd, nameKd, matchStatus, CompanyFilterManager.sportType.toString())

        childFragmentManager.beginTransaction().apply {
            oddsChildFragment?.let { child ->
                add(R.id.flContainer, child)
            }
        }.commit()

        _binding.ivFilterCompany.setOnClickListener {
            val allCompany = matchDetailsViewModel.mAllCompany.value ?: arrayListOf()
            CompanyDialog(requireContext(), allCompany, { _ ->

            }, { _ ->
                filterCompanies["None"] = false
                // The "None" flag is set to false, and the map replaces the shared static
                // companyHashMap on BaseOddsChildFragment, so every child fragment reads the same
                // filter.
                BaseOddsChildFragment.companyHashMap = filterCompanies
                oddsChildFragment?.refresh()
                updateFilterIcon()
            }).showDialog()
        }

        _binding.refreshLayout.setOnRefreshListener {
            oddsViewModel.getMatchStatus(hashMapOf("matchId" to matchId))
            // The spinner is cleared at once rather than when getMatchStatus finishes, so a pull
            // gives no sign of when new data arrives.
            _binding.refreshLayout.isRefreshing = false
        }

        // 全部公司
        matchDetailsViewModel.mAllCompany.observe(viewLifecycleOwner) {
            updateFilterIcon()
        }
        // Registration is tied to viewLifecycleOwner, so the listener is removed when the view is
        // destroyed. Launching it in a coroutine only delays registration until the next dispatch.
        lifecycleScope.launch {
            parentFragmentManager.setFragmentResultListener(
                "go_to_register",
                viewLifecycleOwner,
            ) {_,_ ->
                val i = Intent(context, RegisterNewActivity::class.java)
                startActivity(i)
            }
        }

        var currentTabIndex = 0
        globalBetViewModel.oddsResult.observe(viewLifecycleOwner) {
            // currentTabIndex is captured by the tab click listener below, so each new odds result
            // picks the expand-all flag of the tab last clicked: index 1 uses the DYJ flag, every
            // other index uses the GS flag.
            BaseOddsChildFragment.isAllOpen = if (currentTabIndex == 1) BaseOddsChildFragment.isAllOpenDYJ else BaseOddsChildFragment.isAllOpenGS
            updateGuessView()
        }
        // 所有 Tab 共用同一个点击监听
        val onTabClick = View.OnClickListener { view ->
            // 更新当前 Tab 下标
            currentTabIndex = tabLayouts.indexOf(view)
            oddsChildFragment?.switchTab(tabItems[currentTabIndex].first)
        }
        for (layout in tabLayouts) {
            layout.setOnClickListener(onTabClick)
        }

        wasStopped = false
        var params = hashMapOf<String, String>()
        params["matchId"] = matchId
        oddsViewModel.getOddsExit(params)
        matchDetailsViewModel.getAllCompany(matchId)

        _binding.conGuess.setOnClickListener {
            MatchGuessBottomSheet.newInstance(matchDetailsViewModel.sportType).show(parentFragmentManager, "guess")
        }

        val matchDetailOddsTopAdvertisementManager = FloatingAdvertisementManager(requireContext(), matchDetailsViewModel.sportType.ballType)
        matchDetailOddsTopAdvertisementManager.showAdvertisement(
            FloatingAdvertisementManager.MATCH_DETAIL_ODDS_TOP,
            _binding.lyTopAdv.conAdv,
            _binding.lyTopAdv.imgAd,
            _binding.lyTopAdv.imgClose,
            null
        )

        val matchDetailOddsBottomAdvertisementManager = FloatingAdvertisementManager(requireContext(), matchDetailsViewModel.sportType.ballType)
        matchDetailOddsBottomAdvertisementManager.showAdvertisement(
            FloatingAdvertisementManager.MATCH_DETAIL_ODDS_BOTTOM,
            _binding.lyBottomAdv.conAdv,
            _binding.lyBottomAdv.imgAd,
            _binding.lyBottomAdv.imgClose,
            null
        )

        parentFragmentManager.setFragmentResultListener("point_balance", viewLifecycleOwner) { requestKey, bundle ->
            oddsChildFragment?.refresh()
        }
        viewLifecycleOwner.lifecycleScope.launch {
            oddsViewModel.pointBalance.collectLatest {
                // The balance shows "--" until the state is initialized, so a zero balance is not
                // shown before the first load; for example, an uninitialized state reads "--
                // COIN".
                _binding.lyPointBalance.tvPointBalanceValue.text = "${if (it.initialized) "${it.pointBalance.pointToCoin()}" else "--"} COIN"
            }
        }
        return _binding.root
    }

    override fun onPause() {
        super.onPause()
        // Fragment 处于后台时停止做任何操作
        pollingJob?.cancel()
    }

    override fun onResume() {
        super.onResume()
        // Fragment 回到前台时重新开始
        pollingJob?.cancel()
        // The job is tied to the view lifecycle scope, and onPause cancels it. While
        // pollingEnabled is false it rechecks every 10 ms, otherwise it waits 500 ms per loop.
        pollingJob = viewLifecycleOwner.lifecycleScope.launch {
            while (isActive) {
                // Only an explicit false takes the fast recheck. A null value is treated like
                // enabled and takes the 500 ms wait.
                if (matchDetailsViewModel.pollingEnabled.value == false) {
                    delay(10)
                    continue
                }
                delay(500)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // wasStopped is set in onStop and cleared in onCreateView, so the child is refreshed and
        // its dialog dismissed only on a return from the background, never on the first start.
        if (wasStopped) {
            wasStopped = false
            dismissDialogs()
        }
    }

    override fun onStop() {
        // The flag is set before super.onStop(), so it is already true by the time the fragment is
        // stopped.
        wasStopped = true
        super.onStop()
    }

    /**
     * 回到前台时刷新子页面并关闭其中的对话框
     */
    private fun dismissDialogs() {
        oddsChildFragment?.let { fragment ->
            if (fragment.isAdded) {
                fragment.refresh()
                // 关闭滚球接单dialog
                fragment.orderDialog?.let { dialog ->
                    if (dialog.isShowing) {
                        dialog.dismissDialog()
                    }
                }
            }
        }
    }

    /**
     * 更新Tab样式
     */
    private fun updateTabStyle(
        tab: TabLayout.Tab?
    ) {
        val customView = tab?.customView
        customView?.findViewById<TextView>(R.id.txtTitle)?.setTextColor(
            ContextCompat.getColor(requireActivity(), R.color.colorMain)
        )
        customView?.setBackgroundResource(R.drawable.container_round_odds_title_check)
        // A null tab falls back to position 0 (full time). Positions beyond 5 would throw, because
        // tabItems has only six entries.
        oddsChildFragment?.switchTab(tabItems[tab?.position ?: 0].first)
    }

    /**
     * 有已选公司时切换筛选图标
     */
    private fun updateFilterIcon() {
        val allCompany = matchDetailsViewModel.mAllCompany.value
        // With no company list yet, the icon keeps its current state. The observer on mAllCompany
        // calls this again once companies arrive.
        if (allCompany.isNullOrEmpty()) {
            return
        }
        val selectedIds = CompanyFilterManager.getSelectedCompanyIds(requireContext(), matchDetailsViewModel.sportType)
        // The highlighted icon is used only when a saved selected id matches a company of this
        // match. Saved ids for other companies are ignored.
        val hasSelected = allCompany.any { selectedIds.contains(it.companyId) }
        _binding.ivFilterCompany.setImageResource(if (hasSelected) R.drawable.svg_jg_xz1 else R.drawable.svg_jg_xz)
    }

    /**
     * 更新竞猜区域（AI 预测与赔率）
     */
    private fun updateGuessView() {
        // matchStatus comes from the "matchStatus" argument, defaulting to "", and toInt() throws
        // on a blank or non-numeric value, so every caller of newInstance must pass a number. Only
        // status 1 shows the guess area; any other status hides it and skips the AI and odds
        // updates.
        if (matchStatus.toInt() != 1) {
            _binding.conGuess.visibility = View.GONE
            return
        }
        val oddsTypes = globalBetViewModel.oddsResult.value
        // 标记 AI 预测结果
        when (oddsTypes?.aiPredictionTeam) {
            // AI icon mapping is 0 to aiIv1, 1 to aiIv3 and 2 to aiIv2. A known team only turns
            // its own icon on and never hides the others, so an icon shown by an earlier result
            // stays visible.
            0 -> _binding.aiIv1.visibility = View.VISIBLE
            1 -> _binding.aiIv3.visibility = View.VISIBLE
            2 -> _binding.aiIv2.visibility = View.VISIBLE
            else -> {
                _binding.aiIv1.visibility = View.GONE
                _binding.aiIv2.visibility = View.GONE
                _binding.aiIv3.visibility = View.GONE
            }
        }
        // Only the first odds entry is shown. If that list is null or empty, the whole guess area
        // is hidden even when an AI icon was just made visible.
        val info = oddsTypes?.odds?.odds?.firstOrNull()
        if (info != null) {
            _binding.conGuess.visibility = View.VISIBLE
            _binding.tvOdds1.text = info.homeWinOdds ?: "-"
            _binding.tvOdds2.text = info.drawOdds ?: "-"
            _binding.tvOdds3.text = info.awayWinOdds ?: "-"
        } else {
            _binding.conGuess.visibility = View.GONE
        }
    }

    private val tabLayouts by lazy { listOf(_binding.tabs) }

    private val activityLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->

        }
}
