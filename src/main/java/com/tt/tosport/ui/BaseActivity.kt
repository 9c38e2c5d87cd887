/*
 * Shared base for the app's screens. When the context is attached it fixes the locale and caps the
 * font scale; on create it sets up an edge-to-edge window and the orientation. It keeps a
 * traveller token in step between the view model, AppConfig and ReviewStore. The broadcast
 * receiver and the network observer are attached in onResume and detached again in onPause or
 * onStop. Error text from token fetches, broadcasts and logout ends in handleErrorMessage, which
 * either shows a custom toast or sends the user to LoginActivity.
 */
package com.tt.tosport.ui

import util.onActivityDestroyed
import util.onActivityResumed
import app.util.showErrorToast
import ad.AdHelper
import app.network.AppConfig
import app.network.LocaleAware
import app.network.LocaleManager
import app.network.ReviewStore
import app.network2.NetworkLiveData
import app.util2.JsonRequestHelper
import com.tt.tosport.response.TravellerInfoResponse
import android.annotation.SuppressLint
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.RequiresApi
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.repeatOnLifecycle
import app.points.ForcedLogoutCollector
import androidx.lifecycle.lifecycleScope
import com.google.firebase.analytics.FirebaseAnalytics
import com.tt.tosport.R
import com.tt.tosport.SportChitzApplication
import com.tt.tosport.service.MatchResultReceiver
import com.tt.tosport.ui.user.LoginActivity
import com.tt.tosport.view.PipWebWindow
import com.tt.tosport.viewmodel.GlobalBetViewModel
import java.util.Locale
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.CancellationException

abstract class BaseActivity : AppCompatActivity(), LocaleAware {

    protected lateinit var networkStatusLiveData: NetworkLiveData
    private var matchResultReceiver: MatchResultReceiver? = null
    /**
     * Wall-clock time of the last onPause, or 0 when no pause is pending; onResume compares
     * against it and then resets it.
     */
    private var pausedAt: Long = 0L
    private val trackBackgroundTime = true
    /**
     * 24 × 60 × 60 × 1000 = 86,400,000 ms, one day in the background before a resume relaunches
     * the app instead of refreshing.
     */
    private val restartThresholdMillis: Long = 24 * 60 * 60L * 1000L

