/*
 * Runs the app's start screen. It reads a launch link from the intent, loads stored settings into
 * AppConfig, and asks for notification permission on newer systems. It also starts ad setup, a
 * Firebase token refresh and the guest-info collection. Both ad-setup callbacks end in
 * startAppFlow, which launches the setup coroutine. proceed maps a collected request state to home
 * or onboarding and passes it to openTarget. The launched and proceeding flags let each step run
 * at most once, and openTarget acts on pendingTarget before finishing the activity.
 */
package com.tt.tosport.ui

import android.Manifest.permission
import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.util.Log
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.lifecycle.lifecycleScope
import ad.AdHelper
import ad.AdRepository
import app.network.AppConfig
import app.network.BrowserLinks
import app.network.OddsViewHelper
import app.network.ReviewStore
import app.errors.CallbackDispatcher
import app.points.ExternalBrowserAction
import app.points.LaunchMode
import app.points.Marker
import app.points.MatchDetailNavigation
import splash.NoDeepLink
import app.points.CollectRequestState
import app.points.collectTravellerInfo
import app.points.splashDelayedLaunch
import app.points.SplashSetupCoroutine
import app.points.SplashTaskListener
import app.points.SplashViewProvider
import app.points.splashTimeoutCoroutine
import app.points.SportPatterns
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging
import com.tt.tosport.databinding.ActivitySplashBinding
import com.tt.tosport.model.SportType
import com.tt.tosport.ui.home.FirstLaunchLeagueActivity
import com.tt.tosport.viewmodel.MainModel

@SuppressLint("CustomSplashScreen")
class SplashActivity : BaseActivity() {

    companion object {
        private const val T = "SplashActivity"
        const val defaultCode = 0

        /**
         * Guarded so that repeated calls, such as from either of the two callbacks given to
         * AdHelper.initAdv, start the setup coroutine only once and never after launch. Cancelling
         * advJob stops the coroutine started in initAdvertising.
         */
        fun startAppFlow(activity: SplashActivity) {
            if (activity.proceeding || activity.launched) return
            activity.proceeding = true
            activity.advJob?.cancel()
            activity.advJob = null
            activity.lifecycleScope.launch(block = SplashSetupCoroutine(activity, null) as suspend CoroutineScope.() -> Unit)
        }

        /**
         * Start-up is done: a returning user (stored login or guest token) goes to the main screen,
         * a guest whose token was just fetched goes to onboarding first.
         */
        @JvmStatic
        fun proceed(activity: SplashActivity, state: CollectRequestState) {
            when (state) {
                CollectRequestState.RETURNING -> openTarget(activity, LaunchMode.HOME)
                CollectRequestState.FIRST_TRAVELLER -> openTarget(activity, LaunchMode.WELCOME)
            }
        }

        /**
         * Opens the link found in onCreate, or defaultMode when there is none, and always finishes
         * the splash. launched is set first so any later call is ignored, and networkJob is
         * cancelled so a pending delayed launch cannot fire afterwards.
         */
        fun openTarget(activity: SplashActivity, defaultMode: LaunchMode) {
            if (activity.launched) return
            activity.launched = true
            activity.networkJob?.cancel()
            when (val d = activity.pendingTarget) {
                is MatchDetailNavigation -> {
                    OddsViewHelper.startMatchDetailActivity(activity, d.matchId)
                }
                is ExternalBrowserAction -> {
                    // A link the browser cannot handle falls back to the normal destination, so
                    // the user is not left on a finished splash with nothing opened.
                    if (!BrowserLinks.openInBrowser(activity, d.url))
                        activity.navigateToDestination(defaultMode)
                }
                NoDeepLink -> activity.navigateToDestination(defaultMode)
            }
            activity.finish()
        }
    }

    override fun getAdsEnabled() = false

    /**
     * Delayed-launch coroutine, replaced on each reconnect and cancelled in openTarget and
     * onDestroy.
     */
    var networkJob: Job? = null
    var loadingDone = false
    /**
     * Set once a destination has been opened or the browser took the link; it stops further
     * network handling and navigation.
     */
    var launched = false
    /**
     * Set when the setup coroutine has been started, so startAppFlow launches it once.
     */
    var proceeding = false
    /**
     * Keeps the no-network screen from opening again on repeated disconnect events until a
     * connection comes back.
     */
    var noNetworkShown = false
    /**
     * Coroutine started with ad setup; it is cancelled when setup proceeds, when ad setup restarts
     * and on destroy.
     */
    var advJob: Job? = null
    /** True while the guest-token request is in flight (set by TravellerInfoHandler). */
    @JvmField
    var loading = false

    val binding: ActivitySplashBinding by lazy(SplashViewProvider(0, this) as () -> ActivitySplashBinding)

    val prefs: ReviewStore by lazy(SplashViewProvider(1, this) as () -> ReviewStore)

    val mainModel = MainModel()

    /**
     * Where to go once start-up is done. It stays NoDeepLink for plain launches and also for
     * browser links that could not be opened in onCreate.
     */
    var pendingTarget: Marker = NoDeepLink

    /**
     * The guest token stored before this start: BaseActivity's own token request may store one while
     * the splash runs, and a guest whose token comes during this start still goes to onboarding.
     */
    @JvmField
    var storedTravellerToken = ""

