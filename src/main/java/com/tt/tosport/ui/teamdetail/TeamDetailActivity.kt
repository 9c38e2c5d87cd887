/*
 * Shows a football team's detail screen: it reads the league, team and season ids from the
 * launching intent, shows a progress dialog, then starts four loaders and a team-by-id request.
 * Its public fields (tabs, fragments, offsetListeners, teamDetail, progressDialog) are the shared
 * state that the helper loaders, listeners and binders built from this activity read and fill. The
 * second request depends on the first: hideProgress runs loadTeamDetail, which sends season, team
 * and competition ids, so that call is made only after the header has been asked for. A collapsing
 * app bar shows the centred title once it is more than 65% collapsed.
 */
package com.tt.tosport.ui.teamdetail

import android.app.Dialog
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isGone
import androidx.lifecycle.lifecycleScope
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.tt.tosport.R
import com.tt.tosport.databinding.ActivityTeamDetailBinding
import com.tt.tosport.model.SportType
import com.tt.tosport.response.TeamDetailByIdResponse
import com.tt.tosport.ui.BaseActivity
import com.tt.tosport.viewmodel.TeamDetailViewModel
import app.welberen.LazyUtils.Companion.lazyUnsafe
import kotlinx.coroutines.launch
import app.network.DefaultsHolder
import app.basketball.knockout.AppBarOffsetObserver
import app.points.SelvaNorView
import app.teamdetail3.TeamDetailByIdLoader
import app.teamdetail3.TeamDetailClickListener
import app.teamdetail3.TeamDetailLoader
import app.teamdetail3.TeamDetailViewModelFactory
import app.teamdetail3.TeamPointsBinder
import app.teamdetail3.TeamTabSelectedListener
import app.teamdetail3.TravellerCancelCollectLoader
import app.teamdetail3.TravellerCollectLoader
import android.content.Context
import androidx.fragment.app.Fragment
import java.util.Deque
import java.util.LinkedList

class TeamDetailActivity : BaseActivity(), SelvaNorView {
    /**
     * The factory is built from this activity, which exposes args (the sport) for it to read.
     */
    val viewModel: TeamDetailViewModel by viewModels(factoryProducer = TeamDetailViewModelFactory(this))

    private val tabSet = mutableSetOf<TabLayout.Tab>()
    private val lastTab: Deque<TabLayout.Tab> = LinkedList()
    private val hasIntent = true
    /**
     * Filled from the "season" extra, sent as matchSeason by loadTeamDetail, and exposed read-only
     * as matchId.
     */
    private var matchSeason: String = ""
    var competitionId: String = ""
    private var competitionName: String? = null
    var teamId: String = ""
    @JvmField var teamDetail: TeamDetailByIdResponse.Result? = null
    val pendingItems = arrayListOf<Any>()
    lateinit var progressDialog: Dialog

    /** The team's header result (the bookmark is flipped in place when following). */
    var teamDetailResult: TeamDetailByIdResponse.Result?
        get() = teamDetail
        set(value) {
            teamDetail = value
        }

    /** The raw team-by-id answer, handed to the overview tab. */
    var teamDetailJson: String? = null

    /** The tabs shown: each page's fragment class and its arguments, in tab order. */
    val tabs = ArrayList<Pair<Class<*>, List<String>>>()
    val fragments = ArrayList<Fragment>()

    /** The season the screen was opened for (the tabs' third argument). */
    val matchId: String get() = matchSeason

    /** What the view model factory is made from: this screen's sport. */
    val args: SportType get() = getSportType()

    val tabSelectedListener = TeamTabSelectedListener(this)
    private val tabSelectedListenerInline =
        object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                updateTabStyle(tab)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {}

