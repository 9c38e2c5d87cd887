/*
 * Football league page. It reads the league name and id from the launching intent, shows them, and
 * asks the view model for the current season while a progress dialog is up. The current-season and
 * league-info flows are collected in lifecycleScope by collector objects that get this activity,
 * next to two more traveller collections. Page changes reach a listener built on this activity,
 * and a season picker dialog is offered from two labels. New intents reload the page, and
 * refreshPage requests the season again after a pause longer than five minutes.
 */
package com.tt.tosport.ui.selvanor

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import app.matchdetail2.ChooseDialog
import app.selvanor.CurrentSeasonCollector
import app.selvanor.LeagueInfoCollector
import app.selvanor.LeagueTabPageListener
import app.selvanor.SeasonSelectedHandler
import app.selvanor.SelvaNorClickListener
import app.selvanor.SelvaNorLazyProvider
import app.selvanor.TabSelectionListener
import app.selvanor.ViewModelFactoryInitializer
import app.selvanor.travellerCancelCollect
import app.selvanor.travellerCollect
import app.basketball.knockout.SwipeRefreshToggler
import com.tt.tosport.ui.selvanor.adapter.SelvaNorPagerAdapter
import app.matchdetail2.StatusBarInsetHelper
import app.network.AppConfig
import com.tt.tosport.util.ProgressDialog
import app.points.SelvaNorView
import com.google.android.material.tabs.TabLayout
import com.tt.tosport.databinding.ActivitySelvaNorBinding
import com.tt.tosport.model.SportType
import com.tt.tosport.response.LeagueInfoResponse
import com.tt.tosport.ui.BaseActivity
import com.tt.tosport.ui.basketball.selvanor.BBSelvaNorActivity
import com.tt.tosport.viewmodel.SelvaNorViewModel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import java.util.HashMap
import java.util.LinkedList

class SelvaNorActivity : BaseActivity(), SelvaNorView {
    override fun getSportType(): SportType = SportType.FOOTBALL
    lateinit var progressDialog: Dialog
    @JvmField var targetClass: Class<*>? = null
    var leagueName: String = ""
    var leagueId: String = ""

    var seasons: ArrayList<LeagueInfoResponse.SeasonListVo> = arrayListOf()
    var currentSeason: LeagueInfoResponse.SeasonListVo? = null
    @JvmField var result: LeagueInfoResponse.Result? = null
    /**
     * Wall-clock time of the last onPause, read by refreshPage. It is zero before the first pause,
     * so a refresh before then always passes the five-minute check.
     */
    private var lastPauseTime = 0L

    /**
     * A ViewStub can be inflated only once, after which it has no parent. Later losses of
     * connection therefore just set visibility, which the stub passes on to the inflated view.
     */
    override fun onNetworkStateChanged(isConnected: Boolean) {
        if (isConnected){
            binding.vStubNoInternet.visibility = View.GONE
        }else{
            if (binding.vStubNoInternet.parent!=null){
                binding.vStubNoInternet.inflate()
            } else {
                binding.vStubNoInternet.visibility = View.VISIBLE
            }
        }
    }

    val viewModel: SelvaNorViewModel by viewModels(factoryProducer = ViewModelFactoryInitializer(this))

    val binding: ActivitySelvaNorBinding by lazy { ActivitySelvaNorBinding.inflate(layoutInflater) }
    @JvmField val seasonQueue = LinkedList<Pair<Class<*>, List<String?>>>()

    /** The pager's adapter over [seasonQueue], made once. */
    val dravaRenAdapter = lazy(SelvaNorLazyProvider(this, 1)) as Lazy<SelvaNorPagerAdapter>
    val firstLoad = true
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        StatusBarInsetHelper.assistActivity(this)
        progressDialog = ProgressDialog.progressDialog(this)
        progressDialog.show()
        handleIntent(intent)

        binding.imgBack.setOnClickListener {
            finish()
        }
        // 80 dp in pixels, e.g. 80 × density 3.0 = 240 px. It becomes the collapsing toolbar's
        // minimum height, so collapsing stops there.
        val maxHeight = (80 * resources.displayMetrics.density).toInt()
        binding.collToolBar.minimumHeight = maxHeight
        // The compact title shows at any nonzero offset and hides only when the app bar is fully
        // expanded at offset 0.
        binding.appBar.addOnOffsetChangedListener { appBarLayout, verticalOffset ->
            binding.txtToolBarTitle.visibility = if (verticalOffset != 0) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
        // The compact title and the season label open the same picker.
        binding.txtToolBarTitle.setOnClickListener {

            showSeasonPicker()
        }
        binding.tvLeftSeason.setOnClickListener {
            showSeasonPicker()
        }
        binding.imgCollect.setOnClickListener(SelvaNorClickListener(this, 3))




        // Each flow runs in its own coroutine because collect suspends until the flow ends.
        // lifecycleScope cancels all of them when the activity is destroyed.
        lifecycleScope.launch { viewModel.currentSeason.collect(CurrentSeasonCollector(this@SelvaNorActivity)) }

        lifecycleScope.launch { viewModel.leagueInfo.collect(LeagueInfoCollector(this@SelvaNorActivity)) }
        lifecycleScope.launch{ travellerCollect() }
        lifecycleScope.launch{ travellerCancelCollect() }
        binding.viewPager.registerOnPageChangeCallback(pageChangeListener)

    }

