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
import welberen.lazyUnsafe
import kotlinx.coroutines.launch
import app.network.DefaultsHolder
import app.points.SelvaNorView
import java.util.Deque
import java.util.LinkedList

/**
 * Football team page with a collapsing header and tabbed pager. The header shows compact views
 * once it is mostly collapsed.
 */
class TeamDetailActivity : BaseActivity(), SelvaNorView {
    private val viewModel: TeamDetailViewModel by viewModels()

    private val tabSet = mutableSetOf<TabLayout.Tab>()
    private val lastTab: Deque<TabLayout.Tab> = LinkedList()
    private val hasIntent = true
    private var matchSeason: String = ""
    private var competitionId: String = ""
    private var competitionName: String? = null
    private var teamId: String = ""
    private var teamDetail: TeamDetailByIdResponse.Result? = null
    private val pendingItems = arrayListOf<Any>()
    private lateinit var progressDialog: Dialog

    private val tabSelectedListener =
        object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                updateTabStyle(tab)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {}

            override fun onTabReselected(tab: TabLayout.Tab?) {}
        }

    companion object {
        private const val DEFAULT_TAB = 0
        /**
         * Any of the three ids is an empty string when its intent extra was missing.
         */
        private fun loadTeamDetail(activity: TeamDetailActivity) {
            val params =
                hashMapOf("matchSeason" to activity.matchSeason, "teamId" to activity.teamId, "competitionId" to activity.competitionId)
            activity.viewModel.getTeamDetail(params)
        }
    }

    override fun onNetworkStateChanged(hasConnection: Boolean) {
        when (hasConnection) {
            // Once inflated, a ViewStub passes visibility changes on to the inflated view, so this
            // hides the offline layout.
            true -> binding.vStubNoInternet.isGone = true
            false ->
                if (binding
                        .vStubNoInternet.parent != null
                ) {
                    // A stub leaves its parent when inflated, and inflating twice throws. The
                    // parent check makes this a one-time inflation.
                    binding.vStubNoInternet.inflate()
                }
        }
    }

    override fun getSportType(): SportType {
        return SportType.FOOTBALL
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        progressDialog = DefaultsHolder.defaults.progressDialog(this)
        // Shown for the whole screen's life here and dismissed in onDestroy.
        progressDialog.show()
        // Missing extras become empty strings, so request maps never hold null.
        competitionId = intent.getStringExtra("leagueId") ?: ""
        teamId = intent.getStringExtra("teamId") ?: ""
        matchSeason = intent.getStringExtra("season") ?: ""

        // System bar insets become padding so content stays clear of the status and navigation
        // bars. Returning the insets unchanged lets children see them too.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { view, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            view.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }

        binding.imgBack.setOnClickListener { this.finish() }

        // 80dp in pixels, e.g. density 2.75 gives 220px.
        val minToolbarHeight = (80F * resources.displayMetrics.density).toInt()
        binding.collToolBar.minimumHeight = minToolbarHeight
        binding.appBar.addOnOffsetChangedListener(
            AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
                val collapsedPercent = -verticalOffset.toFloat() / appBarLayout.totalScrollRange
                if (collapsedPercent > 0.65f) {
                    binding.constraintLayoutCollapsed.visibility = View.VISIBLE
                    binding.imgCollectCollapsed.visibility = View.VISIBLE
                } else {
                    binding.constraintLayoutCollapsed.visibility = View.GONE
                    binding.imgCollectCollapsed.visibility = View.GONE
                } // 0.0f = bình thường, 1.0f = đã collapse sâu
            },
        )
        binding.imgCollect.setOnClickListener { this }

        viewModel.bottomPointResult.observe(this) { }

        lifecycleScope.launch { }
        lifecycleScope.launch { }
        lifecycleScope.launch { }
        lifecycleScope.launch { }

        // Season is not sent with this request.
        val params = hashMapOf("teamId" to teamId, "competitionId" to competitionId)
        viewModel.getTeamDetailById(params)
    }

    override fun onDestroy() {
        // The guard covers onCreate failing before the dialog was assigned. Dismissing before
        // super.onDestroy keeps the dialog window from outliving the activity.
        if (::progressDialog.isInitialized) {
            progressDialog.dismiss()
        }
        super.onDestroy()
        pendingItems.clear()
    }

    /**
     * Inflated on first access, in setContentView; every later use gets the same instance.
     */
    private val binding: ActivityTeamDetailBinding by lazyUnsafe {
        ActivityTeamDetailBinding.inflate(
            layoutInflater,
        )
    }

    private fun updateTabStyle(tab: TabLayout.Tab?) {
        val tabStyle = tab?.customView?.findViewById<TextView>(R.id.txtTitle)
        tabStyle?.setTextColor(
            ContextCompat.getColor(this, R.color.colorMain),
        )
        tabStyle?.textSize = 14F
        tabStyle?.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD)
        // Skipping when the pager is already on this page avoids resetting it when a swipe caused
        // the selection.
        if (binding.viewPager.currentItem == tab?.position) {
            return
        }
        // A null tab falls back to page 0. The jump is not animated.
        binding.viewPager.setCurrentItem(tab?.position ?: DEFAULT_TAB, false)
    }
}