    private var locale: Locale = Locale.getDefault()
    /**
     * Final, so every subclass gets the same locale and font handling.
     */
    final override fun attachBaseContext(newBase: Context) {
        // An empty default language falls back to the first supported language.
        val lang = if (AppConfig.defaultLanguage == "") AppConfig.supportedLanguages[0] else AppConfig.defaultLanguage

        locale = when (lang) {
            // Only the entry at index 7 of the supported list maps to the traditional Chinese
            // locale; any other code is passed to Locale as it is.
            AppConfig.supportedLanguages[7] -> {
                Locale.TRADITIONAL_CHINESE
            }

            else -> {
                Locale(lang)
            }
        }
        // The locale is written into the JVM default, the new base's configuration and the
        // application's resources, so strings loaded through the application context match the
        // activity.
        Locale.setDefault(locale)

        val config = newBase.resources.configuration
        config.setLocale(locale)
        config.setLayoutDirection(locale)
        val applicationResources = SportChitzApplication.appContext.resources
        applicationResources?.let {
            val appConfig = applicationResources.configuration
            appConfig.setLocale(locale)
            appConfig.setLayoutDirection(locale)
            applicationResources.updateConfiguration(
                appConfig,
                applicationResources.displayMetrics
            )
        }
        val context = newBase.createConfigurationContext(config)
        // Wrapping the configured context gives the activity resources in the chosen locale and
        // layout direction.
        super.attachBaseContext(ContextWrapper(context))

        // A copy of the original configuration is used so the font cap leaves newBase unchanged;
        // any exception here is only printed, so attaching still completes.
        try {
            val configuration = Configuration(newBase.resources?.configuration)
            //如果fontScale大于1那么将它更改回1，其它数值均不做改变
            if (configuration.fontScale > 1.0F) {
                configuration.fontScale = 1.0F
            }
            applyOverrideConfiguration(configuration)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun hideKeyboard(view: View) {
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    fun showKeyboard(view: View) {
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }


    /**
     * Only a touch-down outside the focused EditText's on-screen bounds clears focus and hides the
     * keyboard; the event then goes to the normal dispatch, and its result is returned so it can
     * serve as a dispatchTouchEvent result.
     */
    fun hideKeyboardOnOutsideTouch(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            val view = currentFocus
            if (view is EditText) {
                val rect = Rect()
                view.getGlobalVisibleRect(rect)
                // Raw coordinates are screen-based, matching the global visible rect.
                if (!rect.contains(event.rawX.toInt(), event.rawY.toInt())) {
                    view.clearFocus()
                    val inputMethodManager: InputMethodManager =
                        getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
                }
            }
        }
        return super.dispatchTouchEvent(event)
    }

    /**
     * Takes only the first emission of the traveller info flow, parses it as
     * TravellerInfoResponse.Result and trims its token. A non-empty token is saved to AppConfig
     * and to ReviewStore under traveller_token, while a missing or blank one falls back to the
     * cached value.
     */
    suspend fun fetchTravellerToken(globalBetViewModel: GlobalBetViewModel): String {
        try {
            val rawToken = JsonRequestHelper.fromJson(
                TravellerInfoResponse.Result::class.java, globalBetViewModel.getTravellerInfo().first()
            )?.token?.trim().orEmpty()

            if (rawToken.isNotEmpty()) {
                AppConfig.travellerToken = rawToken
                ReviewStore.getInstance(this@BaseActivity)
                    .put("traveller_token", rawToken)
                return rawToken
            } else {
                return loadTravellerToken()
            }
        } catch (err: Throwable) {
            // Cancellation is rethrown so the launching coroutine stops normally; other failures
            // show their message, if any, and fall back to the cache.
            if (err is CancellationException) throw err
            val message = err.message
            if (!message.isNullOrEmpty()) {
                showErrorToast(this@BaseActivity, err.message ?: "")
            }
            return loadTravellerToken()
        }
    }

    /**
     * AppConfig.travellerToken is replaced only by a non-blank cached value, so with an empty
     * cache this returns whatever AppConfig already held.
     */
    private fun loadTravellerToken(): String {
        val cached = ReviewStore.getInstance(this)
            .get("traveller_token")
            .trim()

        if (cached.isNotEmpty()) {
            AppConfig.travellerToken = cached
        }

        return AppConfig.travellerToken
    }

    /**
     * Clears the login state and user data synchronously, then in a coroutine refreshes the
     * traveller token before passing the reason on, so handleErrorMessage runs only after the
     * fetch returns.
     */
    fun logout(reason: String?) {
        val globalBetViewModel =
            (applicationContext as SportChitzApplication).globalBetViewModel
        AppConfig.loggedIn = false
        AppConfig.token = ""
        AppConfig.userId = ""
        globalBetViewModel.clearData()
        ReviewStore.loginOut(this)
        globalBetViewModel.getAiBalance()
        lifecycleScope.launch {
            fetchTravellerToken(globalBetViewModel)
            // The reason goes through handleErrorMessage, so an expiry-style reason also redirects
            // to LoginActivity; a null reason becomes "null", which shows nothing.
            handleErrorMessage(this@BaseActivity, reason.toString())
        }

    }

    abstract fun onNetworkStateChanged(isConnected: Boolean)

    /**
     * Held as one instance so removeObserver in onPause and onStop detaches the same observer that
     * onResume adds.
     */
    private val networkObserver: Observer<Boolean> = Observer { isConnected ->
        onNetworkStateChanged(isConnected)
    }


    @SuppressLint("SourceLockedOrientationActivity")
    @RequiresApi(Build.VERSION_CODES.R)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        window.setNavigationBarContrastEnforced(false)
        // ✅ 允许内容延伸至状态栏与导航栏区域
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.addFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND)
        window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN)
        // ✅ 去除系统对状态栏颜色的覆盖
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
        // Orientation is chosen by simple class name, so only LiveVideoStreamActivity gets the
        // landscape value.
        val className = this::class.java.simpleName
        window.decorView.systemUiVisibility = (
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                )
        // ✅ 设置透明状态栏与导航栏
        window.statusBarColor = Color.TRANSPARENT
        window.navigationBarColor = Color.TRANSPARENT
        if (className == "LiveVideoStreamActivity") {
            // ✅ 设置为横屏
            requestedOrientation = 0
        } else {
            // ✅ 设置为竖屏
            requestedOrientation = 1
        }