    /**
     * The isInitialized check guards against a lifecycle that ends before onCreate assigned the
     * dialog, where reading the lateinit would throw.
     */
    override fun onDestroy() {
        binding.viewPager.unregisterOnPageChangeCallback(pageChangeListener)
        binding.tabLayout.removeOnTabSelectedListener(tabSelectedListener)
        if (::progressDialog.isInitialized) {
            progressDialog.dismiss()
        }
        tabFragments.clear()
        super.onDestroy()
    }

    /**
     * Missing extras become empty strings, so the request is still sent, with an empty
     * competitionId.
     */
    private fun handleIntent(intent: Intent) {
        leagueName = intent.getStringExtra("leagueName") ?: ""
        leagueId = intent.getStringExtra("leagueId") ?: ""

        binding.tvLeagueName.text = leagueName
        binding.tvTopLeagueName.text = leagueName

        val params = HashMap<String, String>()
        params["competitionId"] = leagueId

        viewModel.getCurrentSeason(params)
    }

    val tabFragments = arrayListOf<SwipeRefreshToggler>()

    /**
     * Skips setCurrentItem when the pager already shows the tab's page, so tab and page callbacks
     * do not feed each other. A null tab moves to page 0, and neither case animates.
     */
    fun onTabSelected(tab: TabLayout.Tab?) {
        if (tab != null && binding.viewPager.currentItem == tab.position) {
            return
        }
        binding.viewPager.setCurrentItem(tab?.position ?: 0, false)
    }

    private val pageChangeListener = LeagueTabPageListener(this)
    private val pageChangeListenerInline =
        object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                binding.tabLayout.selectTab(binding.tabLayout.getTabAt(position))
            }
        }
    val tabSelectedListener = TabSelectionListener(this)
    private val tabSelectedListenerInline =
        object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                this@SelvaNorActivity.onTabSelected(tab)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                // Do nothing
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
                this@SelvaNorActivity.onTabSelected(tab)
            }
        }

    /**
     * Does nothing until seasons is filled. indexOf gives -1 when currentSeason is null or not in
     * the list, and that -1 is passed as the selected index.
     */
    fun showSeasonPicker(){
        if (seasons.isNotEmpty()){
            ChooseDialog.newInstance(this@SelvaNorActivity, seasons.map { it.label }, binding.txtToolBarTitle.text.toString(), seasons.indexOf(currentSeason), SeasonSelectedHandler(this)).show()
        }
    }


    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // The dialog is shown only while the activity is neither finishing nor destroyed.
        // handleIntent then runs in either case with the new extras.
        intent?.let {
            if (!isFinishing && !isDestroyed) {
                progressDialog.show()
            }
            handleIntent(it)
        }
    }

    companion object{
        /**
         * The when has no else, so its two branches cover every SportType value. Basketball opens
         * a separate activity class.
         */
        fun launch(context: Context, leagueName: String?, leagueId: String?, flags: Int = 0, sportType: SportType = AppConfig.currentSportType) {

            val activityClass = when (sportType) {
                SportType.BASKETBALL -> BBSelvaNorActivity::class.java
                SportType.FOOTBALL -> SelvaNorActivity::class.java
            }
            Intent(context, activityClass).apply {
                // With flags == 1, an existing instance is brought to the top and the activities
                // above it are cleared. Because of SINGLE_TOP, that instance gets onNewIntent
                // instead of being recreated.
                if (flags == 1) {
                    setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                }
                putExtra("leagueName", leagueName)
                putExtra("leagueId", leagueId)
            }.also {
                context.startActivity(it)
            }
        }
    }



    override fun onPause() {
        super.onPause()
        lastPauseTime = System.currentTimeMillis()
    }

    // Reload the current season when the page was paused for more than five minutes
    override fun refreshPage()
    {
        val currentTime = System.currentTimeMillis()
        val timeSinceLastPause = currentTime - lastPauseTime
        // The limit is 5 × 60 × 1000 = 300000 ms. Pausing at t and refreshing at t + 301000
        // reloads the season, while t + 299000 does not.
        if (timeSinceLastPause > 5 * 60 * 1000L) {
            val params = HashMap<String, String>()
            params["competitionId"] = leagueId
            viewModel.getCurrentSeason(params)
        }
    }
}
