/*
 * Hosts a basketball league page: a collapsing toolbar with the league name, a season picker, a
 * collect button, and a tabbed ViewPager whose pages share the SelvaNorViewModel. handleIntent
 * stores the league name and id from the launch intent and asks the view model for the current
 * season; coroutines launched in onCreate react to the results. Pages register reload callbacks in
 * pageRefreshListeners, and refreshPage fetches the season again when the screen returns after a
 * long pause. onDestroy unregisters the pager and tab callbacks, dismisses the progress dialog and
 * drops the page callbacks.
 */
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
import app.network.ProgressDialogFactory
import app.basketball.knockout.*
import app.knockout.LeagueFragmentAdapter
import app.points.SelvaNorView
import java.util.LinkedList

class BBSelvaNorActivity : BaseActivity(), SelvaNorView {

    companion object {
        /**
         * Opens the page for one league; flag 1 adds clear-top flags to the intent, and
         * handleIntent turns a missing name or id extra into an empty string.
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
     * Wall-clock time of the last onPause; it stays 0 until the first pause, so a refreshPage call
     * before any pause always fetches again.
     */
    private var lastPauseTime = 0L
    @JvmField var targetClass: Class<*>? = null

    override fun getSportType(): SportType = SportType.BASKETBALL

    @JvmField var result: LeagueInfoResponse.Result? = null
    var selectedSeason: LeagueInfoResponse.SeasonListVo? = null
    @JvmField val listItems = LinkedList<Pair<Class<*>, List<String>>>()
    private val autoRefresh = true
    @JvmField val firstLoad = true
    @JvmField val offsetListeners = ArrayList<AppBarOffsetObserver>()


    var leagueName = ""
    var leagueId = ""
    var seasonList = arrayListOf<LeagueInfoResponse.SeasonListVo>()
    /**
     * Reload callbacks added by pages such as LeaguePointsFragment; they are cleared in onDestroy
     * so the activity keeps no fragment lambdas afterwards.
     */
    val pageRefreshListeners = arrayListOf<() -> Unit>()
    lateinit var progressDialog: Dialog

    val binding by lazy { ActivitySelvaNorBinding.inflate(layoutInflater) }
    val viewModel: SelvaNorViewModel by viewModels(factoryProducer = SelvaNorFactoryLambda(this))

    @Suppress("UNCHECKED_CAST")
    val pagerAdapter = lazy(SelvaNorLazyProvider(this, 1)) as Lazy<LeagueFragmentAdapter>

    private val viewPagerPageChangeCallback = LeaguePageChangeListener(this)

    val tabSelectedListener = SelvaNorTabListener(this)

    override fun onNetworkStateChanged(connected: Boolean) {
        if (!connected) {
            requireNetworkNotAvailable()
        } else {
            notsNetworkAvailable()
        }
    }

    private fun requireNetworkNotAvailable() {
        // A ViewStub has a parent only until it is inflated, so the first loss of network inflates
        // it and later losses only make it visible again.
        if (binding.vStubNoInternet.parent != null) {
            binding.vStubNoInternet.inflate()
        } else {
            binding.vStubNoInternet.visibility = View.VISIBLE
        }
    }

    private fun notsNetworkAvailable() {
        binding.vStubNoInternet.visibility = View.GONE
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        StatusBarInsetHelper.assistActivity(this)
        progressDialog = ProgressDialogFactory.progressDialog(this)
        progressDialog.show()
        handleIntent(intent)
        // 80 dp converted to pixels; at density 2.5 this gives 200 px.
        binding.collToolBar.minimumHeight = (80f * resources.displayMetrics.density).toInt()

        binding.imgBack.setOnClickListener {
            finish()
        }

        binding.appBar.addOnOffsetChangedListener(ToolbarOffsetListener(this, 0))

        binding.txtToolBarTitle.setOnClickListener {
            showSeasonPicker()
        }

        binding.tvLeftSeason.setOnClickListener {
            showSeasonPicker()
        }

        binding.imgCollect.setOnClickListener(LeagueCollectClickListener(this, 3))

        // These four coroutines run in the activity's lifecycleScope and are cancelled when the
        // activity is destroyed.
        lifecycleScope.launch { observeCurrentSeason(this@BBSelvaNorActivity) }
        lifecycleScope.launch { LeagueInfoCollectJob(this@BBSelvaNorActivity)() }
        lifecycleScope.launch { TravellerCollectBlock(this@BBSelvaNorActivity)() }
        lifecycleScope.launch { TravellerCancelCollectBlock(this@BBSelvaNorActivity)() }

        binding.viewPager.registerOnPageChangeCallback(viewPagerPageChangeCallback)
    }

    override fun onDestroy() {
        binding.viewPager.unregisterOnPageChangeCallback(viewPagerPageChangeCallback)
        binding.tabLayout.removeOnTabSelectedListener(tabSelectedListener)
        // progressDialog is lateinit and set only in onCreate, so this check keeps dismiss from
        // running on a dialog that was never created.
        if (::progressDialog.isInitialized) progressDialog.dismiss()
        pageRefreshListeners.clear()
        super.onDestroy()
    }


    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        if (intent != null) {
            // Showing a dialog on a finishing or destroyed activity fails, so in that case the
            // reload runs without the dialog.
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
        // Fetches again only if more than 300000 ms have passed since the last pause: paused at T,
        // a refresh at T + 300001 ms reloads and one at T + 300000 ms does not.
        if ((System.currentTimeMillis() - lastPauseTime) > 5 * 60 * 1000) {// 5分钟
            val params = HashMap<String, String>()
            params["competitionId"] = leagueId
            viewModel.getCurrentSeason(params)
        }
    }



    private fun handleIntent(intent: Intent) {
        leagueName = intent.getStringExtra("leagueName").orEmpty()
        leagueId = intent.getStringExtra("leagueId").orEmpty()
        binding.tvLeagueName.text = leagueName
        binding.tvTopLeagueName.text = leagueName
        val params = HashMap<String, String>()
        params["competitionId"] = leagueId
        viewModel.getCurrentSeason(params)
    }


    fun selectTab(tab: TabLayout.Tab?) {
        // Selecting the tab already shown does nothing; a null tab jumps to page 0, and the page
        // change is not animated.
        if (tab != null && binding.viewPager.currentItem == tab.position) return
        binding.viewPager.setCurrentItem(tab?.position ?: 0, false)
    }

    fun showSeasonPicker() {
        // With no seasons the picker is not shown; if selectedSeason is null or not in the list,
        // indexOf passes -1 as the current choice.
        if (seasonList.isNotEmpty()) {
            val items = seasonList.map { it.label }
            ChooseDialog.newInstance(this, items, binding.txtToolBarTitle.text.toString(), seasonList.indexOf(selectedSeason), SeasonSelectedLambda(this)).show()
        }
    }
}