            override fun onTabReselected(tab: TabLayout.Tab?) {}
        }

    /** What ToolbarOffsetListener's team branch reads (as on BBTeamDetailActivity): never reassigned, and the tabs' header observers. */
    @JvmField val firstLoad = true
    @JvmField val offsetListeners = ArrayList<AppBarOffsetObserver>()

    companion object {
        // The page used when updateTabStyle gets a null tab.
        private const val DEFAULT_TAB = 0
        @JvmField val DEFAULT_INDEX = 0
        // Missing intent extras arrive here as empty strings, so the request is still sent, with
        // blank ids.
        private fun loadTeamDetail(activity: TeamDetailActivity) {
            val params =
                hashMapOf("matchSeason" to activity.matchSeason, "teamId" to activity.teamId, "competitionId" to activity.competitionId)
            activity.viewModel.getTeamDetail(params)
        }
    }

    /**
     * While the stub's parent is non-null it has not been inflated yet, so it is inflated once.
     * After that it is only shown or hidden, because inflating a ViewStub a second time throws.
     */
    override fun onNetworkStateChanged(hasConnection: Boolean) {
        when (hasConnection) {
            true -> binding.vStubNoInternet.isGone = true
            false ->
                if (binding
                        .vStubNoInternet.parent != null
                ) {
                    binding.vStubNoInternet.inflate()
                } else {
                    binding.vStubNoInternet.isGone = false
                }
        }
    }

    override fun getSportType(): SportType {
        return SportType.FOOTBALL
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // First access to binding inflates the layout here.
        setContentView(binding.root)
        // Shown at once and dismissed in onDestroy; the isInitialized check there covers a destroy
        // before this line runs.
        progressDialog = DefaultsHolder.defaults.progressDialog(this)
        progressDialog.show()
        competitionId = intent.getStringExtra("leagueId") ?: ""
        teamId = intent.getStringExtra("teamId") ?: ""
        matchSeason = intent.getStringExtra("season") ?: ""

        // Pads the root by the system bar insets and returns the insets unconsumed so children
        // still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { view, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            view.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }

        binding.imgBack.setOnClickListener { this.finish() }

        // 80dp converted to pixels; for example, a density of 2.75 gives 220.
        val minToolbarHeight = (80F * resources.displayMetrics.density).toInt()
        binding.collToolBar.minimumHeight = minToolbarHeight
        binding.appBar.addOnOffsetChangedListener(
            AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
                val collapsedPercent = -verticalOffset.toFloat() / appBarLayout.totalScrollRange
                if (collapsedPercent > 0.65f) {
                    binding.linTitleCenter.visibility = View.VISIBLE
                } else {
                    binding.linTitleCenter.visibility = View.GONE
                } // 0.0f = bình thường, 1.0f = đã collapse sâu
            },
        )
        binding.imgCollect.setOnClickListener(TeamDetailClickListener(this, 1))

        viewModel.bottomPointResult.observe(this, TeamPointsBinder(this))

        // Each loader runs in its own coroutine on the activity's scope, so they run side by side
        // and are cancelled when the activity is destroyed.
        lifecycleScope.launch { TeamDetailLoader(this@TeamDetailActivity).load() }
        lifecycleScope.launch { TeamDetailByIdLoader(this@TeamDetailActivity).load() }
        lifecycleScope.launch { TravellerCollectLoader(this@TeamDetailActivity).load() }
        lifecycleScope.launch { TravellerCancelCollectLoader(this@TeamDetailActivity).load() }

        // The season is left out here; it goes only into the later loadTeamDetail request.
        val params = hashMapOf("teamId" to teamId, "competitionId" to competitionId)
        viewModel.getTeamDetailById(params)
    }

    /**
     * The dialog is dismissed before super.onDestroy; pendingItems is emptied afterwards.
     */
    override fun onDestroy() {
        if (::progressDialog.isInitialized) {
            progressDialog.dismiss()
        }
        super.onDestroy()
        pendingItems.clear()
    }

    val binding: ActivityTeamDetailBinding by lazyUnsafe {
        ActivityTeamDetailBinding.inflate(
            layoutInflater,
        )
    }

    /**
     * Public entry point into the private tab styling, so helpers outside this class can select
     * tabs.
     */
    fun selectTab(tab: TabLayout.Tab?) = updateTabStyle(tab)

    /**
     * The header has arrived (or failed): the tabs follow, since the overview tab is built from
     * the header's answer.
     */
    fun hideProgress() = loadTeamDetail(this)

    fun postErrorEvent(context: Context?, message: String) = handleErrorMessage(context, message)

    /**
     * Styles the tab's txtTitle as bold 14sp in the main colour, skipping this when the tab or its
     * custom view is missing, then switches the pager without animation. A null tab compares
     * unequal to currentItem and so moves the pager to page 0.
     */
    private fun updateTabStyle(tab: TabLayout.Tab?) {
        val tabStyle = tab?.customView?.findViewById<TextView>(R.id.txtTitle)
        tabStyle?.setTextColor(
            ContextCompat.getColor(this, R.color.colorMain),
        )
        tabStyle?.textSize = 14F
        tabStyle?.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD)
        // Avoids resetting the page the pager already shows.
        if (binding.viewPager.currentItem == tab?.position) {
            return
        }
        binding.viewPager.setCurrentItem(tab?.position ?: DEFAULT_TAB, false)
    }
}
