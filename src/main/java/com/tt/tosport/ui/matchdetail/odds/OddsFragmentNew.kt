/*
 * Shows the odds screen for one match. It reads the match arguments, puts a single
 * OddsChildFragment in flContainer to show the prices, and builds a strip of market tabs whose
 * selection is passed on to that child. The tabs are added only after awaitOddsExit gets a success
 * or error answer to the getOddsExit request sent in onCreateView, so no tab appears before that
 * request ends. The bookmaker list from MatchDetailsViewModel drives both the filter icon and the
 * company picker dialog, and that dialog's listener is a CompanyListUpdater built from the same
 * list. A guess panel with the predicted side and the first 1X2 prices from GlobalBetViewModel is
 * shown only when the match status is 1.
 */
package com.tt.tosport.ui.matchdetail.odds

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import ad.AdRepository
import app.network.AppConfig
import app.network.ProgressDialogFactory
import app.odds.OddsListCallback
import app.odds.CompanyListUpdater
import app.odds.OddsDefaultsSupplier
import app.odds.OddsClickListener
import app.odds.OddsFragmentListener
import app.odds.OddsClickListener2
import app.odds.OddsSelectionObserver
import app.odds.OddsTabSelectionListener
import com.google.gson.Gson
import com.tt.tosport.sealed.Event
import kotlinx.coroutines.flow.first
import app.odds.ui.OddsSelectionListener
import com.google.android.material.tabs.TabLayout
import com.google.firebase.analytics.FirebaseAnalytics
import com.tt.tosport.databinding.FragmentOddsNewBinding
import com.tt.tosport.response.OddsResponse
import com.tt.tosport.ui.matchdetail.odds.child.OddsChildFragment
import com.tt.tosport.ui.matchdetail.odds.child.OddsCompanyFragment
import com.tt.tosport.viewmodel.GlobalBetViewModel
import com.tt.tosport.viewmodel.MatchDetailsViewModel
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.util.ArrayList
import java.util.HashMap

