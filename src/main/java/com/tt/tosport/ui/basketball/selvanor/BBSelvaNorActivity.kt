package com.tt.tosport.ui.basketball.selvanor

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.tt.tosport.R
import com.tt.tosport.databinding.ActivitySelvaNorBinding
import com.tt.tosport.model.SportType
import com.tt.tosport.response.LeagueInfoResponse
import com.tt.tosport.ui.BaseActivity
import com.tt.tosport.viewmodel.SelvaNorViewModel
import kotlinx.coroutines.launch
import app.matchdetail2.ChooseDialog
import app.matchdetail2.StatusBarInsetHelper
import app.network.DefaultsHolder
import app.points.SelvaNorView
import java.util.LinkedList

/**
 * Basketball league detail screen. Tabs are built once from the league info, and a season picked
 * here is passed to the pages through pageRefreshListeners.
 */
class BBSelvaNorActivity : BaseActivity(), SelvaNorView {

    companion object {
        /**
         * With flag 1 the intent carries FLAG_ACTIVITY_CLEAR_TOP. Any other value starts the
         * activity with default flags.
         */
        fun launch(context: Context, leagueName: String?, leagueId: String?, flag: Int = 0) {
            val intent = Intent(context, BBSelvaNorActivity::class.java)
            if (flag == 1) {
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            }
            intent.putExtra("leagueName", leagueName)
            intent.putExtra("leagueId", leagueId)
            context.startActivity(intent)
        }
    }

    /**
     * Set in onPause and read by refreshPage. It stays 0 until the first pause, so any refresh
     * before that passes the five-minute check.
     */
    private var lastPauseTime = 0L
    private var targetClass: Class<*>? = null

    override val sportType: SportType = SportType.BASKETBALL

    private var result: LeagueInfoResponse.Result? = null
    var selectedSeason: LeagueInfoResponse.SeasonListVo? = null
    val listItems = LinkedList<Any>()
    private val autoRefresh = true


    private var leagueName = ""
    private var leagueId = ""
    private var seasonList = arrayListOf<LeagueInfoResponse.SeasonListVo>()
    val pageRefreshListeners = arrayListOf<() -> Unit>()
    lateinit var progressDialog: Dialog

    private val binding by lazy { ActivitySelvaNorBinding.inflate(layoutInflater) }
    private val viewModel by viewModels<SelvaNorViewModel>()

    private val selvaNorTabAdapter by lazy {
        SelvaNorTabAdapter(this)
    }

