/*
 * Runs the match detail screen: a header with teams, scores and a status line, a tab pager, an
 * optional animation WebView and a bet cart dialog. MatchDetailsViewModel drives it through three
 * flows. Each matchDetail emission copies names into fields, replaces matchVo and then starts the
 * event watch. Each matchEvents emission is merged into matchVo by applyMatch, and matchTab builds
 * the tabs once a match is present. The status line is recomputed from the server's clock fields
 * and a local receive timestamp, and a one-second ticker repeats this while the screen is resumed
 * and the status is 2 or 4. The lifecycle callbacks cancel that work, close the stream and refetch
 * the match after the screen returns, while webState decides whether back leaves web mode or
 * closes the screen.
 */
package com.tt.tosport.ui.matchdetail

import ad.AdRepository
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Point
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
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
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import app.dravaren.BetCartHost
import app.debugtools.SwitchLambda
import com.bumptech.glide.Glide
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.tt.tosport.R
import com.tt.tosport.databinding.ActivityMatchDetailBinding
import com.tt.tosport.model.SportType
import com.tt.tosport.response.MatchDetail
import com.tt.tosport.response.MatchResponse
import com.tt.tosport.ui.BaseActivity
import com.tt.tosport.ui.MainActivity
import com.tt.tosport.ui.welberen.MatchFollowPlansFragment
import com.tt.tosport.ui.matchdetail.adapter.MatchDetailPagerAdapter
import com.tt.tosport.ui.matchdetail.bet.DravaRenDialogFragment
import com.tt.tosport.ui.matchdetail.daltavo.DaltaVoFragment
import com.tt.tosport.ui.matchdetail.odds.OddsFragmentNew
import com.tt.tosport.viewmodel.GlobalBetViewModel
import com.tt.tosport.viewmodel.MatchDetailsViewModel
import app.network.AppConfig
import app.network.DateFormatter
import app.network.DefaultsHolder
import app.network.EventSourceHolder
import app.network.MatchCollectUtils
import app.network.OddsViewHelper
import app.model.text.statusTextOf
import app.matchdetail2.ActivityCreatedStarter
import app.matchdetail2.MatchDetailClickListener
import app.matchdetail2.MatchDetailLazyProvider
import app.matchdetail2.MatchDetailNavClickListener
import app.matchdetail2.MatchDetailsViewModelFactory
import app.matchdetail2.StatusBarInsetHelper
import java.util.LinkedList
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import network.NetworkStateListener
import app.model.text.ClockText
import app.model.text.DateStatus
import app.model.text.EmptyStatus
import app.model.text.Literal
import app.model.text.StatusText
import app.model.text.MatchTimeUtils
import app.model.text.NotStartedStatus
import app.model.text.ExtraTime
import app.model.text.ResourceLabel
import app.model.text.Segment
import app.model.text.StatusTone
import app.model.text.Text
import app.welberen.buildAnimationUrl

class MatchDetailActivity : BaseActivity(), NetworkStateListener, BetCartHost {
    /**
     * setWebMode writes this field; hideToolbarTask and finishPage branch on it, and the app bar
     * offset listener records headerHeight only while it is 0.
     */
    private var webState = 0 // 0:不在WebView模式,1:普通WebView

    /**
     * Last height of containerHeader measured outside web mode; setWebMode(false) writes it back
     * when it is above zero.
     */
    private var headerHeight = 0
    /**
     * Mirrors the last value passed to setToolbarScrollable.
     */
    private var toolbarScrollable = true
    /**
     * The scrollable state that setWebMode(false) hands back to setToolbarScrollable when web mode
     * ends.
     */
    private var lastScrollable = false
    /**
     * Created in onCreate, shown until the first matchDetail emission, and dismissed in onDestroy
     * only after an isInitialized check because it is lateinit.
     */
    lateinit var progressDialog: Dialog


    /**
     * Inflated on first access; onCreate touches it first through setContentView, so every later
     * binding use sees the same view tree.
     */
    val binding by lazy {
        ActivityMatchDetailBinding.inflate(layoutInflater)
    }

    /**
     * Obtained from MatchDetailLazyProvider with kind 1 and cast; the cast throws if the provider
     * yields another type.
     */
    private val globalBetViewModel: GlobalBetViewModel by lazy {
        MatchDetailLazyProvider(this, 1)() as GlobalBetViewModel
    }

    /**
     * Built by MatchDetailsViewModelFactory; its matchDetail, matchTab and matchEvents flows feed
     * all screen updates collected in onCreate and startEventWatch.
     */
    val matchDetailsViewModel: MatchDetailsViewModel by viewModels(
        factoryProducer = MatchDetailsViewModelFactory(this)
    )

    private lateinit var adRepository: AdRepository
    private lateinit var betAdRepository: AdRepository

    /**
     * Fixed to FOOTBALL, so the sport check in buildTabs for the follow-plans tab always passes
     * and every ballType passed on comes from football.
     */
    val sportType: SportType = SportType.FOOTBALL

    /** The sport the match view model is made for. */
    val viewModelParam: SportType get() = sportType

    /**
     * Read from the "match_id" extra, empty when absent; the request helpers and the league click
     * return early on an empty id.
     */
    var matchId = ""
    var leagueId = ""
    private var homeTeamName = ""
    private var awayTeamName = ""
    private var homeLogo = ""
    private var awayLogo = ""
    private var homeTeamId = ""
    private var awayTeamId = ""
    private var chatEnabled = true
    private var competitionLogo = ""
    var competitionName = ""
    private var animationUrl = ""
    private var openAnim = false
    private var notificationId = "" // 从通知进入的 notification_id
    var matchVo: MatchResponse.MatchVo? = null

    // 本地收到赛事数据时的时间戳（秒）
    private var localTimestamp: Long? = null

    // 上次渲染的状态文本（去重用）
    private var lastStatusText: StatusText? = null
    /**
     * Set from match.bookmark on each applyMatch and from the collect button callback; finishPage
     * returns it as "result_bookmark".
     */
    private var bookmarked = false
    /**
     * The cart dialog last shown by showBetCart; onBetCartClosed clears it so the next open builds
     * a new one.
     */
    private var dravaRenDialog: DravaRenDialogFragment? = null
    /**
     * Collector of matchEvents; startEventWatch cancels and replaces it on each call, and onPause
     * cancels it.
     */
    private var matchEventJob: Job? = null
    /**
     * The one-second status ticker; updateStatusText starts it only when it is null or inactive,
     * so at most one loop runs.
     */
    private var clockJob: Job? = null
    /**
     * Guard for requestMatchDetail: true while its coroutine runs and reset in a finally block so
     * a failed or cancelled request still frees it.
     */
    private var requestingEvents = false
    /**
     * Same guard as requestingEvents, for requestMatchTab.
     */
    private var requestingMatch = false
    /**
     * Set by onStop when a match is loaded and consumed once by onResume, which then refetches the
     * match detail.
     */
    private var needsRecalibrate = false

