/*
 * Basketball team detail screen. onCreate reads the team, league and season ids from the intent
 * and shows a progress dialog. It then wires the back and collect clicks, the app bar offset
 * listener and the points observer, and launches four collectors. Last, it asks the view model for
 * the team header by team and competition. requestTeamDetail makes the fuller request that also
 * carries the season. Tab selection styles the chosen tab's title and moves the ViewPager to it. A
 * lost connection shows a stubbed no-internet view.
 */
package com.tt.tosport.ui.basketball.teamdetail

import android.app.Dialog
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.lifecycleScope
import app.basketball.knockout.ToolbarOffsetListener
import app.basketball.knockout.AppBarOffsetObserver
import app.callbacks.InsetsListener
import app.basketball.match.FunctionObserverAdapter
import app.welberen.LazyUtils
import app.network.ProgressDialogFactory
import app.network.OddsViewHelper
import app.points.SelvaNorView
import app.teamdetail2.TeamDetailClickListener
import app.teamdetail2.collectTeamDetail
import app.teamdetail2.runTeamDetailLoad
import app.teamdetail2.TeamDetailViewModelFactoryProvider
import app.teamdetail2.TeamPointsUpdater
import app.teamdetail2.runTravellerCancelCollect
import app.teamdetail2.runTravellerCollect
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.google.android.material.tabs.TabLayout
import com.tt.tosport.R
import com.tt.tosport.databinding.ActivityTeamDetailBinding
import com.tt.tosport.model.SportType
import com.tt.tosport.response.TeamDetailByIdResponse
import com.tt.tosport.ui.BaseActivity
import com.tt.tosport.viewmodel.TeamDetailViewModel
import androidx.core.content.ContextCompat
import kotlinx.coroutines.launch
import java.util.LinkedList

class BBTeamDetailActivity : BaseActivity(), SelvaNorView {

    companion object {
        @JvmField
        val DEFAULT_VALUE = 0

        @JvmStatic
        fun requestTeamDetail(activity: BBTeamDetailActivity) {
            activity.viewModel.getTeamDetail(hashMapOf<String, String>().apply {
                put("matchSeason", activity.season)
                put("teamId", activity.teamId)
                put("competitionId", activity.leagueId)
            })
        }

        /**
         * The header has arrived (or failed): the tabs follow, as on the football page (the tabs
         * collector closes the loading dialog).
         */
        @JvmStatic
        fun hideLoading(activity: BBTeamDetailActivity) = requestTeamDetail(activity)
    }

    /**
     * Assigned and shown in onCreate before any request; reading it before then throws.
     */
    lateinit var progressDialog: Dialog
    var teamDetail: TeamDetailByIdResponse.Result? = null
    /** The team header as loaded: the summary tab's argument. */
    var teamDetailJson: String? = null
    /**
     * Reads teamDetailJson each time, so it is null until a header has been stored.
     */
    val summaryId: String? get() = teamDetailJson
    private var title: String? = null
    /**
     * Each entry pairs a page's fragment class with a list of strings; pageFragments returns this
     * same list object, not a copy.
     */
    val tabs = LinkedList<Pair<Class<*>, List<String>>>()
    val pageFragments get() = tabs
    private val uniqueItems = LinkedHashSet<Any>()
    private val enabled = true
    var season = ""
    /**
     * A getter, so it always gives the current season, including after season is reassigned.
     */
    val seasonId get() = season
    var leagueId = ""
    var teamId = ""
    val fragments = ArrayList<Fragment>()
    /** The points tab's refresh indicator setters. */
    val swipeRefreshTogglers = ArrayList<(Boolean) -> Unit>()
    /** The header fades with the app bar once loaded; the tabs' pull-to-refresh follows its offset (ToolbarOffsetListener kind 2). */
    @JvmField val firstLoad = true
    @JvmField val offsetListeners = ArrayList<AppBarOffsetObserver>()
    /**
     * Inflated once, on first access; onCreate passes its root to setContentView.
     */
    val binding: ActivityTeamDetailBinding by LazyUtils.lazyUnsafe {
        ActivityTeamDetailBinding.inflate(layoutInflater)
    }
    private val sport = SportType.BASKETBALL

    override fun getSportType(): SportType = sport