    /**
     * The page callback and the tab listener keep pager and tabs in step. selectTab returns early
     * when the pager is already on that page, so the two do not call each other forever.
     */
    private val viewPagerPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            binding.tabLayout.selectTab(binding.tabLayout.getTabAt(position))
        }
    }

    private val tabSelectedListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab?) {
            selectTab(tab)
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) = Unit

        override fun onTabReselected(tab: TabLayout.Tab?) = Unit
    }

    override fun onNetworkStateChanged(connected: Boolean) {
        if (!connected) {
            requireNetworkNotAvailable()
        } else {
            notsNetworkAvailable()
        }
    }

    private fun requireNetworkNotAvailable() {
        // After a ViewStub inflates it has no parent, so this inflates only on the first
        // disconnect.
        if (binding.vStubNoInternet.parent != null) {
            binding.vStubNoInternet.inflate()

        }
    }

    private fun notsNetworkAvailable() {
        // Once inflated, setting GONE on the stub also hides the view it inflated.
        binding.vStubNoInternet.visibility = View.GONE
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        StatusBarInsetHelper.assistActivity(this)
        // Shown before the first request. The first leagueInfo emission dismisses it, whether it
        // succeeds or fails.
        progressDialog = DefaultsHolder.progressDialog(this)
        progressDialog.show()
        handleIntent(intent)
        // 80dp in pixels. For example, density 3.0 gives 240 px.
        binding.collToolBar.minimumHeight = (80f * resources.displayMetrics.density).toInt()

        binding.imgBack.setOnClickListener {
            finish()
        }

        binding.appBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, i ->
            val total = binding.appBar.totalScrollRange
            // 恒等式: (|i| * 100 / total) > 50  <=>  |i| * 2 > total
            val absOffset = if (i < 0) -i else i
            // Example: total 300 and offset -160 give 320 > 300, so the titles show. At -150, 300
            // is not > 300, so they stay hidden.
            if ((absOffset shl 1) > total) {
                binding.txtToolBarTitle.visibility = View.VISIBLE
                if (seasonList.size >= 2) {
                    // With no selected season this returns early, leaving txtToolBarTitlw and the
                    // bottom line as they were.
                    val seasonText = selectedSeason?.label ?: return@OnOffsetChangedListener
                    binding.txtToolBarTitlw.visibility = View.VISIBLE
                    binding.txtToolBarTitlw.text = seasonText
                } else {
                    binding.txtToolBarTitlw.visibility = View.GONE
                }
                binding.viewBottomLine.visibility = View.VISIBLE
            } else {
                binding.txtToolBarTitle.visibility = View.GONE
                binding.txtToolBarTitlw.visibility = View.GONE
                binding.viewBottomLine.visibility = View.GONE
            }

        })

        binding.txtToolBarTitle.setOnClickListener {
            showSeasonPicker()
        }

        binding.tvLeftSeason.setOnClickListener {
            showSeasonPicker()
        }

        binding.imgCollect.setOnClickListener {
            // Collecting needs a signed-in user.
            if (getUserInfo() == null) {
                gotoLoginAndFinish()
            } else {
                if (viewModel.isBbLeagueCollected) {
                    viewModel.cancelCollect()
                } else {
                    viewModel.collectBbLeague()
                }
            }
        }

        // Each collector is cancelled below RESUMED and started again on every resume.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.leagueInfo.collect {
                    progressDialog.dismiss()
                    it.onSuccess {
                        result = it.result
                        // Tabs are built only while the list is empty, so later emissions update
                        // result but do not re-attach the mediator or reset the page.
                        if (viewModel.selvaNorTab.isEmpty()) {
                            viewModel.selvaNorTab = this@BBSelvaNorActivity.getSelvaNorTab(it.result?.leagueType, it.result?.leagueFormat)
                            if (viewModel.selvaNorTab.isNotEmpty()) {
                                selvaNorTabAdapter.setDataSource(viewModel.selvaNorTab)
                                binding.viewPager.adapter = selvaNorTabAdapter
                                TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
                                    tab.text = viewModel.selvaNorTab[position].text
                                }.attach()
                                binding.tabLayout.addOnTabSelectedListener(tabSelectedListener)
                                // Opens the page named by selvaNorTabName. A missing name
                                // gives -1, which becomes the first tab.
                                val idx = viewModel.selvaNorTab.indexOfFirst { tab -> tab.name == viewModel.selvaNorTabName }
                                binding.viewPager.setCurrentItem(idx.coerceAtLeast(0), false)
                            }
                        }
                        binding.vStubNoData.isVisible = viewModel.selvaNorTab.isEmpty()
                    }.onFailure {
                        Toast.makeText(this@BBSelvaNorActivity, it.message, Toast.LENGTH_SHORT).show()
                    }
                }

            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.leagueSeason.collect {
                    it.onSuccess {
                        val pageState = parseBbLeagueState(it.result.state)
                        seasonList = pageState.seasonList
                        val defaultSelectedSeason = pageState.currentSeason
                        // A season id or label already in the view model wins over the response's
                        // current season, so a user's pick survives a reload.
                        viewModel.leagueSeasonId = if (viewModel.leagueSeasonId.isNullOrEmpty()){
                            defaultSelectedSeason?.value
                        }else{
                            viewModel.leagueSeasonId
                        }
                        viewModel.leagueSeasonLabel = if (viewModel.leagueSeasonLabel.isNullOrEmpty()){
                            defaultSelectedSeason?.label
                        }else{
                            viewModel.leagueSeasonLabel
                        }

                        // The season picker and label appear only when there are at least two
                        // seasons.
                        if (pageState.seasonList.size >= 2) {
                            selectedSeason = defaultSelectedSeason
                            binding.tvLeftSeason.text = viewModel.leagueSeasonLabel
                            binding.tvLeftSeason.isVisible = true
                            binding.txtToolBarTitle.text = viewModel.leagueSeasonLabel
                            binding.layoutToolBarTitle.isVisible = true
                        } else {
                            binding.layoutToolBarTitle.isVisible = false
                            binding.tvLeftSeason.isVisible = false
                        }
                    }.onFailure {
                        Toast.makeText(this@BBSelvaNorActivity, it.message, Toast.LENGTH_SHORT).show()
                    }
                }

            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED){
                viewModel.bbLeagueCollectState.collect{
                    it.onSuccess {
                        // Only the message "collect" sets the focused icon. Any other message is
                        // treated as uncollected and shows the cancel toast.
                        val state = requireBbLeagueState(processResponseResult(it), null)
                        if (state.message == "collect") {
                            binding.imgCollect.setImageResource(R.drawable.ic_focus)
                        } else {
                            binding.imgCollect.setImageResource(R.drawable.ic_unfocus)
                            val unCollectMsg = getCancelCollectText()
                            Toast.makeText(this@BBSelvaNorActivity, unCollectMsg, Toast.LENGTH_SHORT)
                                    .show()
                        }
                    }.onFailure {
                        Toast.makeText(this@BBSelvaNorActivity, it.message, Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED){
                viewModel.bbLeagueCancelCollectState.collect{
                    it.onSuccess { bean ->
                        requireBbLeagueState(processResponseResult(bean),null)
                        binding.imgCollect.setImageResource(R.drawable.ic_unfocus)
                        val unCollectMsg = getCancelCollectText()
                        Toast.makeText(this@BBSelvaNorActivity, unCollectMsg, Toast.LENGTH_SHORT).show()
                    }.onFailure {
                        Toast.makeText(this@BBSelvaNorActivity, it.message, Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }

        binding.viewPager.registerOnPageChangeCallback(viewPagerPageChangeCallback)
    }

    override fun onDestroy() {
        binding.viewPager.unregisterOnPageChangeCallback(viewPagerPageChangeCallback)
        binding.tabLayout.removeOnTabSelectedListener(tabSelectedListener)
        // progressDialog is lateinit. The check avoids UninitializedPropertyAccessException if the
        // activity is destroyed before it is assigned.
        if (::progressDialog.isInitialized) progressDialog.dismiss()
        // Drops the lambdas that pages registered, which capture those pages.
        pageRefreshListeners.clear()
        super.onDestroy()
    }


    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if (intent != null) {
            // A dialog cannot be shown for a finishing or destroyed activity.
            if (!isFinishing && !isDestroyed) {
                progressDialog.show()
            }
            handleIntent(intent)
        }
    }


    override fun onPause() {
        super.onPause()
        lastPauseTime = System.currentTimeMillis()
    }

    override fun refreshPage() {
        // 5 * 60 * 1000 = 300,000 ms. The season reloads only when more time than that has passed
        // since the last pause.
        if ((System.currentTimeMillis() - lastPauseTime) > 5 * 60 * 1000) {// 5分钟
            val params = HashMap<String, String>()
            params["competitionId"] = leagueId
            viewModel.getCurrentSeason(params)
        }
    }



    private fun handleIntent(intent: Intent) {
        // Missing extras become empty strings, so competitionId is always present in the request.
        leagueName = intent.getStringExtra("leagueName").orEmpty()
        leagueId = intent.getStringExtra("leagueId").orEmpty()
        binding.tvLeagueName.text = leagueName
        binding.tvTopLeagueName.text = leagueName
        val params = HashMap<String, String>()
        params["competitionId"] = leagueId
        viewModel.getCurrentSeason(params)
    }


    private fun selectTab(tab: TabLayout.Tab?) {
        // A null tab moves the pager to page 0.
        if (tab != null && binding.viewPager.currentItem == tab.position) return
        binding.viewPager.setCurrentItem(tab?.position ?: 0, false)
    }

    private fun showSeasonPicker() {
        // With no seasons, the picker does not open.
        if (seasonList.isNotEmpty()) {
            val items = seasonList.map { it.label }
            ChooseDialog.newInstance(this, items, binding.txtToolBarTitle.text.toString()) { index, label ->
                binding.txtToolBarTitle.text = label
                binding.txtToolBarTitlw.text = label
                binding.tvLeftSeason.text = label
                selectedSeason = seasonList[index]
                viewModel.leagueSeasonLabel = seasonList[index].label
                viewModel.leagueSeasonId = seasonList[index].value
                // Runs after the view model holds the new season id and label.
                pageRefreshListeners.forEach { it() }
            }.show()
        }
    }
}