    /**
     * Ordered tab definitions: the fragment class and its string arguments; an index in this list
     * is both the ViewPager page and the TabLayout tab. The same list object is passed to
     * MatchDetailPagerAdapter, and updateTabs changes it in place with clear and addAll before
     * notifying.
     */
    val tabs = LinkedList<Pair<Class<*>, List<String>>>()
    private var toolbarScrollEnabled = false
    /**
     * Forwards user tab taps to onTabSelected; updateTabs detaches it while it removes and adds
     * tabs so the rebuild's own selections do not move the pager.
     */
    private val tabSelectedListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab?) {
            this@MatchDetailActivity.onTabSelected(tab)
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {}

        override fun onTabReselected(tab: TabLayout.Tab?) {}
    }
    /**
     * Keeps the tab strip in step with swipes; onTabSelected returns early when the pager is
     * already on that position, which stops the two listeners from calling each other in a loop.
     */
    private val pageListener = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            binding.tabLayout.getTabAt(position)?.select()
        }
    }

    /**
     * Builds tab definitions from the config, orders them by tabIndexOf rank and applies them.
     * Example: a config yielding odds (rank 4), chat (1) and news (9) becomes chat, odds, news.
     * Nothing is rebuilt when the adapter exists and the classes match the current list in the
     * same order.
     */
    private fun updateTabs(tab: MatchDetail.Tab, vo: MatchResponse.MatchVo) {
        val newTabs = buildTabs(tab, vo.statusId)
        val viewPagerInited = binding.viewPager.adapter != null
        // sortedWith is stable, so tabs with equal rank keep their buildTabs order; a class
        // unknown to tabIndexOf ranks Int.MAX_VALUE and sorts last.
        val sorted = newTabs.sortedWith(Comparator { first, second ->
            tabIndexOf(this, first.first).compareTo(tabIndexOf(this, second.first))
        })
        // Only the classes are compared, so a new config with the same classes but changed
        // arguments, such as a new statusId string, restyles the tabs and keeps the existing
        // pages.
        val oldTabs = tabs.map { it.first }
        val sameOrder = sorted.map { it.first }
        // 只有当标签集合和顺序都未变化，且 ViewPager 已初始化时，才只刷新样式
        if (viewPagerInited && oldTabs == sameOrder) {
            if (tabs.isNotEmpty()) styleTabs(binding.viewPager.currentItem)
            return
        }
        // 记住当前选中的标签，rebuild 后重新定位，避免焦点漂移
        val currentTabClass = tabs.getOrNull(binding.viewPager.currentItem)?.first
        // Detached before removeAllTabs and addTab, whose selection events would otherwise reach
        // onTabSelected with transient positions and move the pager.
        binding.tabLayout.removeOnTabSelectedListener(tabSelectedListener)

        tabs.clear()
        tabs.addAll(sorted)
        // No tabs: shows the no-data view and hides the tab group and cart button. The listener is
        // reattached before returning so tabs built by a later config respond to taps.
        if (tabs.isEmpty()) {
            buildTabViews()
            binding.viewPager.adapter?.notifyDataSetChanged()
            binding.noData.isVisible = true
            binding.tabGroup.isVisible = false
            binding.flBetCart.isVisible = false
            binding.tabLayout.addOnTabSelectedListener(tabSelectedListener)
            return
        } else {
            binding.noData.isVisible = false
            binding.tabGroup.isVisible = true
        }
        // 重建标签页，按新的标签顺序
        buildTabViews()
        // First build creates the adapter; offscreenPageLimit 1 keeps one page on each side of the
        // current one alive.
        if (!viewPagerInited) {
            binding.viewPager.adapter = MatchDetailPagerAdapter(tabs, this)
            binding.viewPager.isUserInputEnabled = true
            binding.viewPager.offscreenPageLimit = 1
        } else {
            binding.viewPager.adapter?.notifyDataSetChanged()
        }

        // Reselects the page of the previously shown class at its new index, else keeps the old
        // index clamped to lastIndex. Example: tabs [status, chat, odds] on odds (2) becoming
        // [chat, odds] moves to 1; becoming [chat] falls back to min(2, 0) = 0.
        val targetIndex =
            currentTabClass?.let { cls -> tabs.indexOfFirst { it.first == cls }.takeIf { it >= 0 } }
                ?: binding.viewPager.currentItem.coerceAtMost(tabs.lastIndex)
        binding.viewPager.setCurrentItem(targetIndex, false)
        binding.tabLayout.getTabAt(targetIndex)?.select()
        styleTabs(targetIndex)
        binding.tabLayout.addOnTabSelectedListener(tabSelectedListener)
    }

    /**
     * Adds one definition per enabled flag, two for isAiPrediction. Argument lists take the fields
     * as they are when called, so names, logos and ids come from the last applyMatchNames.
     */
    private fun buildTabs(
        tab: MatchDetail.Tab,
        statusId: Int
    ): ArrayList<Pair<Class<*>, List<String>>> {
        val newTabs = ArrayList<Pair<Class<*>, List<String>>>()
        // A non-empty notificationId adds the status tab even when the config leaves it out.
        if (tab.isMatchTechAndEvent || notificationId.isNotEmpty()) {
            newTabs.add(
                Pair(
                    MatchStatusFragment::class.java,
                    listOf(
                        matchId,
                        competitionName,
                        competitionLogo,
                        "",
                        statusId.toString()
                    )
                )
            )
        }
        // Comes from match.isChatEnable through applyMatchNames, and updateTabs only runs once a
        // match exists.
        if (chatEnabled) {
            newTabs.add(
                Pair(
                    GroupChatFragment::class.java,
                    listOf(matchId, "")
                )
            )
        }
        if (tab.isAiPrediction) {
            newTabs.add(Pair(AIChatFragment::class.java, listOf(leagueId, matchId, statusId.toString(), homeTeamName, awayTeamName, "")))
            newTabs.add(
                Pair(
                    AiPredictionFragment::class.java,
                    listOf(matchId, statusId.toString(), homeTeamName, awayTeamName)
                )
            )
        }
        if (tab.isOdds) {
            newTabs.add(
                Pair(
                    OddsFragmentNew::class.java,
                    listOf(matchId, homeTeamName, awayTeamName, statusId.toString(), "")
                )
            )
        }
        if (tab.isNorneVio) {
            newTabs.add(
                Pair(
                    DaltaVoFragment::class.java,
                    listOf(matchId, homeTeamName, awayTeamName, statusId.toString(), "")
                )
            )
        }
        if (tab.isMatchLineUp) {
            newTabs.add(
                Pair(
                    TeamLineUpFragment::class.java,
                    listOf(
                        matchId,
                        homeLogo,
                        awayLogo,
                        homeTeamName,
                        awayTeamName,
                        ""
                    )
                )
            )
        }
        // isFollow is a nullable Boolean compared with true, so null counts as off.
        if (sportType == SportType.FOOTBALL && tab.isFollow == true) {
            newTabs.add(
                Pair(
                    MatchFollowPlansFragment::class.java,
                    listOf(matchId)
                )
            )
        }
        if (tab.isTeamsMatches) {
            newTabs.add(
                Pair(
                    ScoreBoardFragment::class.java,
                    listOf(
                        matchId,
                        homeTeamName,
                        awayTeamName,
                        leagueId,
                        homeTeamId,
                        awayTeamId
                    )
                )
            )
        }
        if (tab.isNews) {
            newTabs.add(
                Pair(
                    NewsFragment::class.java,
                    listOf(matchId, homeTeamName, awayTeamName, homeTeamId, awayTeamId)
                )
            )
        }

        return newTabs
    }

    /**
     * Reads the intent, wires views and listeners, starts the flow collectors, then triggers the
     * first detail request, so the collectors are in place before any result is emitted.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        StatusBarInsetHelper.assistActivity(this)

        val intent = intent
        // matchId must be set before the collect binding, the bet info request and the detail
        // request below, which all read it.
        matchId = intent.getStringExtra("match_id").orEmpty()

        // The stream holder is shared state; both timestamps are zeroed before this screen's
        // connection begins.
        EventSourceHolder.lastDataTime = 0L
        EventSourceHolder.lastReconnectTime = 0L
        leagueId = intent.getStringExtra("leagueId").orEmpty()
        homeTeamName = intent.getStringExtra("name_zd").orEmpty()
        awayTeamName = intent.getStringExtra("name_kd").orEmpty()
        animationUrl = intent.getStringExtra("animation_url").orEmpty()
        openAnim = intent.getBooleanExtra("open_anim", false)
        intent.getBooleanExtra("is_deep_link", false)
        notificationId = intent.getStringExtra("notification_id").orEmpty()
        binding.txtZdName.text = homeTeamName
        binding.txtKdName.text = awayTeamName
        binding.tvVideoZd.text = homeTeamName
        binding.tvVideoKd.text = awayTeamName

        // Registered with this activity as lifecycle owner; back goes through finishPage, so in
        // web mode it leaves web mode instead of closing.
        onBackPressedDispatcher.addCallback(this, backPressCallback)
        // Two page callbacks: pageListener selects the matching tab, and pageChangeCallback
        // expands the app bar, focuses the page and restyles the tabs.
        binding.viewPager.registerOnPageChangeCallback(pageListener)
        binding.viewPager.registerOnPageChangeCallback(pageChangeCallback)
        progressDialog = DefaultsHolder.defaults.progressDialog(this@MatchDetailActivity)
        // 36 dp in pixels plus the status bar height. Example: density 3 and a 75 px status bar
        // give 108 + 75 = 183 px.
        val toolbarNormalHeight = (36 * resources.displayMetrics.density).toInt()
        // Looks up the platform status_bar_height dimen by name; getIdentifier returns 0 when it
        // is missing, and the height then counts as 0.
        val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
        val statusBarHeight =
            if (resourceId > 0) resources.getDimensionPixelSize(resourceId) else 0
        val toolbarMinHeight = toolbarNormalHeight + statusBarHeight

        binding.collToolBar.minimumHeight = toolbarMinHeight

        binding.imgBack.setOnClickListener {
            finishPage()
        }
        binding.imgTitleShare.setOnClickListener(MatchDetailClickListener(this, 5))
        binding.imgPip.setOnClickListener(MatchDetailClickListener(this, 4))
        binding.containerMatchMessages.setOnClickListener {
            // 点击跳转「赛事」tab
            val targetIndex = tabs.indexOfFirst { it.first == MatchStatusFragment::class.java }
            // When the status tab is not in the list the tap does nothing.
            if (targetIndex >= 0) {
                binding.viewPager.setCurrentItem(targetIndex, false)
            }
        }
        // Bound before the match loads, so the initial state is bookmarked = false; onComplete
        // keeps bookmarked in step with taps, and applyMatch later refreshes the state from the
        // server.
        MatchCollectUtils.bindCollectButtonSimple(
            binding.ivMatchCollect,
            matchId,
            bookmarked,
            binding.containerMatchCollect,
            sportType.ballType,
            false,
            onComplete = { collected -> bookmarked = collected }
        )

        // Ignored without a matchId. The competition id prefers matchVo.leagueId, falls back to
        // the "leagueId" extra when that is empty or no match is loaded, and can still be null.
        binding.llLeague.setOnClickListener {
            val matchId = matchId.ifEmpty {
                return@setOnClickListener
            }
            val competitionId = matchVo?.leagueId?.ifEmpty {
                intent.getStringExtra("leagueId")
            } ?: intent.getStringExtra("leagueId")
            val dialog = LeagueDialogFragment.newInstance(
                matchId = matchId,
                competitionId = competitionId
            )
            // DialogFragment.show(transaction, tag) commits the transaction it is given.
            supportFragmentManager.beginTransaction()
                .let { dialog.show(it, "LeagueDialog") }
        }

        // Header background fades in between 20 dp and 48 dp of app bar collapse.
        val slideMaxHeight = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            48F,
            resources?.displayMetrics
        ).toInt()
        val slideMinHeight = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            20F,
            resources?.displayMetrics
        ).toInt()

        // verticalOffset is negative while collapsing. Example at density 3: min 60 px and max 144
        // px, so an offset of 102 gives alpha (102 − 60) / 84 = 0.5.
        binding.appBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
            val offset = -verticalOffset
            binding.ivToolBarBg.alpha = when {
                offset <= slideMinHeight -> 0f
                offset >= slideMaxHeight -> 1f
                else -> (offset - slideMinHeight).toFloat() / (slideMaxHeight - slideMinHeight)
            }
            // The header height is recorded only outside web mode, so setWebMode(false) restores
            // the normal size and not the web-mode layout.
            if (webState == 0) {
                headerHeight = binding.containerHeader.height
            }
        })
        // 监听赛事详情
        lifecycleScope.launch {
            // Each full match replaces matchVo (merge off) after the name fields are refreshed.
            // The header, logos and click listeners are set again on each emission so they use the
            // latest match.
            matchDetailsViewModel.matchDetail.collect { vo ->
                if (progressDialog.isShowing) progressDialog.dismiss()
                applyMatchNames(this@MatchDetailActivity, vo)
                // The receive time in seconds is stored as localTimestamp and set against
                // serverTime to correct the clock.
                applyMatch(vo, false, System.currentTimeMillis() / 1000L)
                // The header shows the teams and the competition of the match as loaded.
                binding.txtZdName.text = homeTeamName
                binding.txtKdName.text = awayTeamName
                binding.tvLeagueName.text = competitionName
                Glide.with(this@MatchDetailActivity).load(homeLogo).error(R.mipmap.icon_default_team).into(binding.imgZd)
                Glide.with(this@MatchDetailActivity).load(awayLogo).error(R.mipmap.icon_default_team).into(binding.imgKd)
                Glide.with(this@MatchDetailActivity).load(competitionLogo)
                    .error(OddsViewHelper.defaultLeagueIcon(sportType)).into(binding.ivLeagueLogo)
                // MatchDetailNavClickListener gets the emitted match with kinds 0, 1 and 2;
                // rebinding replaces the listeners from earlier emissions.
                binding.imgZd.setOnClickListener(MatchDetailNavClickListener(this@MatchDetailActivity, vo, 0))
                binding.imgKd.setOnClickListener(MatchDetailNavClickListener(this@MatchDetailActivity, vo, 1))
                binding.imgAnimation.setOnClickListener(MatchDetailNavClickListener(this@MatchDetailActivity, vo, 2))
                // With a match known, the event stream can start (it needs the match to merge into).
                startEventWatch()
            }
        }

        // Bet info for this match is requested here and again on each onResume.
        globalBetViewModel.getMatchBetInfo(hashMapOf<String, Any>("matchId" to matchId))

        // 监听赛事 tab 配置
        lifecycleScope.launch {
            // A config that arrives while matchVo is null is skipped.
            matchDetailsViewModel.matchTab.collect { tab ->
                matchVo?.let { updateTabs(tab, it) }
            }
        }

        // The progress dialog is shown only while no match has been applied and the activity is
        // still alive.
        if (matchVo == null && !isFinishing && !isDestroyed) {
            progressDialog.show()
        }

        if (AppConfig.isLoggedIn) {
            globalBetViewModel.getShopHistory(sportType.ballType)
        }

        val params = HashMap<String, String>()
        params["matchId"] = matchId

        // Opens the animation at once when the intent asks for it and carries a URL.
        if (openAnim && animationUrl.isNotEmpty()) {
            loadWebView(animationUrl)
        }

        // The response is not read here; it reaches the screen through the matchDetail collector
        // above.
        lifecycleScope.launch {
            matchDetailsViewModel.requestMatchDetail(params)
        }

        // Both repositories are created for football's ballType after the view model requests have
        // been started.
        adRepository = AdRepository(this, sportType.ballType)
        betAdRepository = AdRepository(this, sportType.ballType)

        // Guests refresh the snap token in the view model; logged-in users skip this.
        if (!AppConfig.isLoggedIn) {
            matchDetailsViewModel.refreshSnapToken()
        }
        // A guest's chat token is kept where the chat socket reads it.
        lifecycleScope.launch { ActivityCreatedStarter(this@MatchDetailActivity).start() }

        // Logged-in users get the cart dialog; guests are sent to MainActivity and this screen
        // closes.
        binding.flBetCart.setOnClickListener {
            val loggedIn = AppConfig.isLoggedIn
            if (loggedIn) {
                showBetCart(matchId)
            } else {
                startActivity(Intent(this, MainActivity::class.java))
                finish()
            }
        }

        // On the guess tab the cart button shows as soon as the cart holds a selection (SwitchLambda kind 15).
        globalBetViewModel.cartCount.observe(this) { SwitchLambda(this, 15)(it) }
        // The badge shows the count only when it is above zero and is hidden otherwise.
        globalBetViewModel.cartCount.observe(this) { total ->
            if (total > 0) {
                binding.tvBetCnt.text = total.toString()
                binding.tvBetCnt.isVisible = true
            } else {
                binding.tvBetCnt.isVisible = false
            }
        }

        // A bet picked on another tab: back to the first tab, with the cart when it holds bets.
        globalBetViewModel.targetTab.observe(this) { showBetCart ->
            if (showBetCart != null) {
                // Jumps to page 0 without animation; the cart opens only if cartCount is above
                // zero.
                binding.viewPager.setCurrentItem(0, false)
                val cartCount = globalBetViewModel.cartCount.value
                if ((cartCount ?: 0) > 0) {
                    showBetCart(matchId)
                }
                // Resetting to null marks the request as handled; LiveData passes its last value
                // again to a new observer, and the null check above ignores it.
                globalBetViewModel.targetTab.value = null
            }
        }

        // 监听模拟投注成功事件，刷新投注历史
        lifecycleScope.launch {
            // Each bet success refetches the bet history for football.
            globalBetViewModel.betSuccess.collect {
                globalBetViewModel.getShopHistory(sportType.ballType)
            }
        }
    }

    /**
     * Opens the cart dialog unless one is already added and showing, so repeated taps do not stack
     * dialogs.
     */
    override fun showBetCart(
        matchId: String
    ) {
        // 防止重复打开BetCarDialog
        // 检查是否有BetCarDialog正在显示
        val existingDialog = dravaRenDialog
        // All three conditions must hold to skip: the fragment exists, is added, and its Dialog is
        // showing.
        if (existingDialog != null && existingDialog.isAdded && existingDialog.dialog?.isShowing == true) {
            return
        }

        dravaRenDialog =
            DravaRenDialogFragment.newInstance(matchId, ballType = sportType.ballType)
        dravaRenDialog?.show(supportFragmentManager, "DravaRenDialog")
    }

    /**
     * Called by the dialog side when the cart closes; clearing the reference makes the next
     * showBetCart build a new instance.
     */
    override fun onBetCartClosed() {
        dravaRenDialog = null
    }

    /**
     * Same test showBetCart uses to skip a second dialog.
     */
    override fun isBetCartShowing(): Boolean = dravaRenDialog?.isAdded == true && dravaRenDialog?.dialog?.isShowing == true

    override fun currentSportType(): SportType = sportType


    /**
     * Redraws the live status at once, restarts the event watch, refetches the match once if
     * onStop flagged it, and reloads bet info.
     */
    override fun onResume() {
        super.onResume()
        // 重新展示时立即按本地时间戳刷新状态文案
        updateStatus(matchVo)
        // 启动事件监听
        startEventWatch()
        if (needsRecalibrate) {
            needsRecalibrate = false
            requestMatchDetail(requestFrom = "页面恢复，校准断线期间的赛事增量")
        }
        lifecycleScope.launch { globalBetViewModel.getMatchBetInfo(hashMapOf<String, Any>("matchId" to matchId)) }
    }

    /**
     * Stops the event collector and the ticker; the stream connection itself is closed in onStop.
     */
    override fun onPause() {
        super.onPause()
        matchEventJob?.cancel()
        matchEventJob = null
        clockJob?.cancel()
        clockJob = null
    }

    /**
     * Flags a refetch only when a match is loaded, cancels the ticker and closes this view model's
     * stream before super.onStop.
     */
    override fun onStop() {
        // 标记需要重新校准（页面恢复时请求），避免离开期间的增量断裂
        if (hasMatch()) {
            needsRecalibrate = true
        }
        clockJob?.cancel()
        clockJob = null
        EventSourceHolder.onOwnerClosed(matchDetailsViewModel)
        super.onStop()
    }

    /**
     * The progress dialog is dismissed before super.onDestroy so its window is not left attached
     * to a destroyed activity.
     */
    override fun onDestroy() {
        if (::progressDialog.isInitialized) {
            progressDialog.dismiss()
        }
        super.onDestroy()
        EventSourceHolder.onOwnerClosed(matchDetailsViewModel)
    }

    /**
     * Needs at least STARTED and a loaded match whose statusId is not -1. It connects the stream
     * for matchId, then replaces any earlier collector so only one merges events. It is called
     * from the matchDetail collector and onResume.
     */
    private fun startEventWatch() {
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED) && hasMatch()) {
            EventSourceHolder.connect(matchDetailsViewModel, matchId)
            if (hasMatch()) {
                matchEventJob?.cancel()
                matchEventJob = lifecycleScope.launch {
                    // Events are merged into the current match with needMerge true, each stamped
                    // with the local receive time.
                    matchDetailsViewModel.matchEvents.collect { vo ->
                        applyMatch(vo, true, System.currentTimeMillis() / 1000L)
                    }
                }
            }
        }
    }

    /**
     * Refetches the full match. It does nothing when the activity is finishing or destroyed, the
     * id is empty or a request is already running. The result arrives through the matchDetail
     * collector.
     */
    private fun requestMatchDetail(requestFrom: String) {
        if (isDestroyed || isFinishing) return
        val id = matchId.ifEmpty { return }
        if (requestingEvents) return
        requestingEvents = true

        val params = HashMap<String, String>()
        params["matchId"] = id

        lifecycleScope.launch {
            try {
                matchDetailsViewModel.requestMatchDetail(params)
            } finally {
                requestingEvents = false
            }
        }
    }

    /**
     * Same guard pattern as requestMatchDetail with its own flag; fromSport is passed through to
     * the view model.
     */
    private fun requestMatchTab(fromSport: Boolean) {
        if (isDestroyed || isFinishing) return
        val id = matchId.ifEmpty { return }
        if (requestingMatch) return
        requestingMatch = true

        val params = HashMap<String, String>()
        params["matchId"] = id

        lifecycleScope.launch {
            try {
                matchDetailsViewModel.requestMatchTab(params, fromSport)
            } finally {
                requestingMatch = false
            }
        }
    }

    /**
     * needMerge false takes newMatch as the whole match. needMerge true overlays the delta on
     * matchVo and does nothing when no match exists yet. Then it stores the result, sets
     * localTimestamp and redraws scores, status and the collect button.
     */
    private fun applyMatch(
        newMatch: MatchResponse.MatchVo,
        needMerge: Boolean,
        localTimestampSec: Long
    ) {
        val applyMatchVo = if (!needMerge) {
            newMatch
        } else {
            val oldMatchVo = matchVo ?: return
            // A delta statusId of -1 keeps the old status id, and statusIdChanged is true only for
            // a real, different id.
            val trueStatusId = newMatch.statusId.takeIf { it != -1 } ?: oldMatchVo.statusId
            val statusIdChanged = newMatch.statusId != -1 && newMatch.statusId != oldMatchVo.statusId
            // Merge rules: passTime takes the new non-blank value, else the old one only when the
            // status is not live. Clock and stoppage fields and serverTime always come from the
            // delta, nulls included. status keeps the old text only when statusId did not change.
            // Singular and plural score fields stand in for each other before the old value.
            // Kickoff times are kept only if they parse as a positive Long, so " 0" or "abc"
            // becomes null.
            oldMatchVo.copy(
                passTime = newMatch.passTime?.takeIf { it.isNotBlank() }
                    ?: oldMatchVo.passTime.takeIf { trueStatusId !in MatchTimeUtils.LIVE_STATUSES },
                clockSeconds = newMatch.clockSeconds,
                clockUpdatedAt = newMatch.clockUpdatedAt,
                stoppageSeconds = newMatch.stoppageSeconds,
                stoppageUpdatedAt = newMatch.stoppageUpdatedAt,
                clockRunning = newMatch.clockRunning,
                serverTime = newMatch.serverTime,
                status = newMatch.status?.takeIf { it.isNotBlank() }
                    ?: oldMatchVo.status.takeIf { !statusIdChanged },
                statusId = trueStatusId,
                homeScore = newMatch.homeScore ?: newMatch.homeScores ?: oldMatchVo.homeScore,
                awayScore = newMatch.awayScore ?: newMatch.awayScores ?: oldMatchVo.awayScore,
                homeScores = newMatch.homeScores ?: newMatch.homeScore ?: oldMatchVo.homeScores,
                awayScores = newMatch.awayScores ?: newMatch.awayScore ?: oldMatchVo.awayScores,
                kickoffFirstHalfTime = newMatch.kickoffFirstHalfTime
                    ?.takeIf { it.trim().toLongOrNull()?.let { it > 0 } == true }
                    ?: oldMatchVo.kickoffFirstHalfTime
                        ?.takeIf { it.trim().toLongOrNull()?.let { it > 0 } == true },
                kickoffSecondHalfTime = newMatch.kickoffSecondHalfTime
                    ?.takeIf { it.trim().toLongOrNull()?.let { it > 0 } == true }
                    ?: oldMatchVo.kickoffSecondHalfTime
                        ?.takeIf { it.trim().toLongOrNull()?.let { it > 0 } == true },
                homePenaltyScores = newMatch.homePenaltyScores ?: oldMatchVo.homePenaltyScores,
                awayPenaltyScores = newMatch.awayPenaltyScores ?: oldMatchVo.awayPenaltyScores,
                matchTime = newMatch.matchTime ?: oldMatchVo.matchTime
            )
        }
        // matchVo is stored before any drawing, so updateStatus, the ticker and hasMatch read the
        // merged match.
        matchVo = applyMatchVo
        val match = applyMatchVo
        // 合并模式下只有带有效 serverTime 的数据才记录本地时间戳
        localTimestamp = if (!needMerge) localTimestampSec
            else if ((newMatch.serverTime ?: 0L) > 0L) localTimestampSec
            else null

        // Plural score fields win, then singular, then 0.
        val homeScore = match.homeScores ?: match.homeScore ?: 0
        val awayScore = match.awayScores ?: match.awayScore ?: 0

        // The separators are reset on every apply before the status branch decides their
        // visibility.
        binding.txtVs.text = "-"
        binding.txtTopVs.text = "-"

        when (match.statusId) {
            // For status ids 1, -11 and -14, scores and separators are hidden in both the header
            // and the top bar, and kickoff time is shown as HH:mm.
            1, -11, -14 -> {
                binding.txtZdScore.text = "-"
                binding.txtKdScore.text = "-"

                binding.txtZdScore.visibility = View.GONE
                binding.txtKdScore.visibility = View.GONE
                binding.txtVs.visibility = View.GONE

                binding.tvMatchTime.visibility = View.VISIBLE
                binding.tvMatchTime.text = DateFormatter.format(match.matchTimeMillis, "HH:mm")


                binding.txtTopZdScore.text = "-"
                binding.txtTopKdScore.text = "-"

                binding.txtTopZdScore.visibility = View.GONE
                binding.txtTopKdScore.visibility = View.GONE
                binding.txtTopVs.visibility = View.GONE

                binding.tvTopMatchTime.visibility = View.VISIBLE
                binding.tvTopMatchTime.text = DateFormatter.format(match.matchTimeMillis, "HH:mm")
            }

            else -> {
                binding.txtZdScore.visibility = View.VISIBLE
                binding.txtTopZdScore.visibility = View.VISIBLE
                binding.txtKdScore.visibility = View.VISIBLE
                binding.txtTopKdScore.visibility = View.VISIBLE
                binding.txtVs.visibility = View.VISIBLE
                binding.txtTopVs.visibility = View.VISIBLE

                binding.tvMatchTime.visibility = View.GONE
                binding.tvTopMatchTime.visibility = View.GONE

                // Example: score 2 with penalties 4 shows "2(4)"; null or 0 penalties show "2".
                val homeText = formatScore(homeScore, match.homePenaltyScores)
                val awayText = formatScore(awayScore, match.awayPenaltyScores)
                binding.txtZdScore.text = homeText
                binding.txtTopZdScore.text = homeText
                binding.txtKdScore.text = awayText
                binding.txtTopKdScore.text = awayText
                // For status 8 the leading side is white instead of colorMain; the trailing side
                // is always white_50.
                val activeColor = if (match.statusId == 8) {
                    getColor(R.color.white)
                } else {
                    getColor(R.color.colorMain)
                }
                val inactiveColor = getColor(R.color.white_50)
                val homePenalty = match.homePenaltyScores ?: 0
                val awayPenalty = match.awayPenaltyScores ?: 0
                // 1: 主队领先，-1: 客队领先，0: 持平
                val winner = when {
                    // Regular score decides first, penalties break a tie. Example: 1-1 with
                    // penalties 4-3 gives 1; 1-1 with 3-3 or no penalties gives 0 and all four
                    // score views turn white.
                    homeScore > awayScore -> 1
                    homeScore < awayScore -> -1
                    homePenalty > awayPenalty -> 1
                    homePenalty >= awayPenalty -> 0
                    else -> -1
                }
                when (winner) {
                    1 -> {
                        binding.txtZdScore.setTextColor(activeColor)
                        binding.txtTopZdScore.setTextColor(activeColor)
                        binding.txtKdScore.setTextColor(inactiveColor)
                        binding.txtTopKdScore.setTextColor(inactiveColor)
                    }

                    -1 -> {
                        binding.txtZdScore.setTextColor(inactiveColor)
                        binding.txtTopZdScore.setTextColor(inactiveColor)
                        binding.txtKdScore.setTextColor(activeColor)
                        binding.txtTopKdScore.setTextColor(activeColor)
                    }

                    else -> {
                        binding.txtZdScore.setTextColor(getColor(R.color.white))
                        binding.txtTopZdScore.setTextColor(getColor(R.color.white))
                        binding.txtKdScore.setTextColor(getColor(R.color.white))
                        binding.txtTopKdScore.setTextColor(getColor(R.color.white))
                    }
                }
            }
        }
        // OddsViewHelper decides the result row's visibility from status, result type and sport.
        binding.llJustResult.isVisible = OddsViewHelper.isStatusDisplayable(
            match.statusId,
            match.resultType,
            sportType
        )
        // Runs on every apply, which also starts or stops the one-second ticker.
        updateStatusText(match)


        // The server's bookmark flag overwrites any local toggle each time a match is applied;
        // collectability depends on status and sport.
        bookmarked = match.bookmark
        MatchCollectUtils.refreshCollectState(
            button = binding.ivMatchCollect,
            isCollected = bookmarked,
            wrapperView = binding.containerMatchCollect,
            collectable = MatchCollectUtils.isStatusCollectable(match.statusId, sportType)
        )


    }

    /**
     * Assigned only in loadWebView, and setWebMode uses it in both branches, so setWebMode must
     * not run before the first loadWebView.
     */
    lateinit var webView: WebView

    /**
     * The first call creates and loads the WebView and enters web mode. Later calls ignore url and
     * toggle web mode from the container's visibility: GONE shows it, anything else hides it.
     */
    fun loadWebView(url: String) {
        if (binding.containerWebView.childCount > 0) {
            setWebMode(binding.containerWebView.visibility == View.GONE)
            return
        }
        // Built with the application context.
        webView = WebView(applicationContext)

        // On API 30 and up the width comes from the maximum window bounds, before that from the
        // real display size, and it is 0 when there is no default display.
        val width: Int = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val windowManager = getSystemService(Context.WINDOW_SERVICE) as WindowManager
            windowManager.maximumWindowMetrics.bounds.width()
        } else {
            val windowManager = getSystemService(Context.WINDOW_SERVICE) as WindowManager
            @Suppress("DEPRECATION")
            val display = windowManager.defaultDisplay
            if (display != null) {
                val size = Point()
                @Suppress("DEPRECATION")
                display.getRealSize(size)
                size.x
            } else {
                0
            }
        }

        // Height is 0.71 of the width, truncated. Example: 1080 px wide gives 766 px.
        webView.layoutParams = FrameLayout.LayoutParams(
            width,
            (width * 0.71).toInt()
        )
        binding.containerWebView.addView(webView)
        webView.setBackgroundColor(resources.getColor(R.color.colorContainerBG))
        // The cache is cleared each time a WebView is created.
        webView.clearCache(true)

        // Initial scale 1 together with a wide viewport and overview mode.
        webView.setInitialScale( 1)
        val settings = webView.settings
        // 开启 Javascript 支持
        settings.javaScriptEnabled = true
        settings.useWideViewPort = true
        settings.loadWithOverviewMode = true

        // 设置 WebViewClient
        webView.setWebViewClient(object : WebViewClient() {})
        // The URL passed in is extended with matchId and the current userId before loading.
        var videoUrl = url.buildAnimationUrl(matchId, AppConfig.userId)
        webView.loadUrl(videoUrl)
        // The page opens in web mode; a later call toggles it (above).
        setWebMode(true)

    }

    /**
     * True only when matchVo exists and its statusId is not -1.
     */
    private fun hasMatch(): Boolean = matchVo?.let { it.statusId != -1 } ?: false

    /**
     * Ticker entry point: redraws only live statuses and skips a finishing or destroyed activity.
     */
    private fun updateStatus(match: MatchResponse.MatchVo?) {
        if (match != null && !(isDestroyed || isFinishing))
            if (match.statusId in MatchTimeUtils.LIVE_STATUSES) updateStatusText(match)
    }

    /**
     * Builds a StatusText for the current status, draws it only when it differs from the last one
     * drawn, and then starts or stops the ticker.
     */
    private fun updateStatusText(match: MatchResponse.MatchVo) {
        val isLiveClock = match.statusId in MatchTimeUtils.LIVE_STATUSES

        val statusId = match.statusId
        // A clock text is computed only for live statuses; the inner check repeats the same
        // condition.
        val statusTime: ClockText? = if (isLiveClock) {
            val clockSec = match.clockSeconds
            val clockUpdatedAt = match.clockUpdatedAt
            val stoppageSec = match.stoppageSeconds
            val stoppageUpdatedAt = match.stoppageUpdatedAt
            val clockRunning = match.clockRunning
            val serverTime = match.serverTime
            val localTimestamp = localTimestamp
            // Kickoff strings that are blank, non-numeric or not above zero become null.
            val firstHalfStart = match.kickoffFirstHalfTime?.trim()?.toLongOrNull()?.takeIf { it > 0 }
            val secondHalfStart = match.kickoffSecondHalfTime?.trim()?.toLongOrNull()?.takeIf { it > 0 }
            val currentTimestampSec = System.currentTimeMillis() / 1000L

            if (statusId in MatchTimeUtils.LIVE_STATUSES) {
                // 优先使用服务器提供的分段时钟字段
                val computedStatusTime: ClockText? = run {
                    // Both clockRunning and clockSeconds are needed; otherwise the kickoff-based
                    // fallback below is tried.
                    if (clockRunning == null || clockSec == null) return@run null
                    // Negative server values are treated as 0.
                    val rawClockBase = if (clockSec < 0) 0L else clockSec.toLong()
                    val stoppageBase = stoppageSec?.let { if (it < 0) 0L else it.toLong() }

                    // 计算主时钟时长（有补时字段时主时钟不再走动）
                    val rawClockSeconds = if (stoppageBase != null) {
                        // When stoppage is present the main clock stays at its base and only the
                        // stoppage count advances.
                        rawClockBase
                    } else {
                        // MatchTimeUtils.computeClock advances the base using the update time,
                        // running flag, serverTime and local timestamps; a null result drops this
                        // path for the fallback.
                        MatchTimeUtils.computeClock(
                            rawClockBase, clockUpdatedAt, clockRunning, serverTime, localTimestamp, currentTimestampSec
                        ) ?: return@run null
                    }

                    // 计算补时时长
                    val stoppageSeconds = if (stoppageBase != null) {
                        // The stoppage count is advanced the same way from its own update time.
                        MatchTimeUtils.computeClock(
                            stoppageBase, stoppageUpdatedAt, clockRunning, serverTime,
                            localTimestamp, currentTimestampSec
                        ) ?: return@run null
                    } else null

                    when (statusId) {
                        // Status 2: with stoppage, formatStoppage(45, …); without it, minutes
                        // capped at 2700 s (45 min). Example: 2900 s and no stoppage display as
                        // 2700 s.
                        2 -> ClockText(
                            stoppageSeconds?.let { MatchTimeUtils.formatStoppage(45, it) }
                                ?: MatchTimeUtils.formatMinutes(rawClockSeconds.coerceAtMost(2700L))
                        )

                        // Status 4 follows the same pattern with 90 and a 5400 s (90 min) cap.
                        4 -> ClockText(
                            stoppageSeconds?.let { MatchTimeUtils.formatStoppage(90, it) }
                                ?: MatchTimeUtils.formatMinutes(rawClockSeconds.coerceAtMost(5400L))
                        )

                        // Status 5 has no cap. Stoppage is shown against 15 when the raw base is
                        // at most 900 s, else 30. Example: base 840 picks 15 and base 1200 picks
                        // 30.
                        5 -> {
                            // 按原始秒数选择加时赛半场
                            val expectedFirstHalf = if (rawClockBase <= 900L) 15 else 30
                            ClockText(
                                stoppageSeconds?.let { MatchTimeUtils.formatStoppage(expectedFirstHalf, it) }
                                    ?: MatchTimeUtils.formatMinutes(rawClockSeconds)
                            )
                        }

                        else -> null
                    }
                }

                // 时钟字段不可用时，按开球时间推算
                computedStatusTime ?: run {
                    // Only an explicit false stops this path; a null clockRunning still estimates
                    // from kickoff.
                    if (clockRunning == false) return@run null
                    // For each status this gives the kickoff to count from, the seconds already
                    // elapsed before it and the display cap; other statuses get no clock.
                    val (kickoff, base, cap) = when (statusId) {
                        2 -> Triple(firstHalfStart, 0L, 2700L)
                        4 -> Triple(secondHalfStart, 2700L, 5400L)
                        else -> return@run null
                    }
                    val start = kickoff?.takeIf { it > 0 } ?: return@run null
                    var now = currentTimestampSec
                    val validServerTime = serverTime?.takeIf { it > 0 }
                    val validLocalTimestamp = localTimestamp?.takeIf { it > 0 }
                    // Removes the device clock offset. Example: received locally at 1000 with
                    // serverTime 990, so now is reduced by 10 s.
                    if (validServerTime != null && validLocalTimestamp != null) {
                        now -= validLocalTimestamp - validServerTime
                    }
                    val elapsed = now - start
                    // A kickoff in the future counts as 0 elapsed. Example: status 4 and 600 s
                    // since kickoff give 2700 + 600 = 3300 s; above 5400 s the text becomes "90+".
                    val displaySec = base + (if (elapsed >= 0L) elapsed else 0L)
                    ClockText(if (displaySec > cap) "${cap / 60L}+" else MatchTimeUtils.formatMinutes(displaySec))
                }
            } else null
        } else null

        // Blank status and passTime strings count as absent.
        val status = match.status?.trim()?.takeIf { it.isNotEmpty() }
        val passTime = match.passTime?.trim()?.takeIf { it.isNotEmpty() }
        val newText: StatusText = when (statusId) {
            // Statuses 1 and 8 are drawn as a date further below.
            1, 8 -> DateStatus
            // Live clock first, then the server passTime, else the line is cleared.
            2, 4 -> {
                if (statusTime != null) {
                    Text(Literal(statusTime.text ?: ""), StatusTone.PRIMARY)
                } else if (passTime != null) {
                    Text(Literal(passTime), StatusTone.PRIMARY)
                } else {
                    EmptyStatus
                }
            }

            3 -> {
                // The server status text is passed to statusTextOf with a fallback resource and a
                // tone; statuses 9 to 13 do the same with ERROR.
                statusTextOf(status, R.string.s_match_status_half_time, StatusTone.PRIMARY)
            }

            5 -> {
                // The phase label is passTime when present, else the extra-time resource; the
                // second line is the computed clock, if not blank.
                val statusOverride = passTime?.let { Literal(it) }
                    ?: ResourceLabel(R.string.s_match_status_extra_time)
                val statusTimeOverride = statusTime?.text?.takeIf { it.isNotBlank() }
                ExtraTime(
                    statusOverride,
                    statusTimeOverride,
                )
            }

            7 -> {
                // The penalties phase is labelled passTime when present, else the resource.
                val statusOverride = passTime?.let { Literal(it) }
                    ?: ResourceLabel(R.string.s_match_status_penalties)
                Text(
                    statusOverride,
                    StatusTone.PHASE
                )
            }

            9 -> {
                statusTextOf(status, R.string.s_match_status_postponed, StatusTone.ERROR)
            }

            10 -> {
                statusTextOf(status, R.string.s_match_status_interrupted, StatusTone.ERROR)
            }

            11 -> {
                statusTextOf(status, R.string.s_match_status_aborted, StatusTone.ERROR)
            }

            12 -> {
                statusTextOf(status, R.string.s_match_status_cancel, StatusTone.ERROR)
            }

            13 -> {
                statusTextOf(status, R.string.s_match_status_pending, StatusTone.ERROR)
            }

            14, 15, 16 -> {
                // NotStartedStatus is never drawn, so the line keeps whatever it showed before.
                passTime?.let { Text(Literal(it), StatusTone.PHASE) } ?: NotStartedStatus
            }

            else -> status?.let { Text(Literal(it), StatusTone.ERROR) } ?: EmptyStatus
        }

        // NotStartedStatus is always skipped. Any other text is skipped when equal to
        // lastStatusText, except DateStatus, which is drawn every time because its today or
        // tomorrow wording depends on the current day.
        if (newText != NotStartedStatus && (newText != lastStatusText || newText == DateStatus)) {
            if (newText == EmptyStatus) {
                // Clears the text and keeps the current color.
                setStatusText("", StatusTone.KEEP_CURRENT)
            } else if (newText == DateStatus) {
                // Both dates are split from yyyy-MM-dd into year, month and day numbers.
                val dateArray =
                    DateFormatter.format(match.matchTimeMillis, "yyyy-MM-dd").split("-").map {
                        it.toInt()
                    }
                val today =
                    DateFormatter.format(System.currentTimeMillis(), "yyyy-MM-dd").split("-")
                        .map {
                            it.toInt()
                        }
                // Today needs all three parts equal. Tomorrow needs the same year and month with
                // the day one higher. Anything else goes to DateFormatter.formatDate.
                val text = if (dateArray[0] == today[0] && dateArray[1] == today[1] && dateArray[2] == today[2]) {
                    getString(R.string.s_match_filter_today)
                } else if (dateArray[0] == today[0] && dateArray[1] == today[1] && dateArray[2] == today[2] + 1) {
                    getString(R.string.s_match_filter_tomorrow)
                } else {
                    DateFormatter.formatDate(
                        dateArray[0],
                        dateArray[1],
                        dateArray[2],
                        this,
                        false
                    )
                }
                setStatusText(text, StatusTone.MUTED)
            } else if (newText is Text) {
                val contentText = resolveStatusText(newText.value)
                setStatusText(contentText, newText.tone)
            } else if (newText is ExtraTime) {
                val statusText = resolveStatusText(newText.phase)
                val timeText = newText.timeText
                if (timeText == null) {
                    setStatusText(statusText, StatusTone.PHASE)
                } else {
                    // Two lines: the phase in color_ff4136 over [0, phase length) and the time in
                    // colorMain after the newline. Example: "ET" and "95'" give spans [0,2) and
                    // [3,6).
                    val contentText = "$statusText\n$timeText"
                    val colorSpannable = SpannableString(contentText)
                    colorSpannable.setSpan(
                        ForegroundColorSpan(getColor(R.color.color_ff4136)),
                        0, statusText.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    colorSpannable.setSpan(
                        ForegroundColorSpan(getColor(R.color.colorMain)),
                        statusText.length + 1, contentText.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    setStatusText(colorSpannable, StatusTone.PRIMARY)
                }
            }
            // Recorded only after drawing, so skipped texts never become the comparison value.
            lastStatusText = newText
        }

        if (isLiveClock) {
            // Starts only while RESUMED with status 2 or 4 and no active job. Other live statuses
            // leave an existing ticker running, and non-live statuses cancel it below.
            if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED) && isInPlay(matchVo?.statusId)) {
                if (clockJob == null || clockJob?.isActive != true) {
                    clockJob = lifecycleScope.launch {
                        // Every second the current matchVo is redrawn, so merged deltas show
                        // without waiting for the next event. The loop ends when the job is
                        // cancelled in onPause, onStop or a non-live update, or when
                        // lifecycleScope ends.
                        while (isActive) {
                            delay(1_000L)
                            updateStatus(matchVo)
                        }
                    }
                }
            }
        } else {
            clockJob?.cancel()
            clockJob = null
        }
    }

    /**
     * Literal gives its own text, and ResourceLabel is looked up as a string resource.
     */
    private fun resolveStatusText(statusText: Segment): String = when (statusText) {
        is Literal -> statusText.value
        is ResourceLabel -> getString(statusText.resId)
    }

    /**
     * A tone whose colorRes is null leaves the current text color; the text is always replaced.
     */
    private fun setStatusText(text: CharSequence, tone: StatusTone) {
        tone.colorRes?.let { binding.txtStatus.setTextColor(getColor(it)) }
        binding.txtStatus.text = text
    }

    /**
     * Recreates every tab with the custom layout, titled by fragment class; a class missing from
     * this when shows "-". The class list here, in buildTabs and in tabIndexOf must stay in step.
     */
    private fun buildTabViews() {
        binding.tabLayout.removeAllTabs()
        tabs.forEachIndexed { index, tabDef ->
            binding.tabLayout.addTab(
                binding.tabLayout.newTab().apply {
                    customView = layoutInflater.inflate(
                        R.layout.tab_layout_match_detail,
                        binding.tabLayout,
                        false
                    ).apply {
                        findViewById<TextView>(R.id.txtTitle).text = when (tabs[index].first) {
                            MatchStatusFragment::class.java -> resources.getString(R.string.tab_title_match_status)
                            GroupChatFragment::class.java -> resources.getString(R.string.tab_title_group_chat)
                            AIChatFragment::class.java -> resources.getString(R.string.tab_title_chat)
                            AiPredictionFragment::class.java -> resources.getString(R.string.tab_title_ai_prediction)
                            OddsFragmentNew::class.java -> resources.getString(R.string.tab_title_odds)
                            DaltaVoFragment::class.java -> resources.getString(R.string.str_bet_happly_guess)
                            TeamLineUpFragment::class.java -> resources.getString(R.string.tab_title_team)
                            MatchFollowPlansFragment::class.java -> resources.getString(R.string.follow_plan_match_recommendations)
                            ScoreBoardFragment::class.java -> resources.getString(R.string.tab_title_scoreboard)
                            NewsFragment::class.java -> resources.getString(R.string.str_tab_news)
                            else -> "-"
                        }
                    }
                },
                index
            )
        }
    }

    /**
     * Restyles first. A null tab styles index -1, so no tab is highlighted, and moves the pager to
     * page 0; a tab already shown by the pager stops after styling.
     */
    private fun onTabSelected(tab: TabLayout.Tab?) {
        styleTabs(tab?.position ?: -1)
        if (tab != null && binding.viewPager.currentItem == tab.position) {
            return
        }
        binding.viewPager.setCurrentItem(tab?.position ?: 0, false)
    }

    /**
     * The selected title gets colorMain and bold sans-serif; all others get white_70 and the
     * normal default typeface. All use 14 sp. An index out of range leaves every tab unselected.
     */
    private fun styleTabs(selectedIndex: Int) {
        for (index in 0 until binding.tabLayout.tabCount) {
            val tabView = binding.tabLayout.getTabAt(index)?.customView ?: continue
            val title = tabView.findViewById<TextView>(R.id.txtTitle) ?: continue
            val selected = index == selectedIndex
            title.setTextColor(
                ContextCompat.getColor(
                    this,
                    if (selected) R.color.colorMain else R.color.white_70
                )
            )
            title.textSize = 14f
            title.setTypeface(
                if (selected) Typeface.SANS_SERIF else null,
                if (selected) Typeface.BOLD else Typeface.NORMAL
            )
        }
    }

    /**
     * AppBarLayout ignores the other scroll flags without SCROLL_FLAG_SCROLL, so false pins the
     * collapsing toolbar and true lets it scroll until collapsed.
     */
    private fun setToolbarScrollable(scrollable: Boolean) {
        val toolbarParams = binding.collToolBar.layoutParams as AppBarLayout.LayoutParams
        toolbarParams.scrollFlags =
            if (scrollable) AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED else AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED
        binding.collToolBar.layoutParams = toolbarParams
        toolbarScrollable = scrollable
    }

    /**
     * Entering hides the video views and header background and pins the toolbar. It schedules
     * hideToolbarTask after 5 s, and each touch-down cancels that. A touch restores the header
     * when it and back are visible, else it shows only the PiP button. The listener returns false
     * so the WebView still gets the touch.
     */
    private fun setWebMode(enabled: Boolean) {
        if (enabled) {
            webState = 1
            binding.containerWebView.visibility = View.VISIBLE
            webView.isScrollContainer = false
            val resourceId = this.resources.getIdentifier("status_bar_height", "dimen", "android")

            setToolbarScrollable(false)
            binding.containerHeader.setBackgroundColor(getColor(R.color.transparent))
            binding.containerVideoView.visibility = View.INVISIBLE
            binding.videoView.visibility = View.INVISIBLE
            // Top padding equal to the status bar height keeps the page below the status bar.
            binding.containerWebView.setPadding(
                0, if (resourceId > 0) {
                    getResources().getDimensionPixelSize(resourceId)
                } else {
                    0
                }, 0, 0
            )
            binding.llLeague.visibility = View.INVISIBLE
            binding.imgPip.visibility = View.VISIBLE
            binding.containerMatchMessages.visibility = View.VISIBLE
            binding.imgAnimation.visibility = View.GONE
            binding.ivToolBarBg.visibility = View.VISIBLE
            binding.toolbar.rootView.removeCallbacks(hideToolbarTask)
            binding.toolbar.rootView.postDelayed(hideToolbarTask, 5000)
            webView.setOnTouchListener { _, event ->
                if (event.action == MotionEvent.ACTION_DOWN) {
                    binding.toolbar.rootView.removeCallbacks(hideToolbarTask)
                    if (binding.containerHeader.visibility == View.VISIBLE && binding.imgBack.visibility == View.VISIBLE) {
                        restoreHeader()
                    } else {
                        binding.imgPip.visibility = View.VISIBLE
                        binding.imgBack.visibility = View.GONE
                        binding.ivToolBarBg.visibility = View.GONE
                    }
                }
                false
            }

            // Posted so focus is requested after the WebView has been laid out.
            webView.post {
                webView.requestFocus()
            }
        } else {
            // Leaving restores the header and the scroll state, stops loading and hides the
            // container. The WebView stays as a child, so the next loadWebView only toggles.
            restoreHeader()

            binding.ivToolBarBg.visibility = View.GONE
            webState = 0
            setToolbarScrollable(lastScrollable)
            binding.containerHeader.setBackgroundColor(getColor(R.color.colorCard1))
            binding.containerHeader.visibility = View.VISIBLE
            binding.containerWebView.visibility = View.GONE
            binding.llLeague.visibility = View.VISIBLE
            binding.containerWebView.setPadding(0, 0, 0, 0)
            webView.stopLoading()
            binding.llLeague.visibility = View.VISIBLE
            binding.imgPip.visibility = View.GONE
            binding.imgAnimation.visibility = View.VISIBLE
            // 恢复原始尺寸
            if (headerHeight > 0) {
                // Resets the header to the height recorded before web mode.
                val params = binding.containerHeader.layoutParams
                params.height = headerHeight
                binding.containerHeader.layoutParams = params
            }
        }
    }

    /**
     * Cancels any pending auto-hide and shows the top controls; containerHeader visibility is left
     * to the caller.
     */
    fun restoreHeader() {
        binding.toolbar.rootView.removeCallbacks(hideToolbarTask)
        binding.imgPip.visibility = View.VISIBLE
        binding.imgTitleShare.visibility = View.VISIBLE
        binding.containerMatchMessages.visibility = View.VISIBLE
        binding.imgBack.visibility = View.VISIBLE
        binding.ivToolBarBg.visibility = View.VISIBLE
    }

    /**
     * On each page change it expands the app bar and focuses the page's view. ViewPager2's first
     * child is its internal RecyclerView, which the cast relies on.
     */
    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            binding.appBar.setExpanded(true, true)
            val recyclerView =
                binding.viewPager.getChildAt(0) as androidx.recyclerview.widget.RecyclerView
            if (recyclerView.childCount > 0) {
                recyclerView.layoutManager?.findViewByPosition(position)
                    ?.requestFocus()
            }
            styleTabs(position)
        }
    }
    /**
     * Acts only in web mode, so a delayed run after leaving web mode changes nothing.
     */
    val hideToolbarTask = Runnable {
        if (webState == 1) {
            binding.llLeague.visibility = View.INVISIBLE
            binding.containerHeader.visibility = View.GONE
            binding.imgBack.visibility = View.GONE
            binding.imgPip.visibility = View.VISIBLE
            binding.containerMatchMessages.visibility = View.VISIBLE
            binding.ivToolBarBg.visibility = View.GONE
        }
    }
    /**
     * Enabled from creation, so back presses always go through finishPage.
     */
    private val backPressCallback =
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                finishPage()
            }
        }

    /**
     * In web mode back only leaves web mode. Otherwise, if both position extras exist, RESULT_OK
     * carries them and the bookmark state; both must be numeric strings because they are parsed
     * with toInt.
     */
    fun finishPage() {
        when (webState) {
            1 -> {
                setWebMode(false)
            }
            0 -> {
                val positionAtLeague = intent.getStringExtra("league_position")
                val positionAtAll = intent.getStringExtra("position")
                if (positionAtLeague != null && positionAtAll != null) {
                    val intent = Intent().apply {
                        putExtra("league_position", positionAtLeague.toInt())
                        putExtra("position", positionAtAll.toInt())
                        putExtra("result_bookmark", bookmarked)
                    }
                    this.setResult(Activity.RESULT_OK, intent)
                }
                // 当前页面是任务栈根时，先打开 MainActivity 再关闭
                if (isTaskRoot) {
                    val mainIntent = Intent(this, MainActivity::class.java)
                    // NEW_TASK with CLEAR_TOP opens MainActivity from a screen that was the only
                    // one in its task.
                    mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    startActivity(mainIntent)
                }
                finish()
            }
        }
    }

    override fun onNetworkStateChanged(isAvailable: Boolean) {
        // The stream holder is told about every change before the no-internet view is updated.
        EventSourceHolder.onNetworkChanged(isAvailable)
        if (!isAvailable) {
            // The stub is inflated once; after that its parent is null and showing it again goes
            // through the stub's visibility, which the inflated view replaces.
            if (binding.vStubNoInternet.parent != null) binding.vStubNoInternet.inflate()
            else binding.vStubNoInternet.visibility = View.VISIBLE
        } else {
            binding.vStubNoInternet.visibility = View.GONE
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // The touch result is whatever hideKeyboardOnOutsideTouch returns; ev must not be null
        // because of the !!.
        return hideKeyboardOnOutsideTouch(ev!!)
    }

    companion object {
        const val DEFAULT_INDEX = 0

        /**
         * Fixed sort rank from 0 to 9 per fragment class used by updateTabs; any other class gets
         * Int.MAX_VALUE and sorts last.
         */
        fun tabIndexOf(owner: MatchDetailActivity, type: Class<*>): Int {
            return when (type) {
                MatchStatusFragment::class.java -> 0
                GroupChatFragment::class.java -> 1
                AIChatFragment::class.java -> 2
                AiPredictionFragment::class.java -> 3
                OddsFragmentNew::class.java -> 4
                DaltaVoFragment::class.java -> 5
                TeamLineUpFragment::class.java -> 6
                MatchFollowPlansFragment::class.java -> 7
                ScoreBoardFragment::class.java -> 8
                NewsFragment::class.java -> 9
                else -> Int.MAX_VALUE
            }
        }

        /**
         * Appends the penalty score in brackets only when it is non-null and not 0.
         */
        private fun formatScore(score: Int, penaltyScore: Int?): String {
            val penalty = penaltyScore ?: 0
            return if (penalty != 0) "$score($penalty)" else score.toString()
        }

        /**
         * Copies header and tab fields from a full match, with nulls as empty strings. leagueId
         * takes competitionId whenever it is non-null, even if empty, else leagueId.
         */
        private fun applyMatchNames(owner: MatchDetailActivity, match: MatchResponse.MatchVo) {
            owner.homeTeamName = match.homeName.orEmpty()
            owner.awayTeamName = match.awayName.orEmpty()
            owner.homeLogo = match.homeLogo.orEmpty()
            owner.awayLogo = match.awayLogo.orEmpty()
            owner.chatEnabled = match.isChatEnable
            owner.leagueId = match.competitionId ?: match.leagueId.orEmpty()
            owner.competitionLogo = match.competitionLogo.orEmpty()
            owner.competitionName = match.competitionName.orEmpty()
            owner.homeTeamId = match.homeId.orEmpty()
            owner.awayTeamId = match.awayId.orEmpty()
        }

        /**
         * True only for status ids 2 and 4, the statuses that keep the ticker running.
         */
        private fun isInPlay(statusId: Int?): Boolean {
            return statusId == 2 || statusId == 4
        }
    }
}