    /**
     * A ViewStub can be inflated only once and leaves its parent when it does. A non-null parent
     * therefore means it has not been inflated yet. After inflation, the stub's visibility calls
     * act on the inflated view.
     */
    override fun onNetworkStateChanged(available: Boolean) {
        if (!available) {
            if (binding.vStubNoInternet.parent != null) {
                binding.vStubNoInternet.inflate()
            } else {
                binding.vStubNoInternet.visibility = View.VISIBLE
            }
        } else {
            binding.vStubNoInternet.visibility = View.GONE
        }
    }

    /**
     * Scoped to this activity's viewModelStore and built by TeamDetailViewModelFactoryProvider. It
     * is created on first access and lasts across configuration changes.
     */
    val viewModel by ViewModelLazy(
        TeamDetailViewModel::class,
        { viewModelStore },
        TeamDetailViewModelFactoryProvider(this),
        { defaultViewModelCreationExtras }
    )

    fun viewModel() = viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        progressDialog = ProgressDialogFactory.progressDialog(this).apply { show() }
        // The sport's default team icon goes into imgTeam before any team data is requested.
        Glide.with(this).load(OddsViewHelper.defaultTeamIcon(sport)).into(binding.imgTeam)

        // The extras are read before any request below, since each request map is built from these
        // fields.
        intent.let {
            teamId = it.getStringExtra("teamId") ?: ""
            leagueId = it.getStringExtra("leagueId") ?: ""
            season = it.getStringExtra("season") ?: ""
        }

        ViewCompat.setOnApplyWindowInsetsListener(binding.root, InsetsListener(6))
        binding.imgBack.setOnClickListener(TeamDetailClickListener(this, 0))

        // Converts 80dp to pixels, truncated: at density 2.75 that is 220 px.
        binding.collToolBar.minimumHeight = (80.0f * resources.displayMetrics.density).toInt()

        binding.appBar.addOnOffsetChangedListener(ToolbarOffsetListener(this, 2))

        binding.imgCollect.setOnClickListener(TeamDetailClickListener(this, 1))

        viewModel.bottomPointResult.observe(this, FunctionObserverAdapter(3, TeamPointsUpdater(this)))
        // lifecycleScope runs on the main immediate dispatcher, so each launch runs at once up to
        // its first suspension, before the request below is made. All four are cancelled when the
        // activity is destroyed.
        lifecycleScope.launch { collectTeamDetail() }
        lifecycleScope.launch { runTeamDetailLoad(this@BBTeamDetailActivity) }
        lifecycleScope.launch { runTravellerCollect(this@BBTeamDetailActivity) }
        lifecycleScope.launch { runTravellerCancelCollect(this@BBTeamDetailActivity) }

        // The header request carries only the team and competition; the season is sent only by
        // requestTeamDetail.
        viewModel.getTeamDetailById(hashMapOf<String, String>().apply {
            put("teamId", teamId)
            put("competitionId", leagueId)
        })
    }

    override fun onDestroy() {
        // Dismissing before super.onDestroy keeps a dialog that is still showing from outliving
        // the activity's window.
        progressDialog?.dismiss()
        super.onDestroy()
        // Drops the activity's references to its page fragments.
        fragments.clear()
    }

    /** The tab strip built by the tabs collector: the picked tab is styled and shown, the others dimmed. */
    val tabSelectedListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab?) = styleTab(tab)

        override fun onTabUnselected(tab: TabLayout.Tab?) {
            // Only the colour is reset; the size and bold typeface set by styleTab stay as they
            // are.
            tab?.customView?.findViewById<TextView>(R.id.txtTitle)?.setTextColor(ContextCompat.getColor(this@BBTeamDetailActivity, R.color.white_70))
        }

        override fun onTabReselected(tab: TabLayout.Tab?) = Unit
    }

    /**
     * Same as styleTab, for callers outside the listener.
     */
    fun selectTab(tab: TabLayout.Tab?) = styleTab(tab)

    // Highlights the tab's title and moves the pager to that tab if it is not already shown.
    fun styleTab(tab: TabLayout.Tab?) {
        val tabView: View? = tab?.customView
        val tvTitle = tabView?.findViewById<TextView>(R.id.txtTitle)
        tvTitle?.setTextColor(ContextCompat.getColor(this, R.color.colorMain))
        tvTitle?.textSize = 14f
        tvTitle?.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD)
        // This skips setCurrentItem when the pager already shows the tab. A null tab goes to page
        // 0, and the false argument switches pages without animation.
        if (tab != null && binding.viewPager.currentItem == tab.position) {
            return
        }
        binding.viewPager.setCurrentItem(tab?.position ?: 0, false)
    }
}