        // Added here and removed in onDestroy, so LocaleManager holds every screen that has been
        // created and not yet destroyed.
        LocaleManager.activities.add(this)

        window.addFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        // The stored token is loaded synchronously so a value is set before the asynchronous fetch
        // below finishes; unlike in loadTravellerToken, it is not trimmed here.
        AppConfig.travellerToken =
            ReviewStore.getInstance(this).get("traveller_token")

        val className2 = this::class.java.simpleName
        // Only the first configured event whose activity matches this class name is logged, once
        // per creation.
        val event = AppConfig.activityLogEvents.firstOrNull { it.activity == className2 }
        event?.let {
            FirebaseAnalytics.getInstance(this).logEvent(it.name, null)
        }
        // Must be assigned here because onResume, onPause and onStop all use this lateinit field.
        networkStatusLiveData = NetworkLiveData(this)
        val app = applicationContext as SportChitzApplication;
        val globalBetViewModel = app.globalBetViewModel
        lifecycleScope.launch {
            fetchTravellerToken(globalBetViewModel)
        }
        // A forced logout (a login elsewhere) reaches whichever screen is started.
        lifecycleScope.launch {
            // Collection restarts on each move to STARTED and is cancelled when the screen stops.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                ForcedLogoutCollector(this@BaseActivity, globalBetViewModel).collect()
            }
        }
    }

    override fun onDestroy() {
        onActivityDestroyed(this)
        // Removal matches the add in onCreate; the PIP window is notified before super.onDestroy.
        LocaleManager.activities.remove(this)
        PipWebWindow.onDestroy(this)
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        PipWebWindow.onPause(this)
        // The observer is removed on pause and added again on resume, so network changes are not
        // delivered while the screen is paused.
        networkStatusLiveData.removeObserver(networkObserver)
        if (trackBackgroundTime) {
            // The pause time is recorded on every pause, since trackBackgroundTime is always true.
            pausedAt = System.currentTimeMillis()
            Log.e("BaseActivity", "进入后台，开始计时")
        }
    }

    override fun onResume() {
        super.onResume()
        onActivityResumed(this)
        if (getAdsEnabled()) {
            // 初始化广告模块
            AdHelper.initAdv(this)
        }
        PipWebWindow.onResume(this)
        var activity = this::class.java.simpleName
        // A receiver is registered only when none is held and this screen is not listed in
        // liveActivityNames. Because onStop unregisters and clears it, a pause and resume without
        // a stop keeps the existing receiver instead of registering twice.
        if (matchResultReceiver == null && !AppConfig.liveActivityNames.contains(activity)) {
            val filter = IntentFilter().apply {
                addAction("com.bbscore.notification.card")
                addAction("com.bbscore.goal")
            }
            matchResultReceiver = MatchResultReceiver { content ->
                handleErrorMessage(this@BaseActivity, content)
            }
            // RECEIVER_NOT_EXPORTED keeps other apps' broadcasts out; each received content goes
            // through handleErrorMessage, so it can show a toast or force a login.
            ContextCompat.registerReceiver(
                this,
                matchResultReceiver!!,
                filter,
                ContextCompat.RECEIVER_NOT_EXPORTED
            )
        }

        val currentLocale = Locale.getDefault()

        // The locale field is refreshed from the JVM default, which attachBaseContext sets.
        locale = currentLocale

        networkStatusLiveData.observe(this, networkObserver)
        // While logged in, the AI balance is refreshed on every resume.
        if (AppConfig.loggedIn) {
            val app = applicationContext as SportChitzApplication;
            val globalBetViewModel =
                app.globalBetViewModel
            globalBetViewModel.getAiBalance()
        }

        // 如果配置了后台计时功能，则检查是否处于暂停状态
        if (trackBackgroundTime && pausedAt != 0L) {
            // Example: a 25-hour pause gives 90,000,000 ms ≥ 86,400,000, so the app relaunches,
            // while a 10-minute pause gives 600,000 ms and only refreshPage runs. Resetting
            // pausedAt stops a later resume without a pause from repeating this, and the first
            // resume after create skips it because pausedAt is 0.
            val elapsed = System.currentTimeMillis() - pausedAt
            pausedAt = 0L

            if (elapsed >= restartThresholdMillis) {
                Log.e("BaseActivity", "后台停留 $elapsed ms，超过阈值，重启 App")
                // 在协程中调用重启逻辑
                lifecycleScope.launch {
                    val intent = packageManager.getLaunchIntentForPackage(packageName)
                    if (intent != null) {
                        // NEW_TASK with CLEAR_TASK drops the existing back stack before the launch
                        // activity starts; this activity finishes even when no launch intent is
                        // found.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        startActivity(intent)
                    }
                    finish()
                }
            } else {
                Log.e("BaseActivity", "后台停留 $elapsed ms，刷新页面")
                refreshPage()
            }
        }

    }

    /**
     * Does nothing by default; subclasses override it to reload after a background stay shorter
     * than the threshold.
     */
    open fun refreshPage() {

    }


    /**
     * Subclasses return false to skip AdHelper.initAdv, which otherwise runs on every resume.
     */
    open fun getAdsEnabled() = true

    override fun onStop() {
        super.onStop()
        // Clearing the reference lets the next onResume register a fresh receiver.
        matchResultReceiver?.let { unregisterReceiver(it) }
        matchResultReceiver = null
        networkStatusLiveData.removeObserver(networkObserver)
    }

    fun handleErrorMessage(context: Context?, message: String) {
        // These two messages are dropped silently; "null" is what a null reason becomes after
        // toString.
        if (message == "No Network Available" || message == "null") return
        val layout =
            layoutInflater.inflate(R.layout.layout_toast, findViewById(R.id.toastContainer))
        val text: TextView = layout.findViewById(R.id.toastText)
        text.text = message

        // Matches exact phrases and case-sensitive substrings, so "Error: Your login expired"
        // redirects while "your login expired" only shows a toast.
        val isTokenExpired = message == "您的登录凭证已过期，请重新登录" ||
                message.contains("您的登录凭证已过期，请重新登录", false) ||
                message.contains("Your login expired", false) ||
                message.contains("please login again", false) ||
                message == "Your login expired, please login again" ||
                message == "Your login credentials have expired, please log in again!" ||
                message == "token验证失败" ||
                message == "Token verification failed!"

        if (isTokenExpired) {
            // The redirect runs only for a non-null context. It starts LoginActivity on a cleared
            // task, deletes the stored token, finishes this screen, marks the user logged out and
            // asks the view model to sync user-scoped state.
            context?.let {
                val intent = Intent(context, LoginActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(intent)
                ReviewStore.getInstance(this@BaseActivity).remove("token")
                finish()
                AppConfig.loggedIn = false
                val app = applicationContext as SportChitzApplication
                val vm = app.globalBetViewModel
                vm.syncUserScopedState()
            }
        } else {
            // Any other message appears as a short, centered toast that uses the custom layout.
            val toast = Toast(applicationContext)
            toast.setGravity(Gravity.CENTER, 0, 0)
            toast.duration = Toast.LENGTH_SHORT
            toast.view = layout
            toast.show()

        }

    }

    companion object {
        const val DEFAULT_FLAG = 0
    }

}
