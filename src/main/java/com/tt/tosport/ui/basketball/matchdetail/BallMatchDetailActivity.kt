/*
 * Shows the detail screen for one basketball match. It reads the match identity from intent
 * extras, fills the collapsing header from each MatchVo passed to bindMatch, and can switch the
 * header into a full-width web animation view. webMode is shared state: setWebMode, handleBack and
 * the app bar offset listener all read it. The lifecycle drives live updates. onResume connects
 * EventSourceHolder when sseEnabled and collects the SSE flow, dropping a payload equal to the
 * previous one. onPause cancels that collector, and onStop closes the connection and flags a
 * one-time detail refetch for the next resume. The activity also hosts the bet cart dialog and its
 * badge.
 */
package com.tt.tosport.ui.basketball.matchdetail

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Point
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import app.dravaren.BetCartHost
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.tt.tosport.R
import com.tt.tosport.databinding.ActivityBbMatchDetailBinding
import com.tt.tosport.model.SportType
import com.tt.tosport.response.MatchResponse
import com.tt.tosport.ui.BaseActivity
import com.tt.tosport.ui.MainActivity
import com.tt.tosport.ui.matchdetail.bet.DravaRenDialogFragment
import com.tt.tosport.viewmodel.GlobalBetViewModel
import com.tt.tosport.viewmodel.MatchDetailsViewModel
import app.network.AppConfig
import app.network.MatchCollectUtils
import app.network.DateFormatter
import app.network.ProgressDialogFactory
import app.network.EventSourceHolder
import app.network.OddsViewHelper
import ad.AdRepository
import network.NetworkStateListener
import app.welberen.buildAnimationUrl
import app.matchdetail2.StatusBarInsetHelper
import app.basketball.match.*
import java.util.HashMap
import java.util.LinkedList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BallMatchDetailActivity : BaseActivity(), BetCartHost, NetworkStateListener {

    /**
     * 0 is the normal header and 1 is web mode. handleBack consumes back for 1 and ignores it for
     * any other non-zero value.
     */
    private var webMode = 0
    var matchId = ""
    var leagueId = ""
    var homeName = ""
    var awayName = ""
    var homeLogo = ""
    var awayLogo = ""
    var homeId = ""
    var awayId = ""
    var bookmarked = false
    var chatEnabled = true
    /**
     * Holds the logo URL last handed to Glide, so that repeated bindMatch calls with the same URL
     * skip reloading. It starts null, so a null logo on the first bind matches it and nothing is
     * loaded.
     */
    private var loadedHomeLogo: String? = null
    private var loadedAwayLogo: String? = null

    val binding by lazy { ActivityBbMatchDetailBinding.inflate(layoutInflater) }
    private val viewModel: MatchDetailsViewModel by viewModels(factoryProducer = ViewModelFactoryProvider(this))
    lateinit var webView: WebView
    val history = LinkedList<Pair<Class<*>, List<String>>>()
    private val globalBetViewModel by lazy { MatchDetailSupplier(this, 1)() as GlobalBetViewModel }

    val sportType = SportType.BASKETBALL

    /**
     * The SSE collector started in onResume and cancelled in onPause. It is cancelled before each
     * restart, so at most one collector runs at a time.
     */
    private var bindingJob: Job? = null

    /**
     * The header height measured on entering web mode, restored on leaving it. It stays 0 until
     * the first entry.
     */
    private var headerHeight = 0

    var isDeepLink = false

    /**
     * The scroll state wanted by the selected pager page. It is reapplied when web mode ends,
     * because web mode forces scrolling off.
     */
    private var appBarScrollEnabled = false

    lateinit var progressDialog: Dialog

    private var oddsHelperHome: AdRepository? = null
    private var oddsHelperAway: AdRepository? = null

    private var animationUrl = ""
    private var openAnimation = false

    /**
     * The last match passed to bindMatch. While it is null, onCreate shows the progress dialog and
     * onResume skips refreshing the status text.
     */
    var matchVo: MatchResponse.MatchVo? = null

    /**
     * When true, onResume connects the event source and onStop flags a refetch for the next
     * resume.
     */
    var sseEnabled = false
    /**
     * Set in onStop and consumed in onResume, so a stop/resume cycle causes at most one detail
     * fetch.
     */
    private var needsRefresh = false
    /**
     * Blocks a second refetch while one is still collecting. It is reset only after the fetch flow
     * completes.
     */
    private var refreshing = false
    private var dravaRenFragment: DravaRenDialogFragment? = null

    var lastEventTime = 0L
    var notificationId = ""
    /**
     * Makes the analytics events in bindMatch fire at most once per activity instance.
     */
    private var chatTracked = false
    /**
     * Mirrors the last value passed to setAppBarScrollEnabled.
     */
    private var appBarExpanded = true
    private var competitionLogo = ""
    var competitionName = ""

    /**
     * With SCROLL plus EXIT_UNTIL_COLLAPSED, the collapsing toolbar scrolls away with the content
     * down to its minimum height. Without the SCROLL flag, the app bar does not react to content
     * scrolling. The params are reassigned so the view picks up the changed flags.
     */
    private fun setAppBarScrollEnabled(enabled: Boolean) {
        if (enabled) {
            val params = binding.collToolBar.layoutParams as AppBarLayout.LayoutParams
            params.scrollFlags = AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or
                    AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED
            binding.collToolBar.layoutParams = params
        } else {
            val params = binding.collToolBar.layoutParams as AppBarLayout.LayoutParams
            params.scrollFlags = AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED
            binding.collToolBar.layoutParams = params
        }
        appBarExpanded = enabled
    }

    /**
     * Requires webView to be initialized by loadWebView first, because both branches touch it and
     * a lateinit read before assignment throws. Entering web mode locks the app bar, makes the
     * header transparent, hides the video views, and starts a 5000 ms timer that hides the overlay
     * controls. Leaving web mode restores the controls, reapplies the page's scroll state, stops
     * loading and shrinks the header back.
     */
    fun setWebMode(enabled: Boolean) {
        if (enabled) {
            webMode = 1
            binding.containerWebView.visibility = View.VISIBLE
            webView.setScrollContainer(false)
            setAppBarScrollEnabled(false)
            binding.containerHeader.setBackgroundColor(getColor(R.color.transparent))
            binding.containerVideoView.visibility = View.INVISIBLE
            binding.videoView.visibility = View.INVISIBLE

            // Pads the web container by the system status bar height so that the page starts below
            // the bar. The value is 0 when the dimension cannot be found.
            binding.containerWebView.apply {
                val resources = this@BallMatchDetailActivity.resources
                val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
                val topPadding = if (resourceId > 0) resources.getDimensionPixelSize(resourceId) else 0
                setPadding(0, topPadding, 0, 0)
            }

            binding.llLeague.visibility = View.INVISIBLE
            binding.imgPip.visibility = View.VISIBLE
            binding.containerMatchMessages.visibility = View.VISIBLE
            binding.imgAnimation.visibility = View.GONE
            binding.ivToolBarBg.visibility = View.VISIBLE

            // Cancels any pending hide before posting, so repeated entries do not leave several
            // timers running.
            binding.toolbar.rootView.removeCallbacks(hideToolbarTask)
            binding.toolbar.rootView.postDelayed(hideToolbarTask, 5000)

            // Each touch-down restores the hidden controls and restarts the 5 s countdown.
            // Returning false leaves the touch to the WebView itself, so the page still scrolls
            // and clicks.
            webView.setOnTouchListener { v, event ->
                if (event.action == MotionEvent.ACTION_DOWN) {
                    restoreToolbar()
                    binding.toolbar.rootView.removeCallbacks(hideToolbarTask)
                    binding.toolbar.rootView.postDelayed(hideToolbarTask, 5000)
                } else if (event.action == MotionEvent.ACTION_UP) {
                    v.performClick()
                }
                false
            }

            // Posted so that it runs after the pending layout, when both heights are measured. For
            // example, a 600 px header and a 768 px web view store 600 and stretch the header to
            // 768; leaving web mode sets it back to 600.
            webView.post {
                headerHeight = binding.containerHeader.height
                val lp = binding.containerHeader.layoutParams
                lp.height = webView.height
                binding.containerHeader.layoutParams = lp
            }
        } else {
            restoreToolbar()
            binding.ivToolBarBg.visibility = View.GONE
            webMode = 0
            setAppBarScrollEnabled(appBarScrollEnabled)
            binding.containerHeader.setBackgroundColor(getColor(R.color.colorCard1))
            binding.containerHeader.visibility = View.VISIBLE
            binding.containerWebView.visibility = View.GONE
            binding.llLeague.visibility = View.VISIBLE
            binding.containerWebView.setPadding(0, 0, 0, 0)
            webView.stopLoading()
            binding.llLeague.visibility = View.VISIBLE
            binding.imgPip.visibility = View.GONE
            // headerHeight is 0 until web mode has been entered once through the posted block;
            // until then the header keeps its height.
            if (headerHeight > 0) {
                val lp = binding.containerHeader.layoutParams
                lp.height = headerHeight
                binding.containerHeader.layoutParams = lp
            }
        }
    }

    /**
     * Hides the overlay controls a few seconds after web mode starts or after the last touch.
     * restoreToolbar cancels it and shows the controls again.
     */
    val hideToolbarTask = Runnable {
        binding.imgPip.visibility = View.GONE
        binding.containerMatchMessages.visibility = View.GONE
        binding.imgBack.visibility = View.GONE
        binding.ivToolBarBg.visibility = View.GONE
    }

    fun restoreToolbar() {
        binding.toolbar.rootView.removeCallbacks(hideToolbarTask)
        binding.imgPip.visibility = View.VISIBLE
        binding.containerMatchMessages.visibility = View.VISIBLE
        binding.imgBack.visibility = View.VISIBLE
        binding.ivToolBarBg.visibility = View.VISIBLE
    }

    /**
     * Selecting page 3 collapses the app bar with animation and locks it. Every other page unlocks
     * scrolling. The state is kept in appBarScrollEnabled so that setWebMode(false) can reapply
     * it.
     */
    private val viewPagerListener = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            if (position == 3) {
                binding.appBar.setExpanded(false, true)
                appBarScrollEnabled = false
            } else {
                appBarScrollEnabled = true
            }
            setAppBarScrollEnabled(appBarScrollEnabled)
        }
    }

    companion object {
        const val DEFAULT_TAB = 0
    }

    override fun currentSportType(): SportType = sportType

    fun getMatchDetailsViewModel() = viewModel

    /**
     * Ignores the call while a cart dialog is already showing. The stored fragment is cleared by
     * onBetCartClosed.
     */
    override fun showBetCart(matchId: String) {
        if (isBetCartShowing()) return

        dravaRenFragment = DravaRenDialogFragment.newInstance(matchId, ballType = sportType.ballType)
        dravaRenFragment?.show(supportFragmentManager, "DravaRenDialog")
    }

    override fun onBetCartClosed() {
        dravaRenFragment = null
    }

    /**
     * Counts as showing only when the fragment is added and its dialog is currently visible.
     */
    override fun isBetCartShowing(): Boolean {
        return dravaRenFragment?.isAdded == true &&
               dravaRenFragment?.dialog?.isShowing == true
    }

    /**
     * Routes every touch dispatch through hideKeyboardOnOutsideTouch and returns its result as the
     * dispatch result.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        return hideKeyboardOnOutsideTouch(ev)
    }

    override fun onNetworkStateChanged(isAvailable: Boolean) {
        // The event source is told about the change before the offline banner is updated.
        EventSourceHolder.onNetworkChanged(isAvailable)
        if (!isAvailable) {
            // A ViewStub's parent becomes null once it has been inflated, so inflation happens
            // only once. Afterwards, showing and hiding go through the stub's visibility, which
            // the inflated view replaces.
            if (binding.vStubNoInternet.parent != null) {
                binding.vStubNoInternet.inflate()
            } else {
                binding.vStubNoInternet.visibility = View.VISIBLE
            }
        } else {
            binding.vStubNoInternet.visibility = View.GONE
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)

        StatusBarInsetHelper.assistActivity(this)

        // Missing extras become empty strings, so a launch without match_id runs with an empty
        // matchId.
        matchId = intent.getStringExtra("match_id").orEmpty()

        // Clears the holder's two shared timestamps before this screen starts its own stream.
        EventSourceHolder.lastReconnectTime = 0L
        EventSourceHolder.lastDataTime = 0L

        leagueId = intent.getStringExtra("leagueId").orEmpty()
        // Names from the intent fill the header before any detail arrives. bindMatch later
        // overwrites them with the server values.
        homeName = intent.getStringExtra("name_zd").orEmpty()
        awayName = intent.getStringExtra("name_kd").orEmpty()
        animationUrl = intent.getStringExtra("animation_url").orEmpty()
        openAnimation = intent.getBooleanExtra("open_anim", false)
        isDeepLink = intent.getBooleanExtra("is_deep_link", false)

        notificationId = intent.getStringExtra("notification_id").orEmpty()

        binding.txtZdName.text = homeName
        binding.txtKdName.text = awayName
        binding.tvVideoZd.text = homeName
        binding.tvVideoKd.text = awayName

        onBackPressedDispatcher.addCallback(this, backCallback)

        binding.viewPager.registerOnPageChangeCallback(viewPagerListener)
        progressDialog = ProgressDialogFactory.progressDialog(this)

        // The minimum collapsed height is a 36 dp bar plus the status bar. For example, density 3
        // with a 72 px status bar gives 108 + 72 = 180 px.
        val spToolbarHeight = (36f * resources.displayMetrics.density).toInt()
        val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
        val statusBarHeight = if (resourceId > 0) resources.getDimensionPixelSize(resourceId) else 0
        val totalHeight = spToolbarHeight + statusBarHeight

        binding.collToolBar.apply { minimumHeight = totalHeight }
        binding.imgBack.setOnClickListener { onBackPressedDispatcher.onBackPressed() }
        binding.containerMatchMessages.setOnClickListener(MatchDetailClickListener(this, 3))
        // Bound with bookmarked still false. bindMatch refreshes the icon from the server value.
        MatchCollectUtils.bindCollectButtonSimple(binding.ivMatchCollect, matchId, bookmarked, binding.containerMatchCollect, sportType.ballType, false, BookmarkStateSetter(this))
        binding.llLeague.setOnClickListener(MatchDetailClickListener(this, 4))

        val expandedHeightPx = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 48f, resources?.displayMetrics
        ).toInt()
        // The first 20 dp of scroll changes no alpha, so small drags leave the expanded header
        // untouched.
        val collapseStart = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 20f, resources?.displayMetrics
        ).toInt()

        // Cross-fades the expanded rows and the compact top score row as the app bar collapses.
        // For example, totalScroll 600 and collapseStart 60 with offset -465 gives progress
        // (465-60)/(600-60) = 0.75. That yields expandedAlpha 0 and collapsedAlpha 0.5. Expanded
        // rows fade out over the first half of progress, and the top row fades in over the second
        // half. The top row is GONE while its alpha is 0. Web mode is skipped because the header
        // is stretched there.
        binding.appBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, offset ->
            if (webMode == 1) return@OnOffsetChangedListener

            val totalScroll = binding.collToolBar.height - binding.toolbar.height - binding.tabLayout.height
            val absOffset = kotlin.math.abs(offset)
            val progress = if (absOffset > collapseStart) {
                ((absOffset - collapseStart).toFloat() / (totalScroll - collapseStart)).coerceIn(0f, 1f)
            } else {
                0f
            }

            val expandedAlpha = (1f - progress * 2f).coerceAtLeast(0f)
            val collapsedAlpha = ((progress - 0.5f) * 2f).coerceAtLeast(0f)

            binding.linMatchTopResult.apply {
                alpha = collapsedAlpha
                visibility = if (collapsedAlpha > 0f) View.VISIBLE else View.GONE
            }
            binding.llLeague.alpha = expandedAlpha
            binding.linMatchResult.alpha = expandedAlpha
            binding.llJustResult.alpha = expandedAlpha
        })

        globalBetViewModel.getMatchBetInfo(
            hashMapOf("matchId" to matchId)
        )

        // The spinner covers the wait only until a match is bound and only while the activity is
        // alive. onDestroy dismisses it if it was created.
        if (matchVo == null && !this@BallMatchDetailActivity.isFinishing && !this@BallMatchDetailActivity.isDestroyed) {
            progressDialog.show()
        }

        if (AppConfig.loggedIn)
            globalBetViewModel.getShopHistory(sportType.ballType)

        val data = HashMap<String, String>()
        data["matchId"] = matchId
        // This only builds and loads the web view; it does not call setWebMode.
        if (openAnimation && animationUrl.isNotEmpty()) {
            loadWebView(animationUrl)
        }

        lifecycleScope.launch { MatchDetailInitLoader(this@BallMatchDetailActivity, data).load() }

        oddsHelperHome = AdRepository(this, sportType.ballType)
        oddsHelperAway = AdRepository(this, sportType.ballType)

        if (!AppConfig.loggedIn) {
            viewModel.getSnapToken()
        }
        lifecycleScope.launch { RepeatOnCreatedLauncher(this@BallMatchDetailActivity).launch() }

        binding.flBetCart.setOnClickListener(MatchDetailClickListener(this, 5))

        // The cart button is shown only for a positive count, and the label is capped: 42 shows
        // "42" and 1200 shows "999+".
        globalBetViewModel.cartCount.observe(this) { count ->
            binding.flBetCart.visibility = if (count > 0) {
                binding.tvBetCnt.text = if (count > 999) {
                    "999+"
                } else {
                    count.toString()
                }
                View.VISIBLE
            } else View.GONE
        }
        // Any non-null value jumps to page 1 without animation; the value itself is not used.
        globalBetViewModel.targetTab.observe(this) { targetTab ->
            if (targetTab != null)
                binding.viewPager.setCurrentItem(1, false)
        }
    }

    override fun onDestroy() {
        // The lateinit check avoids reading an unassigned progressDialog if onCreate stopped
        // before creating it.
        if (::progressDialog.isInitialized) {
            progressDialog.dismiss()
        }
        super.onDestroy()
        // Also called in onStop; here it covers a destroy that arrives without a preceding stop on
        // this path.
        EventSourceHolder.onOwnerClosed(viewModel)
    }

    override fun onPause() {
        super.onPause()
        // Stops SSE collection while the screen is not in the foreground; onResume starts a new
        // collector.
        bindingJob?.cancel()
        bindingJob = null
    }

    override fun onResume() {
        super.onResume()

        // Refreshes the live clock and period text from the stored match, since time passed while
        // paused.
        matchVo?.let { updateStatusText(it) }

        if (sseEnabled) EventSourceHolder.connect(viewModel, matchId)

        // The flag is cleared before the checks, so a skipped refetch is not retried on a later
        // resume.
        if (needsRefresh) {
            needsRefresh = false
            if (!isDestroyed && !isFinishing && matchId.isNotEmpty() && !refreshing) {
                refreshing = true
                val data = hashMapOf("matchId" to matchId)
                lifecycleScope.launch {
                    viewModel.fetchMatchDetail(data).collect(MatchUpdateCollector(this@BallMatchDetailActivity))
                    refreshing = false
                }
            }
        }

        // Local to this onResume, so the first event after each resume always passes. After that,
        // an event equal to the previous one is dropped. collectLatest cancels an unfinished
        // handleSseEvent when a newer payload arrives.
        var lastPayload: Any? = null
        bindingJob?.cancel()
        bindingJob = lifecycleScope.launch {
            viewModel.getSseFlow()
                .flowWithLifecycle(lifecycle, Lifecycle.State.CREATED)
                .collectLatest {
                    if (it == lastPayload) return@collectLatest
                    lastPayload = it
                    handleSseEvent(it)
                }
        }

    }

    override fun onStop() {
        if (sseEnabled) {
            // Events sent while disconnected are missed, so the next resume refetches the full
            // detail.
            needsRefresh = true
        }
        EventSourceHolder.onOwnerClosed(viewModel)
        super.onStop()
    }

    private val backCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            handleBack()
        }
    }

    /**
     * In web mode, back only leaves web mode. Otherwise it optionally returns the list positions
     * and bookmark state to the caller. For a deep-link launch it opens MainActivity before
     * finishing.
     */
    fun handleBack() {
        when (webMode) {
            0 -> {}
            1 -> {
                setWebMode(false)
                return
            }
            else -> return
        }

        // A result is set only when both position extras exist. They are stored as strings and
        // converted with toInt, so they must hold integer text.
        val lID = intent.getStringExtra("league_position")
        val mID = intent.getStringExtra("position")
        if (lID != null && mID != null) {
            val resultIntent = Intent().apply {
                putExtra("league_position", lID.toInt())
                putExtra("position", mID.toInt())
                putExtra("result_bookmark", bookmarked)
            }
            setResult(Activity.RESULT_OK, resultIntent)
        }

        if (isDeepLink) {
            startActivity(Intent(this@BallMatchDetailActivity, MainActivity::class.java))
        }
        finish()
    }

    /**
     * The web view is created once. Later calls do not load a new URL: they enter web mode if the
     * container is GONE and leave it otherwise. The view uses the application context and fills
     * the full window width.
     */
    fun loadWebView(urlStr: String) {
        if (binding.containerWebView.childCount > 0) {
            setWebMode(binding.containerWebView.visibility == View.GONE)
            return
        }

        webView = WebView(applicationContext)

        // 设置 WebView 的大小
        val width = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            this.getSystemService(WINDOW_SERVICE).let { it as WindowManager }.maximumWindowMetrics.bounds.width()
        } else {
            val point = Point()
            this.getSystemService(WINDOW_SERVICE).let { it as WindowManager }.defaultDisplay?.getRealSize(point)
            point.x
        }
        // The height keeps a fixed 0.71 aspect ratio; a width of 1080 px gives (1080 ×
        // 0.71).toInt() = 766 px.
        val height = (width * 0.71).toInt()

        webView.layoutParams = FrameLayout.LayoutParams(
            width, height
        )

        binding.containerWebView.addView(webView)
        webView.setBackgroundColor(resources.getColor(R.color.colorContainerBG))

        webView.clearCache(true) // 清空Web缓存
        // Initial scale 1 combined with a wide viewport and overview mode makes the page fit the
        // view's width.
        webView.setInitialScale(1)
        webView.settings?.apply {
            javaScriptEnabled = true
            useWideViewPort = true
            loadWithOverviewMode = true
        }
        // Setting a plain WebViewClient keeps link navigation inside this WebView instead of
        // handing it to an external browser.
        webView.webViewClient = object : WebViewClient() {}
        // The animation URL is combined with this match id and the current user id before loading.
        val url = urlStr.buildAnimationUrl(matchId, AppConfig.userId)
        webView.loadUrl(url)
    }

    /**
     * Applies one match snapshot to the header. It sets bookmark state, names, scores, logos,
     * status text and league info, and it copies the values into the activity's public fields. It
     * can run many times, so the logo reloads and analytics are guarded against repeats.
     */
    fun bindMatch(vo: MatchResponse.MatchVo) {
        matchVo = vo
        bookmarked = vo.bookmark
        // The collect button is enabled only for statuses that MatchCollectUtils considers
        // collectable for basketball.
        MatchCollectUtils.refreshCollectState(binding.ivMatchCollect, bookmarked, wrapperView = binding.containerMatchCollect, collectable = MatchCollectUtils.isStatusCollectable(vo.statusId, sportType))

        binding.txtVs.text = "-"
        binding.txtTopVs.text = "-"

        // The click handlers are attached only for animation-enabled matches. When animation is
        // disabled, the button is hidden, but it is not made visible again here when animation is
        // enabled.
        if (vo.isAnimationEnable) {
            binding.imgPip.setOnClickListener {
                //回到主界面
                startActivity(Intent(it.context, MainActivity::class.java))
            }
            binding.imgAnimation.setOnClickListener {
                // A URL from the server replaces the one from the intent; otherwise the intent URL
                // is kept.
                vo.mvCpUrlH5?.let { url -> animationUrl = url }
                loadWebView(animationUrl)
                setWebMode(true)
            }
        }
        if (!vo.isAnimationEnable) {
            binding.imgAnimation.visibility = View.GONE
        }
        binding.imgTitleShare.setOnClickListener(MatchDetailClickListener(this, 1))
        homeName = vo.homeName ?: ""
        awayName = vo.awayName ?: ""
        binding.txtZdName.text = homeName
        binding.txtKdName.text = awayName
        binding.tvVideoZd.text = homeName
        binding.tvVideoKd.text = awayName
        // 优先 competitionId，其次 leagueId
        leagueId = vo.competitionId ?: vo.leagueId ?: ""

        // Firebase analytics for match detail view
        if (!chatTracked
            && matchId.isNotBlank()
            && leagueId.isNotBlank()
            && homeName.isNotBlank()
            && awayName.isNotBlank()
        ) {
            chatTracked = true
            val sport = sportType
            val bundle = AppConfig.sportBundle(sport)
            bundle.putString("game_ID", matchId)
            bundle.putString("league_ID", leagueId)
            bundle.putString("match_name", "[$homeName] vs [$awayName]")
            FirebaseAnalytics.getInstance(this).logEvent("match_detail", bundle)
            FirebaseAnalytics.getInstance(this).logEvent("click_match", bundle)
        }

        // Scores
        val homeScore = vo.homeScores ?: vo.homeScore ?: 0
        val awayScore = vo.awayScores ?: vo.awayScore ?: 0
        // Statuses 1, -11 and -14 show the kick-off time as HH:mm instead of scores. All other
        // statuses show the score rows.
        if (vo.statusId != 1 && vo.statusId != -11 && vo.statusId != -14) {
            binding.txtZdScore.visibility = View.VISIBLE
            binding.txtTopZdScore.visibility = View.VISIBLE
            binding.txtKdScore.visibility = View.VISIBLE
            binding.txtTopKdScore.visibility = View.VISIBLE
            binding.txtVs.visibility = View.VISIBLE
            binding.txtTopVs.visibility = View.VISIBLE
            binding.tvMatchTime.visibility = View.GONE
            binding.tvTopMatchTime.visibility = View.GONE
            // A non-zero penalty count is appended in parentheses, so a score of 98 with 3
            // penalties shows "98(3)".
            if ((vo.homePenaltyScores ?: 0) != 0) {
                binding.txtZdScore.text = homeScore.toString() + "(${vo.homePenaltyScores})"
                binding.txtTopZdScore.text = homeScore.toString() + "(${vo.homePenaltyScores})"
            } else {
                binding.txtZdScore.text = homeScore.toString()
                binding.txtTopZdScore.text = homeScore.toString()
            }
            if ((vo.awayPenaltyScores ?: 0) != 0) {
                binding.txtKdScore.text = awayScore.toString() + "(${vo.awayPenaltyScores})"
                binding.txtTopKdScore.text = awayScore.toString() + "(${vo.awayPenaltyScores})"
            } else {
                binding.txtKdScore.text = awayScore.toString()
                binding.txtTopKdScore.text = awayScore.toString()
            }
            // The leading side is drawn in colorMain, or in white for status 19, and the trailing
            // side in white_50. A tie shows both sides in white.
            if (homeScore > awayScore) {
                binding.txtZdScore.setTextColor(getColor(if (vo.statusId == 19) R.color.white else R.color.colorMain))
                binding.txtTopZdScore.setTextColor(getColor(if (vo.statusId == 19) R.color.white else R.color.colorMain))
                binding.txtKdScore.setTextColor(getColor(R.color.white_50))
                binding.txtTopKdScore.setTextColor(getColor(R.color.white_50))
            } else if (homeScore < awayScore) {
                binding.txtZdScore.setTextColor(getColor(R.color.white_50))
                binding.txtTopZdScore.setTextColor(getColor(R.color.white_50))
                binding.txtKdScore.setTextColor(getColor(if (vo.statusId == 19) R.color.white else R.color.colorMain))
                binding.txtTopKdScore.setTextColor(getColor(if (vo.statusId == 19) R.color.white else R.color.colorMain))
            } else {
                binding.txtZdScore.setTextColor(getColor(R.color.white))
                binding.txtTopZdScore.setTextColor(getColor(R.color.white))
                binding.txtKdScore.setTextColor(getColor(R.color.white))
                binding.txtTopKdScore.setTextColor(getColor(R.color.white))
            }
        } else {
            binding.txtZdScore.text = "-"
            binding.txtKdScore.text = "-"
            binding.txtZdScore.visibility = View.GONE
            binding.txtKdScore.visibility = View.GONE
            binding.txtVs.visibility = View.GONE
            binding.tvMatchTime.visibility = View.VISIBLE
            binding.tvMatchTime.text = DateFormatter.format(vo.matchTimestamp, "HH:mm")
            binding.txtTopZdScore.text = "-"
            binding.txtTopKdScore.text = "-"
            binding.txtTopZdScore.visibility = View.GONE
            binding.txtTopKdScore.visibility = View.GONE
            binding.txtTopVs.visibility = View.GONE
            binding.tvTopMatchTime.visibility = View.VISIBLE
            binding.tvTopMatchTime.text = DateFormatter.format(vo.matchTimestamp, "HH:mm")
        }

        // Three views show the home logo at different sizes. All of them fall back to the default
        // team icon when loading fails.
        if (vo.homeLogo != loadedHomeLogo) {
            loadedHomeLogo = vo.homeLogo
            Glide.with(this).load(vo.homeLogo).apply(RequestOptions().override(60)).error(R.mipmap.icon_default_ball_team).into(binding.imgTopZd)
            Glide.with(this).load(vo.homeLogo).error(R.mipmap.icon_default_ball_team).override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).into(binding.imgZd)
            Glide.with(this).load(vo.homeLogo).apply(RequestOptions().override(40)).error(R.mipmap.icon_default_ball_team)
                .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).into(binding.ivVideoZd)
        }

        if (vo.awayLogo != loadedAwayLogo) {
            loadedAwayLogo = vo.awayLogo
            Glide.with(this).load(vo.awayLogo).apply(RequestOptions().override(60)).error(R.mipmap.icon_default_ball_team)
                .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).into(binding.imgTopKd)
            Glide.with(this).load(vo.awayLogo).error(R.mipmap.icon_default_ball_team).override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                .into(binding.imgKd)
            Glide.with(this).load(vo.awayLogo).apply(RequestOptions().override(40)).error(R.mipmap.icon_default_ball_team)
                .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).into(binding.ivVideoKd)
        }

        binding.llJustResult.visibility =
            if (OddsViewHelper.isStatusDisplayable(vo.statusId, vo.resultType, sportType))
                View.VISIBLE
            else
                View.GONE

        // Status text
        binding.tvMatchTime.setTextColor(getColor(R.color.white))
        // Statuses not listed here leave txtStatus as the previous bind set it.
        when (vo.statusId) {
            1, 2, 3 -> {
                // Both dates are formatted as year-month-day and split into three integers. A
                // match date equal to today shows "today". The same year and month with the day
                // one higher shows "tomorrow". Any other date is formatted by DateFormatter.
                val match_date = DateFormatter.format(vo.matchTimestamp, "yyyy-MM-dd")
                    .split("-")
                    .map { it.toInt() }
                val today = DateFormatter.format(System.currentTimeMillis(), "yyyy-MM-dd")
                    .split("-")
                    .map { it.toInt() }
                when {
                    match_date[0] == today[0] && match_date[1] == today[1] && match_date[2] == today[2] ->
                        binding.txtStatus.text = resources.getString(R.string.s_match_filter_today)
                    match_date[0] == today[0] && match_date[1] == today[1] && match_date[2] == today[2] + 1 ->
                        binding.txtStatus.text = resources.getString(R.string.s_match_filter_tomorrow)
                    else -> binding.txtStatus.text =
                        DateFormatter.formatMatchDate(match_date[0], match_date[1], match_date[2], this@BallMatchDetailActivity, false)
                }
                binding.txtStatus.setTextColor(getColor(R.color.white_70))
                // For statuses 2 and 3, the scores are hidden and a red postponed or delayed label
                // replaces the time.
                if (vo.statusId != 1) {
                    binding.txtZdScore.visibility = View.GONE
                    binding.txtKdScore.visibility = View.GONE
                    binding.txtVs.visibility = View.GONE
                    binding.tvMatchTime.visibility = View.VISIBLE
                    when (vo.statusId) {
                        2 -> binding.tvMatchTime.text = resources.getString(R.string.s_match_status_postponed)
                        3 -> binding.tvMatchTime.text = resources.getString(R.string.s_match_status_start_delayed)
                        else -> binding.tvMatchTime.text = resources.getString(R.string.s_match_status_postponed)
                    }
                    binding.tvMatchTime.setTextColor(getColor(R.color.colorRed))
                }
            }
            // Statuses 4 to 9 share the live two-line format that onResume also refreshes.
            4, 5, 6, 7, 8, 9 -> updateStatusText(vo)
            10 -> {
                binding.txtStatus.setTextColor(getColor(R.color.colorRed))
                binding.txtStatus.text = resources.getString(R.string.s_match_status_first_half)
            }
            11 -> {
                binding.txtStatus.setTextColor(getColor(R.color.colorRed))
                binding.txtStatus.text = resources.getString(R.string.s_match_status_second_half)
            }
            12 -> {
                binding.txtStatus.setTextColor(getColor(R.color.colorRed))
                binding.txtStatus.text = getString(R.string.s_match_status_extra_time) + " " + vo.passTime
            }
            13 -> {
                val status = vo.quarterTime + "\n" + getString(R.string.s_match_status_extra_time_bb, vo.quarter)
                binding.txtStatus.text = status
                binding.txtStatus.setTextColor(getColor(R.color.color_ff4136))
            }
            14, 19 -> {
                binding.txtStatus.setTextColor(getColor(R.color.white_70))
                val match_date = DateFormatter.format(vo.matchTimestamp, "yyyy-MM-dd")
                    .split("-")
                    .map { it.toInt() }
                val today = DateFormatter.format(System.currentTimeMillis(), "yyyy-MM-dd")
                    .split("-")
                    .map { it.toInt() }
                when {
                    match_date[0] == today[0] && match_date[1] == today[1] && match_date[2] == today[2] ->
                        binding.txtStatus.text = resources.getString(R.string.s_match_filter_today)
                    match_date[0] == today[0] && match_date[1] == today[1] && match_date[2] == today[2] + 1 ->
                        binding.txtStatus.text = resources.getString(R.string.s_match_filter_tomorrow)
                    else -> binding.txtStatus.text =
                        DateFormatter.formatMatchDate(match_date[0], match_date[1], match_date[2], this@BallMatchDetailActivity, false)
                }
            }
            15 -> {
                binding.txtStatus.setTextColor(getColor(R.color.colorRed))
                binding.txtStatus.text = resources.getString(R.string.s_match_status_awaiting_penalties)
            }
            16 -> {
                binding.txtStatus.setTextColor(getColor(R.color.colorRed))
                binding.txtStatus.text = resources.getString(R.string.s_match_detail_penalty)
            }
            // This is a two-line label split at the newline. The first line is 14 sp white and the
            // second is 12 sp white_70. If first has 5 characters, the spans cover 0 to 5 and then
            // 6 to the end, so the newline itself gets no span.
            17 -> {
                val first = getString(R.string.s_match_status_pause)
                val second = if (vo.quarter.isNullOrEmpty()) "-" else getString(R.string.str_quarter_num, vo.quarter)
                val status = "$first\n$second"
                val splitIndex = first.length
                val builder = SpannableString(status)
                builder.setSpan(AbsoluteSizeSpan(14, true), 0, splitIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                builder.setSpan(ForegroundColorSpan(getColor(R.color.white)), 0, splitIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                builder.setSpan(AbsoluteSizeSpan(12, true), splitIndex + 1, status.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                builder.setSpan(
                    ForegroundColorSpan(getColor(R.color.white_70)),
                    splitIndex + 1,
                    status.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
                )
                binding.txtStatus.text = builder
            }
            18 -> {
                binding.txtStatus.text = resources.getString(R.string.s_match_status_interrupted)
                binding.txtStatus.setTextColor(getColor(R.color.colorRed))
            }
            20 -> {
                binding.txtStatus.text = resources.getString(R.string.s_match_status_cancel)
                binding.txtStatus.setTextColor(getColor(R.color.colorRed))
            }
            // Only the text is set, so txtStatus keeps the color left by an earlier bind.
            21 -> binding.txtStatus.text = resources.getString(R.string.s_match_status_abandoned)
        }

        // These copies exist so other code can read the match through the activity's public
        // fields. Unlike the team logos, the league logo is reloaded on every bind.
        val data = vo
        homeLogo = data.homeLogo ?: ""
        awayLogo = data.awayLogo ?: ""
        homeName = data.homeName ?: ""
        awayName = data.awayName ?: ""
        chatEnabled = data.isChatEnable

        competitionLogo = data.competitionLogo ?: ""
        competitionName = data.competitionName ?: ""
        homeId = data.homeId ?: ""
        awayId = data.awayId ?: ""

        Glide.with(this).load(competitionLogo).error(R.mipmap.icon_default_ball_league).into(binding.ivLeagueLogo)
        binding.tvLeagueName.text = competitionName
    }

    /**
     * Does nothing once the activity is finishing or destroyed, and ignores statuses other than 4
     * to 9 and 13. Status 13 shows the quarter time above an extra-time label. Statuses 4 to 9
     * show a two-line span: the clock in 14 sp colorMain and the quarter in 12 sp white_70. For
     * example, a clock of "08:15" spans 0 to 5, the newline is at 5, and the quarter line starts
     * at 6. A null clock becomes "-".
     */
    private fun updateStatusText(vo: MatchResponse.MatchVo) {
        if (!this@BallMatchDetailActivity.isDestroyed && !this@BallMatchDetailActivity.isFinishing)
            if (vo.statusId in 4..9 || vo.statusId == 13) {
                if (vo.statusId == 13) {
                    val status = vo.quarterTime + "\n" + getString(R.string.s_match_status_extra_time_bb, vo.quarter)
                    binding.txtStatus.text = status
                    binding.txtStatus.setTextColor(getColor(R.color.color_ff4136))
                    return
                }

                val first = vo.quarterTime ?: "-"
                val second = if (vo.quarter.isNullOrEmpty()) "-" else getString(R.string.str_quarter_num, vo.quarter)
                val status = "$first\n$second"
                val splitIndex = first.length
                val builder = SpannableString(status)
                builder.setSpan(AbsoluteSizeSpan(14, true), 0, splitIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                builder.setSpan(ForegroundColorSpan(getColor(R.color.colorMain)), 0, splitIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                builder.setSpan(AbsoluteSizeSpan(12, true), splitIndex + 1, status.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                builder.setSpan(
                    ForegroundColorSpan(getColor(R.color.white_70)),
                    splitIndex + 1,
                    status.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
                )
                binding.txtStatus.text = builder
            }
    }

    /**
     * The unselected tab's title goes to white_50. Both selection and reselection go through
     * styleTab.
     */
    val pageChangeHandler = object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab?) {
            styleTab(tab)
        }

        override fun onTabUnselected(p0: TabLayout.Tab?) {
            val customView = p0?.customView
            val txtTitle = customView?.findViewById<TextView>(R.id.txtTitle)
            if (txtTitle != null) {
                txtTitle.setTextColor(ContextCompat.getColor(this@BallMatchDetailActivity, R.color.white_50))
                txtTitle.textSize = 14f
                txtTitle.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD)
            }
        }

        override fun onTabReselected(p0: TabLayout.Tab?) {
            styleTab(p0)
        }
    }

    /**
     * Highlights the tab title in colorMain, then moves the pager to the tab's position without
     * animation. A null tab moves to page 0. If the pager is already on that page, it returns
     * before calling setCurrentItem.
     */
    fun styleTab(tab: TabLayout.Tab?) {
        val customView = tab?.customView
        val txtTitle = customView?.findViewById<TextView>(R.id.txtTitle)
        if (txtTitle != null) {
            txtTitle.setTextColor(ContextCompat.getColor(this@BallMatchDetailActivity, R.color.colorMain))
            txtTitle.textSize = 14f
            txtTitle.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD)
        }
        if (tab != null && binding.viewPager.currentItem == tab.position) {
            return
        }
        binding.viewPager.setCurrentItem(tab?.position ?: 0, false)
    }
}
