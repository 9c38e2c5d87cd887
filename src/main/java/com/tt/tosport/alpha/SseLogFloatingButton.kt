/*
 * Adds a draggable "SSELog" label on top of an activity's content frame; tapping it opens
 * SseLogDialog. attach builds the TextView and adds it at the top-end corner. It then lets
 * restorePosition move it to a saved spot and installs the drag handler. The handler tells taps
 * from drags by the system touch slop. A tap is routed to the click listener through performClick.
 * A drag moves the view and saves its place as fractions of the free space in SharedPreferences,
 * which restorePosition reads back on the next attach.
 */
package com.tt.tosport.alpha

import android.app.Activity
import android.graphics.Typeface
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.tt.tosport.R
import kotlin.math.abs

object SseLogFloatingButton {

    private const val TAG = "sse_log_floating_button"
    private const val PREFS_NAME = "sse_log_floating_button"
    private const val KEY_X_RATIO = "x_ratio"
    private const val KEY_Y_RATIO = "y_ratio"

    fun attach(activity: Activity) {
        // When the store's logging switch is off, no button is added at all.
        if (!SseLogStore.enabled) return

        val root = activity.findViewById<FrameLayout>(android.R.id.content) ?: return
        // The tag lookup makes repeated attach calls on the same activity a no-op, so only one
        // button exists per content frame.
        if (root.findViewWithTag<View>(TAG) != null) return

        val button = TextView(activity).apply {
            tag = TAG
            text = "SSELog"
            gravity = Gravity.CENTER
            typeface = Typeface.DEFAULT_BOLD
            textSize = 12f
            includeFontPadding = false
            contentDescription = "SSE logs"
            setTextColor(ContextCompat.getColor(activity, R.color.white))
            setBackgroundResource(R.drawable.bg_sse_log_floating_button)
            elevation = activity.dp(10).toFloat()
            setPadding(activity.dp(12), 0, activity.dp(12), 0)
            setOnClickListener {
                SseLogDialog().show((activity as FragmentActivity).supportFragmentManager, "SseLogDialog")
            }
        }

        // The button is added before restorePosition runs, because the restore needs it in the
        // hierarchy to post to it and to read its width.
        root.addView(button, createLayoutParams(activity))
        restorePosition(activity, root, button)
        attachDragHandler(activity, root, button)
    }

    private fun createLayoutParams(activity: Activity): FrameLayout.LayoutParams {
        return FrameLayout.LayoutParams(
            activity.dp(78),
            activity.dp(36)
        ).apply {
            // This top-end corner with margins is where the button sits until a saved position
            // exists; setting x or y later overrides it through translation.
            gravity = Gravity.TOP or Gravity.END
            topMargin = activity.dp(116)
            marginEnd = activity.dp(16)
        }
    }

    /**
     * The down coordinates and the dragging flag are captured by the listener lambda and reset on
     * every ACTION_DOWN, so each gesture starts fresh.
     */
    private fun attachDragHandler(activity: Activity, parent: ViewGroup, button: TextView) {
        val touchSlop = ViewConfiguration.get(activity).scaledTouchSlop
        var downRawX = 0f
        var downRawY = 0f
        var downViewX = 0f
        var downViewY = 0f
        var dragging = false

        button.setOnTouchListener { view, event ->
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    // Keeps scrolling ancestors from stealing the gesture while the finger is on
                    // the button.
                    parent.requestDisallowInterceptTouchEvent(true)
                    downRawX = event.rawX
                    downRawY = event.rawY
                    downViewX = view.x
                    downViewY = view.y
                    dragging = false
                    true
                }

                MotionEvent.ACTION_MOVE -> {
                    val dx = event.rawX - downRawX
                    val dy = event.rawY - downRawY
                    // With a slop of 24 px, a 10 px wobble stays a tap, while a 30 px move turns
                    // into a drag for the rest of the gesture.
                    if (!dragging && (abs(dx) > touchSlop || abs(dy) > touchSlop)) {
                        dragging = true
                    }

                    if (dragging) {
                        // coerceAtLeast(0) keeps the clamp range valid when the parent is narrower
                        // than the button; otherwise coerceIn would get max below min.
                        val maxX = (parent.width - view.width).coerceAtLeast(0)
                        val maxY = (parent.height - view.height).coerceAtLeast(0)
                        view.x = (downViewX + dx).coerceIn(0f, maxX.toFloat())
                        view.y = (downViewY + dy).coerceIn(0f, maxY.toFloat())
                    }
                    true
                }

                MotionEvent.ACTION_UP -> {
                    parent.requestDisallowInterceptTouchEvent(false)
                    if (!dragging) {
                        // The listener consumes every event itself, so the view's own click
                        // handling never runs; the click is fired here instead.
                        view.performClick()
                    } else {
                        savePosition(activity, parent, view)
                    }
                    true
                }

                // A cancelled gesture neither clicks nor saves, so any drag offset it made is lost
                // on the next attach.
                MotionEvent.ACTION_CANCEL -> {
                    parent.requestDisallowInterceptTouchEvent(false)
                    true
                }

                else -> false
            }
        }
    }

    private fun restorePosition(activity: Activity, parent: ViewGroup, button: TextView) {
        val prefs = activity.getSharedPreferences(PREFS_NAME, Activity.MODE_PRIVATE)
        // With no saved position, the layout-param default stays in place.
        if (!prefs.contains(KEY_X_RATIO) || !prefs.contains(KEY_Y_RATIO)) return

        // Reading widths is deferred to a later message-queue pass, because the newly added button
        // has not been measured yet and its width would be zero.
        button.post {
            val maxX = (parent.width - button.width).coerceAtLeast(0)
            val maxY = (parent.height - button.height).coerceAtLeast(0)
            button.x = (prefs.getFloat(KEY_X_RATIO, 1f) * maxX).coerceIn(0f, maxX.toFloat())
            button.y = (prefs.getFloat(KEY_Y_RATIO, 0f) * maxY).coerceIn(0f, maxY.toFloat())
        }
    }

    private fun savePosition(activity: Activity, parent: ViewGroup, view: View) {
        val maxX = (parent.width - view.width).coerceAtLeast(0)
        val maxY = (parent.height - view.height).coerceAtLeast(0)
        // The position is stored as a fraction of the free space, so it adapts to other screen
        // sizes. For example, parent 1080, button 234, x 423 gives 423/846 = 0.5. The zero check
        // avoids dividing by zero.
        val xRatio = if (maxX == 0) 0f else (view.x / maxX).coerceIn(0f, 1f)
        val yRatio = if (maxY == 0) 0f else (view.y / maxY).coerceIn(0f, 1f)

        activity.getSharedPreferences(PREFS_NAME, Activity.MODE_PRIVATE)
            .edit()
            .putFloat(KEY_X_RATIO, xRatio)
            .putFloat(KEY_Y_RATIO, yRatio)
            .apply()
    }

    /**
     * Truncates rather than rounds: 78 dp at density 2.75 is 214.5, giving 214 px.
     */
    private fun Activity.dp(value: Int): Int {
        return (value * resources.displayMetrics.density).toInt()
    }
}
