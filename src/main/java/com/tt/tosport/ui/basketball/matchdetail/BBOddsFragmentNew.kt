/*
 * Hosts a basketball match's odds screen. It puts an OddsChildFragment into the container, wires
 * the bookmaker filter, pull-to-refresh and the guess panel to it, and shows a top and a bottom
 * advert. The match arguments are read in onCreate, before onCreateView needs them to build the
 * child and request odds and company lists. The guess panel and credit text are driven by
 * GlobalBetViewModel's oddsResult. A polling coroutine runs between onResume and onPause. A return
 * after onStop refreshes the child and closes its open dialog.
 */
package com.tt.tosport.ui.basketball.matchdetail

import ad.AdRepository
import app.basketball.match.*
import app.network.AppConfig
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
import com.tt.tosport.ui.matchdetail.odds.child.OddsCompanyFragment
import com.tt.tosport.ui.user.RegisterActivity
import com.tt.tosport.ui.matchdetail.odds.OddsViewModel
import com.tt.tosport.ui.matchdetail.odds.child.BaseOddsChildFragment
import com.tt.tosport.ui.matchdetail.odds.child.OddsChildFragment
import com.tt.tosport.viewmodel.GlobalBetViewModel
import com.tt.tosport.viewmodel.MatchDetailsViewModel
import app.network.ProgressDialogFactory
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class BBOddsFragmentNew : Fragment() {
    private lateinit var _binding: FragmentOddsNewBinding
    /**
     * Activity-scoped, so other fragments of the same activity share this instance. The JvmName
     * keeps the property getter from clashing with the explicit getMatchDetailsViewModel()
     * declared below.
     */
    @get:JvmName("matchDetailsViewModelDelegate") private val matchDetailsViewModel: MatchDetailsViewModel by activityViewModels()

    /**
     * Reused from the child FragmentManager when the view is recreated, so it is null only until
     * the first onCreateView.
     */
    @JvmField var oddsChildFragment: OddsChildFragment? = null

    /**
     * Exposes the Lazy itself while the private property below delegates to it, so both give the
     * same fragment-scoped OddsViewModel.
     */
    val oddsViewModelLazy = viewModels<OddsViewModel>(factoryProducer = OddsViewModelFactory(this))
    private val oddsViewModel by oddsViewModelLazy

    /**
     * Filled from arguments in onCreate and empty until then; updateGuessView parses matchStatus
     * as an Int.
     */
    var matchStatus = ""
    var matchId = ""
    var nameZd = ""
    var nameKd = ""

    private val globalBetViewModel by lazy {
        OddsFragmentSupplier(this, 0)() as GlobalBetViewModel
    }

    @Suppress("UNCHECKED_CAST")
    val tabItems by lazy { OddsFragmentSupplier(this, 2)() as MutableList<Pair<String, String>> }

    companion object Factory {
        /** The guess panel follows the odds of the tab picked (OddsTabListener). */
        @JvmStatic
        fun updateOddsGuess(fragment: BBOddsFragmentNew) = fragment.updateGuessView()

        @JvmStatic
        fun newInstance(matchId: String, nameZd: String, nameKd: String, matchStatus: String) =
            BBOddsFragmentNew().apply {
                // These keys must match the ones read back in onCreate, where a missing key
                // becomes an empty string.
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
    @JvmField var lastRefreshTime = 0L
    @JvmField val debounceMs = 500L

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
        ProgressDialogFactory.progressDialog(requireContext())

        val filterCompanies = hashMapOf<String, Any>()

        // Looks up an existing child first, so a recreated view does not stack a second
        // OddsChildFragment in the container.
        oddsChildFragment = childFragmentManager.findFragmentById(R.id.flContainer) as? OddsChildFragment
        val isNewChild = oddsChildFragment == null
        if (isNewChild) oddsChildFragment = OddsChildFragment.newInstance(matchId, nameZd, nameKd, matchStatus, AppConfig.oddsType.toString())

        // The transaction is committed even when it adds nothing, which happens when the child
        // already existed.
        childFragmentManager.beginTransaction().apply {
            oddsChildFragment?.let { child ->
                if (isNewChild) add(R.id.flContainer, child)
            }
        }.commit()

        _binding.ivFilterCompany.setOnClickListener {
            // A snapshot taken at click time; with no companies loaded, the dialog gets an empty
            // list. The callback also receives the child's current display list, or an empty one
            // if there is no child.
            val allCompany = matchDetailsViewModel.mAllCompany.value ?: arrayListOf()
            OddsCompanyFragment.newInstance(allCompany).also {
                it.listener = OddsListCallback(allCompany, this, oddsChildFragment?.displayList.orEmpty())
            }.show(childFragmentManager, "OddsCompanyFragment")
        }

        _binding.refreshLayout.setOnRefreshListener {
            oddsChildFragment?.refresh()
            // Clears the spinner at once, without waiting for the child's refresh to finish.
            _binding.refreshLayout.isRefreshing = false
        }

        // 全部公司
        matchDetailsViewModel.mAllCompany.observe(viewLifecycleOwner) {
            updateFilterIcon()
        }
        lifecycleScope.launch {
            // Tied to viewLifecycleOwner, so the listener is dropped when the view is destroyed
            // and re-registered with the next view.
            parentFragmentManager.setFragmentResultListener(
                "go_to_register",
                viewLifecycleOwner,
            ) {_,_ ->
                val i = Intent(context, RegisterActivity::class.java)
                startActivity(i)
            }
        }

        // oddsResult has two observers: this one redraws the guess panel, and the next one hands
        // each value to CreditTextUpdater.
        globalBetViewModel.oddsResult.observe(viewLifecycleOwner) {
            updateGuessView()
        }
        globalBetViewModel.oddsResult.observe(viewLifecycleOwner, CreditTextUpdater(this))
        viewLifecycleOwner.lifecycleScope.launch { observeOddsLifecycle(this@BBOddsFragmentNew) }
        viewLifecycleOwner.lifecycleScope.launch { collectOddsSseFlow(this@BBOddsFragmentNew) }

        // Resets the flag so that onStart right after creation does not refresh the child or close
        // dialogs.
        wasStopped = false
        // The odds-exit request carries only the match id.
        var params = hashMapOf<String, String>()
        params["matchId"] = matchId
        oddsViewModel.getOddsExit(params)
        matchDetailsViewModel.getAllCompany(matchId)

        _binding.conGuess.setOnClickListener(BBOddsClickListener(this, 0))
        _binding.btnPoint.setOnClickListener(BBOddsClickListener(this, 0))

        val matchDetailOddsTopAdvertisementManager = AdRepository(requireContext(), matchDetailsViewModel.sportType.ballType)
        matchDetailOddsTopAdvertisementManager.showAd(
            AdRepository.MATCH_DETAIL_ODDS_TOP,
            _binding.lyTopAdv.conAdv,
            _binding.lyTopAdv.imgAd,
            _binding.lyTopAdv.imgClose,
            null
        )

        val matchDetailOddsBottomAdvertisementManager = AdRepository(requireContext(), matchDetailsViewModel.sportType.ballType)
        matchDetailOddsBottomAdvertisementManager.showAd(
            AdRepository.MATCH_DETAIL_ODDS_BOTTOM,
            _binding.lyBottomAdv.conAdv,
            _binding.lyBottomAdv.imgAd,
            _binding.lyBottomAdv.imgClose,
            null
        )

        // A point-balance result from another fragment makes the child reload its odds.
        parentFragmentManager.setFragmentResultListener("point_balance", viewLifecycleOwner) { requestKey, bundle ->
            oddsChildFragment?.refresh()
        }
        return _binding.root
    }

    /**
     * Reading this before onCreateView has run throws UninitializedPropertyAccessException,
     * because _binding is lateinit.
     */
    val binding: FragmentOddsNewBinding get() = _binding

    /** Selects the tab of the bookmakers' market (OddsExitCollector builds them). */
    val oddsObserver = OddsTabListener(this)

    fun getMatchDetailsViewModel() = matchDetailsViewModel

    fun getOddsTabs() = tabItems

    fun updateOddsGuess() = updateGuessView()

    override fun onPause() {
        super.onPause()
        // Fragment 处于后台时停止做任何操作
        pollingJob?.cancel()
    }

    override fun onResume() {
        super.onResume()
        // Fragment 回到前台时重新开始
        pollingJob?.cancel()
        pollingJob = viewLifecycleOwner.lifecycleScope.launch(block = BBOddsRefreshCoroutine(this))
    }

    override fun onStart() {
        super.onStart()
        // True only after a real onStop, so only a return from the background triggers
        // dismissDialogs.
        if (wasStopped) {
            wasStopped = false
            dismissDialogs()
        }
    }

    override fun onStop() {
        // Set before super.onStop() so that the next onStart sees it.
        wasStopped = true
        super.onStop()
    }

    /**
     * 回到前台时刷新子页面并关闭其中的对话框
     */
    fun dismissDialogs() {
        oddsChildFragment?.let { fragment ->
            if (fragment.isAdded) {
                fragment.refresh()
                // 关闭滚球接单dialog
                fragment.oddsDialog?.let { dialog ->
                    if (dialog.isShowing) {
                        dialog.closeDialog()
                    }
                }
            }
        }
    }

    /**
     * 更新Tab样式
     */
    fun updateTabStyle(
        tab: TabLayout.Tab?
    ) {
        val customView = tab?.customView
        // Restyles only the newly selected tab's custom view; onTabUnselected leaves the previous
        // tab's style unchanged.
        customView?.findViewById<TextView>(R.id.txtTitle)?.setTextColor(
            ContextCompat.getColor(requireActivity(), R.color.colorMain)
        )
        customView?.setBackgroundResource(R.drawable.container_round_odds_title_check)
        // A null tab falls back to position 0. For example, selecting the second tab passes
        // tabItems[1].first to the child.
        oddsChildFragment?.selectType(tabItems[tab?.position ?: 0].first)
    }

    /**
     * 有已选公司时切换筛选图标
     */
    fun updateFilterIcon() {
        val allCompany = matchDetailsViewModel.mAllCompany.value
        // Leaves the icon unchanged while the company list is null or empty.
        if (allCompany.isNullOrEmpty()) {
            return
        }
        val selectedIds = AppConfig.loadHiddenCompanies(requireContext(), matchDetailsViewModel.sportType)
        // The icon switches if any loaded company's id is among the ids stored for this sport
        // type.
        val hasSelected = allCompany.any { selectedIds.contains(it.companyId) }
        _binding.ivFilterCompany.setImageResource(if (hasSelected) R.drawable.svg_jg_xz1 else R.drawable.svg_jg_xz)
    }

    /**
     * 更新竞猜区域（AI 预测与赔率）
     */
    private fun updateGuessView() {
        // The panel is shown only for status 1 and is hidden for every other status.
        if (matchStatus.toInt() != 1) {
            _binding.conGuess.visibility = View.GONE
            return
        }
        val oddsTypes = globalBetViewModel.oddsResult.value
        // 标记 AI 预测结果
        when (oddsTypes?.aiPredictionTeam) {
            // The mapping is not in index order: team 0 lights aiIv1, team 1 lights aiIv3 and team
            // 2 lights aiIv2. Only an unknown or null team hides all three.
            0 -> _binding.aiIv1.visibility = View.VISIBLE
            1 -> _binding.aiIv3.visibility = View.VISIBLE
            2 -> _binding.aiIv2.visibility = View.VISIBLE
            else -> {
                _binding.aiIv1.visibility = View.GONE
                _binding.aiIv2.visibility = View.GONE
                _binding.aiIv3.visibility = View.GONE
            }
        }
        // Only the first odds entry is shown; a missing list, or an empty one, hides the whole
        // panel.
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

    /**
     * Registered as a property initializer because registerForActivityResult must be called before
     * the fragment is created; the callback ignores the result.
     */
    val activityLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->

        }
}