    /**
     * After launch, network changes are ignored. A reconnect cancels any pending delayed launch
     * and starts a new one, so only the latest reconnect drives it.
     */
    override fun onNetworkStateChanged(isConnected: Boolean) {
        if (launched) return
        if (isConnected) {
            noNetworkShown = false
            networkJob?.cancel()
            networkJob = lifecycleScope.launch { splashDelayedLaunch(this) }
        } else if (!noNetworkShown && !isFinishing && !isDestroyed) {
            noNetworkShown = true
            startActivity(Intent(this, NoNetworkActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        storedTravellerToken = prefs.get("traveller_token")
        val uri = intent.data
        val isView = intent.action == Intent.ACTION_VIEW
        val uriString = uri?.toString()

        // A VIEW link ending in 12345 becomes match id sr:sport_event:12345. A last segment that
        // already matches the event-id pattern is kept as it is. Any other link, including one
        // with no path, becomes a browser link carrying the whole URI.
        val target: Marker = if (isView && uriString != null) {
            val lastSegment = uri?.lastPathSegment
            // Full event ids are used as they are, bare numeric ids get the event prefix
            val matchId = lastSegment?.let { id ->
                when {
                    SportPatterns.sportEventIdPattern.matches(id) -> id

                    SportPatterns.digitsPattern.matches(id) ->
                        "sr:sport_event:$id"

                    else -> null
                }
            }
            if (matchId != null) MatchDetailNavigation(matchId) else ExternalBrowserAction(uriString)
        } else NoDeepLink

        // A browser link that opens ends the splash at once, with nothing else initialised. If it
        // fails, start-up continues as a plain launch.
        if (target is ExternalBrowserAction) {
            if (BrowserLinks.openInBrowser(this, target.url)) {
                launched = true
                finish()
                return
            }
        } else {
            pendingTarget = target
        }

        // The stored ball type, defaulting to "1", selects the current sport before any later
        // screen reads it.
        AppConfig.currentSportType =
            SportType.fromBallType(ReviewStore.getInstance(this).getOrDefault("myBallType", "1"))

        AdRepository.initSuccess = false
        setContentView(binding.root)

        var lang = ReviewStore.getInstance(this).get("language")
        // With no stored language, the first supported one is used.
        if (lang.isEmpty()) lang = AppConfig.supportedLanguages[0]
        AppConfig.defaultLanguage = lang

        // The stored odds type defaults to "1" and is parsed with toInt, so it must hold an
        // integer.
        AppConfig.oddsType = prefs.getOrDefault("oddsType", "1").toInt()

        if (!isFinishing && !isDestroyed) {
            // On API 33 and above, the permission is requested only when it is missing and no
            // rationale is due. Every other path calls initAdvertising directly; the request path
            // does not call it here.
            if (Build.VERSION.SDK_INT >= 33) {
                if (ActivityCompat.checkSelfPermission(
                        this,
                        permission.POST_NOTIFICATIONS
                    ) != PackageManager.PERMISSION_GRANTED &&
                    !shouldShowRequestPermissionRationale(permission.POST_NOTIFICATIONS)
                ) {
                    // launch throws IllegalStateException when the launcher cannot be used; ad
                    // setup then runs directly so start-up does not stall.
                    try {
                        requestPermissionLauncher.launch(permission.POST_NOTIFICATIONS)
                    } catch (e: IllegalStateException) {
                        Log.w(T, "requestPermissionLauncher unavailable, fallback to initAdv", e)
                        initAdvertising()
                    }
                } else {
                    initAdvertising()
                }
            } else {
                initAdvertising()
            }
        }

        // The token refresh and guest-info collection start right away, alongside the permission
        // request and ad setup rather than after them.
        refreshFcmToken(0, needRemoveToken = false)
        lifecycleScope.launch { collectTravellerInfo() }
    }

    override fun onDestroy() {
        networkJob?.cancel()
        advJob?.cancel()
        super.onDestroy()
    }

    /**
     * Any earlier advJob is cancelled before a new one starts, so repeated calls keep a single
     * coroutine. Success and failure of ad setup both reach startAppFlow and continue the same
     * way.
     */
    fun initAdvertising() {
        advJob?.cancel()
        advJob = lifecycleScope.launch { splashTimeoutCoroutine() }
        AdHelper.initAdv(
            this,
            ::completeAdvInitialization,
            ::completeAdvInitialization,
        )
    }

    private fun completeAdvInitialization() = startAppFlow(this)

    /**
     * HOME clears the task, so back does not return to the splash, and carries over this intent's
     * extras. WELCOME stacks onboarding on the current task, and PENDING starts nothing.
     */
    fun navigateToDestination(mode: LaunchMode) {
        when (mode) {
            LaunchMode.WELCOME -> startActivity(Intent(this, FirstLaunchLeagueActivity::class.java))
            LaunchMode.HOME -> {
                val mainIntent = Intent(this, MainActivity::class.java)
                mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                intent.extras?.let { mainIntent.putExtras(it) }
                startActivity(mainIntent)
            }
            LaunchMode.PENDING -> Unit
        }
    }

    /**
     * Registered as a property initializer, so it runs during construction before the activity
     * starts, as registerForActivityResult requires.
     */
    val requestPermissionLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestPermission(),
            CallbackDispatcher(this, 5) as ActivityResultCallback<Boolean>
        )

    /**
     * With needRemoveToken, the current token is deleted first and a new token task is chained
     * through the continuation; otherwise the current token is fetched. The completed task goes to
     * SplashTaskListener together with retryCount.
     */
    fun refreshFcmToken(retryCount: Int, needRemoveToken: Boolean) {
        val fm = FirebaseMessaging.getInstance()
        val task = if (needRemoveToken) fm.deleteToken().continueWithTask(CallbackDispatcher(fm, 4) as Continuation<Void, Task<String>>)
        else fm.token
        task.addOnCompleteListener(SplashTaskListener(retryCount, this))
    }
}
