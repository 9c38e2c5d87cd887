package com.tt.tosport.view

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.PixelFormat
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.WebView
import android.webkit.WebViewClient

import com.tt.tosport.R
import com.tt.tosport.databinding.WebPipWindowsBinding
import com.tt.tosport.model.SportType
import com.tt.tosport.util.MatchUtils

import kotlin.math.abs

/**
 * The floating picture-in-picture player of a match's live page: an overlay window (needs the
 * overlay permission) that keeps playing while the user moves through the app. Close removes it,
 * open returns to the match; it can be dragged. Opening the same match's detail page closes it.
 */
object PipWebWindow {
    /**
     * Process-wide state: one floating window at most.
     */
    private var windowManager: WindowManager? = null
    private var floatingView: View? = null
    private var webView: WebView? = null
    private var matchId: String = ""
    private var sportType: SportType = SportType.FOOTBALL

    @SuppressLint("SetJavaScriptEnabled", "ClickableViewAccessibility")
    fun initPipWindow(context: Context, width: Int, height: Int, url: String, matchId: String, sportType: SportType) {
        // Any earlier window goes first, so a second call replaces rather than stacks.
        close()
        this.matchId = matchId
        this.sportType = sportType
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val binding = WebPipWindowsBinding.inflate(LayoutInflater.from(context))
        val web = WebView(context)
        web.settings.javaScriptEnabled = true
        web.settings.domStorageEnabled = true
        // A plain client keeps link navigation inside this WebView.
        web.webViewClient = WebViewClient()
        binding.containerWebView.addView(web, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        web.loadUrl(url)

        // Half the page's player size, keeping its aspect.
        val params = WindowManager.LayoutParams(
            (width / 2).coerceAtLeast(1),
            (height / 2).coerceAtLeast(1),
            WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
            PixelFormat.TRANSLUCENT
        )
        // Top-start gravity makes x and y offsets from the screen's top-left corner, which the
        // drag listener moves.
        params.gravity = Gravity.TOP or Gravity.START
        params.x = 0
        // Starts half the page player's height down: height 600 gives a window 300 high at y 300.
        params.y = height / 2

        val root = binding.root
        // One listener for both buttons; handleWindowClick tells them apart by id.
        val click = View.OnClickListener { handleWindowClick(wm, root, it) }
        binding.ivClose.setOnClickListener(click)
        binding.ivOpen.setOnClickListener(click)
        // Touches on the window body drag the whole window.
        root.setOnTouchListener(DragListener(wm, params))

        // The fields are only set once addView returns, so if it throws, close() has nothing to
        // remove.
        wm.addView(root, params)
        windowManager = wm
        floatingView = root
        webView = web
    }

    /** A tap in the floating window: close removes it, open returns to the match's detail page. */
    fun handleWindowClick(windowManager: WindowManager, floatingView: View, view: View) {
        when (view.id) {
            R.id.ivClose -> close()
            R.id.ivOpen -> {
                // Read before close() removes the view it comes from.
                val context = floatingView.context
                val id = matchId
                val sport = sportType
                close()
                // The floating view's context is the application's, outside any activity: a new task.
                MatchUtils.startMatchDetailActivity(context, id, isNewTask = true, isFtBall = sport != SportType.BASKETBALL)
            }
        }
    }

    /**
     * Called from each activity's onResume; the match is matched through the intent's "match_id"
     * extra.
     */
    fun onResume(activity: Activity) {
        // The match's own detail page plays the stream itself.
        if (floatingView != null && matchId.isNotEmpty() && activity.intent?.getStringExtra("match_id") == matchId) close()
    }

    /**
     * Pausing an activity leaves the player running.
     */
    fun onPause(activity: Activity) {}

    fun onDestroy(activity: Activity) {
        // Leaving the app from its last screen ends the floating player too.
        if (activity.isFinishing && activity.isTaskRoot) close()
    }

    private fun close() {
        // Returns at once when no window is shown, so a second close does nothing.
        val view = floatingView ?: return
        // The WebView is destroyed first, which stops its playback.
        webView?.destroy()
        // A view the window manager no longer holds makes removeView throw; the fields are still
        // cleared.
        runCatching { windowManager?.removeView(view) }
        floatingView = null
        webView = null
        windowManager = null
    }

    private class DragListener(
        private val windowManager: WindowManager,
        private val params: WindowManager.LayoutParams,
    ) : View.OnTouchListener {
        private var startX = 0
        private var startY = 0
        private var touchX = 0f
        private var touchY = 0f

        override fun onTouch(view: View, event: MotionEvent): Boolean {
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    startX = params.x
                    startY = params.y
                    // Raw screen coordinates stay fixed while the window moves under the finger;
                    // view-relative ones would not.
                    touchX = event.rawX
                    touchY = event.rawY
                }
                MotionEvent.ACTION_MOVE -> {
                    val dx = event.rawX - touchX
                    val dy = event.rawY - touchY
                    // Moves of a pixel or less leave the window where it is.
                    if (abs(dx) > 1 || abs(dy) > 1) {
                        // Offsets count from the down position, not from the last move: start x
                        // 100 and a 40 px drag give 140.
                        params.x = startX + dx.toInt()
                        params.y = startY + dy.toInt()
                        windowManager.updateViewLayout(view, params)
                    }
                }
            }
            // Claiming every event keeps the following moves coming to this listener.
            return true
        }
    }
}