class OddsFragmentNew :
	Fragment(),
	OddsSelectionListener {
	/**
	 * Set in onCreateView, either found in flContainer after recreation or newly created; tab,
	 * refresh and picker calls go through it and do nothing while it is null.
	 */
	var childFragment: OddsChildFragment? = null
	/**
	 * Started in onResume and cancelled in both onPause and onStop.
	 */
	private var updateJob: Job? = null
	/**
	 * These four are read from the arguments in onCreate and stay empty strings when a key is
	 * missing.
	 */
	var matchId: String = ""
	private var nameZd: String = ""
	private var nameKd: String = ""
	private var matchStatus: String = ""
	/**
	 * Assigned in onCreateView; any method that touches it before then throws
	 * UninitializedPropertyAccessException.
	 */
	lateinit var _binding: FragmentOddsNewBinding
	val oddsViewModel: OddsViewModel by viewModels(factoryProducer = OddsViewModelFactoryProvider(this))
	val matchDetailsViewModel: MatchDetailsViewModel by activityViewModels()
	/**
	 * The three lazies share OddsDefaultsSupplier with selectors 0 to 2. Selector 1 is cast to
	 * List<LinearLayout>, 0 to GlobalBetViewModel, and 2 to the tab list, which awaitOddsExit
	 * prunes in place.
	 */
	private val filterLayoutsLazy = lazy(OddsDefaultsSupplier(this, 1))
	private val globalBetViewModelLazy = lazy(OddsDefaultsSupplier(this, 0))
	private val tabItemsLazy = lazy(OddsDefaultsSupplier(this, 2))
	private val tabSelectedListener = OddsTabSelectionListener(this)
	/**
	 * Declared as a property initializer so registration happens while the fragment is being
	 * created, before it is started, as the Activity Result API requires.
	 */
	val companyPickerLauncher =
		registerForActivityResult(StartActivityForResult(), OddsFragmentListener(this))
	companion object{
		/** After the bookmakers to hide changed: the filter icon shows whether any is hidden. */
		@JvmStatic
		fun onCompaniesUpdated(fragment: OddsFragmentNew) = fragment.updateFilterIcon()

		/** After the credit changed: the guess panel shows the new prices. */
		@JvmStatic
		fun onCreditUpdated(fragment: OddsFragmentNew) = fragment.updateOddsDisplay()

		private const val ARG_MATCH_ID = "matchId"
		private const val ARG_NAME_ZD = "nameZd"
		private const val ARG_NAME_KD = "nameKd"
		private const val ARG_MATCH_STATUS = "matchStatus"
		@JvmStatic
		fun newInstance(
			matchId: String,
			nameZd: String,
			nameKd: String,
			matchStatus: String
		): OddsFragmentNew {
			val fragment = OddsFragmentNew()
			// The arguments bundle survives recreation, and onCreate reads it back into the
			// fields.
			fragment.arguments = bundleOf(
				ARG_MATCH_ID to matchId,
				ARG_NAME_ZD to nameZd,
				ARG_NAME_KD to nameKd,
				ARG_MATCH_STATUS to matchStatus
			)
			return fragment
		}
	}

	/**
	 * Each pair is (market type code, tab title): tabs are built from the second and styleTab
	 * matches the first against "1" to "4".
	 */
	@Suppress("UNCHECKED_CAST")
	val tabItems: List<Pair<String, String>>
		get() = tabItemsLazy.value as List<Pair<String, String>>

	/**
	 * Picks the icon by whether any of the match's companies is in the hidden set stored for the
	 * sport. For example, companies 3, 5 and 7 with hidden {5} give svg_jg_xz1. A null or empty
	 * list leaves the icon as it is.
	 */
	fun updateFilterIcon() {
		val currentCompanyList = matchDetailsViewModel.mAllCompany.value
		if (!currentCompanyList.isNullOrEmpty()) {
			val sportType = matchDetailsViewModel.sportType
			val hidden = AppConfig.loadHiddenCompanies(requireContext(), sportType)
			val anyHidden = currentCompanyList.any { hidden.contains(it.companyId) }
			_binding.ivFilterCompany.setImageResource(
				if (anyHidden) com.tt.tosport.R.drawable.svg_jg_xz1 else com.tt.tosport.R.drawable.svg_jg_xz
			)
		}
	}

	fun updateOddsDisplay() {
		// Any status other than 1 hides the guess panel.
		if (matchStatus.toInt() == 1){
			val code = (globalBetViewModelLazy.value as GlobalBetViewModel).oddsResult.value
			// Prediction 0 shows aiIv1, 1 shows aiIv3 and 2 shows aiIv2. Only the else branch,
			// which covers null, hides icons.
			when(code?.aiPredictionTeam){
				0 -> {
					_binding.aiIv1.visibility = View.VISIBLE
				}
				1 -> {
					_binding.aiIv3.visibility = View.VISIBLE
				}
				2 -> {
					_binding.aiIv2.visibility = View.VISIBLE
				}
				else -> {
					_binding.aiIv1.visibility = View.GONE
					_binding.aiIv2.visibility = View.GONE
					_binding.aiIv3.visibility = View.GONE
				}
			}
			val oddsList = code?.odds?.odds
			// The panel is shown only with at least one entry, and the first entry's home, draw
			// and away prices fill it, each "-" when null.
			if (oddsList.isNullOrEmpty()) {
				_binding.conGuess.visibility = View.GONE
			}else{
				_binding.conGuess.visibility = View.VISIBLE
				val firstOdd = oddsList.firstOrNull()
				_binding.tvOdds1.text = firstOdd?.homeWinOdds ?: "-"
				_binding.tvOdds2.text = firstOdd?.drawOdds ?: "-"
				_binding.tvOdds3.text = firstOdd?.awayWinOdds ?: "-"
			}
		}else{
			_binding.conGuess.visibility = View.GONE
		}

	}

	/**
	 * Keyed by the child's key, so reopening the picker for the same key reuses the same Company
	 * objects and their flags.
	 */
	private val companyCache = HashMap<String, List<OddsResponse.Company>>()

	/**
	 * Returns when the child is missing or not attached. After the refresh it closes the child's
	 * odds dialog if that dialog is showing.
	 */
	fun refreshChildFragment() {
		val child = childFragment ?: return
		if (!child.isAdded) return

		child.refresh()

		val dialog = child.oddsDialog
		if (dialog != null && dialog.isShowing) {
			dialog.closeDialog()
		}
	}

	fun styleTab(tab: TabLayout.Tab?) {
		val customView = tab?.customView
		val txtTitle = customView?.findViewById<TextView>(com.tt.tosport.R.id.txtTitle)
		txtTitle?.setTextColor(ContextCompat.getColor(requireActivity(), com.tt.tosport.R.color.colorMain))
		customView?.setBackgroundResource(com.tt.tosport.R.drawable.container_round_odds_title_check)

		// A null tab falls back to position 0. For example, a tab whose pair is ("2", title) logs
		// click_odds_handicap and selects type "2" in the child.
		val selectedValue = tabItems[tab?.position ?: 0].first
		val analyticsEvent = when (selectedValue) {
			"1" -> "click_odds_1x2"
			"2" -> "click_odds_handicap"
			"3" -> "click_odds_over_under"
			"4" -> "click_odds_corners"
			else -> null
		}
		if (analyticsEvent != null) {
			FirebaseAnalytics.getInstance(requireContext()).logEvent(analyticsEvent, null)
		}

		childFragment?.selectType(tabItems[tab?.position ?: 0].first)
	}

	/**
	 * Returns when the child has no cache entry for its key. Otherwise the list holds the match's
	 * companies with inMatch true, followed by the remaining ones from mAllCompany with inMatch
	 * false. For example, match 3, 5 with all 3, 5, 8 gives 3, 5, 8, where 8 is false.
	 */
	fun showCompanyPicker() {
		val displayKey = childFragment?.cache?.get(childFragment?.key) ?: return

		if (displayKey.isNotEmpty()) {
			// The conversion runs only the first time a key is seen; later calls return the stored
			// list.
			var companyList: List<OddsResponse.Company>? = companyCache.getOrPut(childFragment?.key ?: "") {
				displayKey.map { item ->
					OddsResponse.Company(
						companyId = item.companyId,
						logo = item.logo ?: "",
						url = item.url,
						type = item.type,
						order = item.order,
						isShowView = item.isShowView
					)
				}.toMutableList()
            }
			companyCache[childFragment?.key ?: ""] = companyList.orEmpty()
			// Copying into a new ArrayList keeps the addAll below from growing the cached list,
			// though the elements are the same objects.
			companyList = ArrayList(companyCache[childFragment?.key ?: ""] ?: arrayListOf())

			companyList.forEach { it.inMatch = true }

			val allCompanyList = matchDetailsViewModel.mAllCompany.value
			if (allCompanyList != null) {
				val currentCompanyIds = companyList.map { it.companyId }
				// onEach sets the flag on the objects held by mAllCompany itself.
				val itemsToAdd = allCompanyList.filter { !currentCompanyIds.contains(it.companyId) }        .onEach { it.inMatch = false }
				companyList.addAll(itemsToAdd)
			}

			val dialog = OddsCompanyFragment.newInstance(companyList)
			dialog.listener = CompanyListUpdater(companyList, this, displayKey)
			dialog.show(childFragmentManager, "OddsCompanyFragment")
		}
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		arguments?.let {
			matchId = it.getString(ARG_MATCH_ID, "")
			nameZd = it.getString(ARG_NAME_ZD, "")
			nameKd = it.getString(ARG_NAME_KD, "")
			matchStatus = it.getString(ARG_MATCH_STATUS, "")
		}
    }

	@Suppress("UNCHECKED_CAST")
	override fun onCreateView(
		inflater: LayoutInflater, container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		_binding = FragmentOddsNewBinding.inflate(inflater, container, false)

		ProgressDialogFactory.progressDialog(requireContext())
		// After recreation the fragment manager restores the child, so reusing it avoids adding a
		// second one; the transaction adds only a new child and is otherwise empty.
		childFragment = childFragmentManager.findFragmentById(com.tt.tosport.R.id.flContainer) as? OddsChildFragment
		val isNewChild = childFragment == null
		if (isNewChild) childFragment = OddsChildFragment.newInstance(matchId, nameZd, nameKd, matchStatus, AppConfig.oddsType.toString())
		childFragmentManager.beginTransaction().apply {
			childFragment?.let { if (isNewChild) add(com.tt.tosport.R.id.flContainer, it) }
		}.commit()
		_binding.ivFilterCompany.setOnClickListener(OddsClickListener(this, 0))
		_binding.refreshLayout.setOnRefreshListener(OddsFragmentListener(this))
		matchDetailsViewModel.mAllCompany.observe(viewLifecycleOwner, OddsListCallback(this))
		
		// Suspends until the markets answer arrives. The listener is added after the tabs, so the
		// automatic selection of the first added tab does not reach it.
		lifecycleScope.launch {
			awaitOddsExit()
			val tabLayout = _binding.tabLayout
			tabItems.forEach { tabLayout.addTab(tabLayout.newTab().setText(it.second)) }
			tabLayout.addOnTabSelectedListener(tabSelectedListener)
		}
		
		// The same IntRef goes to the observer and to the click listener, so both read and write
		// one selected index.
		val selectedIndex = Ref.IntRef()
		(globalBetViewModelLazy.value as GlobalBetViewModel).oddsResult.observe(viewLifecycleOwner, OddsSelectionObserver(this, selectedIndex))
		
		val mClickListener = OddsClickListener2(0, this, selectedIndex)
		(filterLayoutsLazy.value as List<LinearLayout>).forEach { it.setOnClickListener(mClickListener) }
		// The answer to this request is what awaitOddsExit waits on.
		val param = HashMap<String, String>()
		param["matchId"] = matchId
		oddsViewModel.getOddsExit(param)
		matchDetailsViewModel.getAllCompany(matchId)
		_binding.conGuess.setOnClickListener(OddsClickListener(this,1))
		// 顶部广告
		AdRepository(
			requireContext(),
			matchDetailsViewModel.sportType.ballType
		).showAd(AdRepository.MATCH_DETAIL_ODDS_TOP, _binding.lyTopAdv.conAdv, _binding.lyTopAdv.imgAd, _binding.lyTopAdv.imgClose, null)

		// 底部广告
		AdRepository(
			requireContext(),
			matchDetailsViewModel.sportType.ballType
		).showAd(AdRepository.MATCH_DETAIL_ODDS_BOTTOM, _binding.lyBottomAdv.conAdv, _binding.lyBottomAdv.imgAd, _binding.lyBottomAdv.imgClose, null)
		// Results sent under "point_balance" through the parent fragment manager reach
		// OddsFragmentListener only while this view is alive.
		parentFragmentManager.setFragmentResultListener("point_balance", viewLifecycleOwner, OddsFragmentListener(this))

		return  _binding.root
	}

	override fun onPause() {
		super.onPause()
		updateJob?.cancel()
	}

	override fun onResume() {
		super.onResume()
		// This scope is not tied to the lifecycle, so only the cancels in onPause and onStop stop
		// it.
		updateJob = CoroutineScope(Dispatchers.Main).launch {
			refreshChildFragment()
		}
	}

	override fun onStop() {
		super.onStop()
		updateJob?.cancel()
	}

	/** The match's view model under the name the odds helpers use. */
	val viewModel: MatchDetailsViewModel
		get() = matchDetailsViewModel

	/** The guess panel's view model (the credit and the 1X2 prices of the guess company). */
	val globalBetViewModel: GlobalBetViewModel
		get() = globalBetViewModelLazy.value as GlobalBetViewModel

	val binding: FragmentOddsNewBinding
		get() = _binding

	/**
	 * Waits for the server's answer on which markets the match has odds for and drops the tabs of
	 * the absent ones (an answer without flags, or a failure, keeps every tab).
	 */
	private suspend fun awaitOddsExit() {
		// Loading or other events are skipped until a success or an error arrives.
		val answer = oddsViewModel.oddsExit.first { it is Event.SuccessEvent || it is Event.ErrorEvent }
		// An error, or a success whose result parses to null, returns here and leaves every tab.
		val exit = (answer as? Event.SuccessEvent)
			?.let { Gson().fromJson(it.result, OddsResponse.OddsExit::class.java) } ?: return
		// Only an explicit false removes a tab, so a null flag or a type outside "1" to "4" keeps
		// it. For example, hasAsia false removes the pair whose code is "2".
		val present = mapOf("1" to exit.hasEu, "2" to exit.hasAsia, "3" to exit.hasBs, "4" to exit.hasCr)
		(tabItemsLazy.value as MutableList<*>).removeAll { (it as Pair<*, *>).first.let { type -> present[type] == false } }
		// The market shown first is the first one the match has.
		tabItems.firstOrNull()?.let { tab -> childFragment?.takeIf { it.view != null }?.selectType(tab.first) }
	}
}
