/*
 * Adds the request-log and SSE-log buttons to an activity's content frame and removes them again.
 * attach adds a button only when its logging is on and no view with its tag is present yet, so
 * repeated calls add nothing more. Dragging goes through DraggableTouchListener. savePosition
 * stores the request-log button's position as fractions of the free space.
 */
package com.tt.tosport.alpha

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.debugtools.DispatchRunnable
import app.debugtools.DraggableTouchListener
import app.debugtools.RequestLogCache
import app.debugtools.SseLogger
import app.ui.click.ClickDispatcher2
import com.tt.tosport.R
import kotlin.jvm.internal.Ref

/**
 * The debug tools' draggable floating buttons on an activity's content frame: the request log
 * (while request logging is on and its switch is on) and the SSE log (while SSE logging is on).
 * Each keeps its position as ratios of the free space.
 */
object FloatingButtons {
    private const val API_TAG = "api_request_log_floating_button"
    private const val SSE_TAG = "sse_log_floating_button"

    fun attach(activity: FragmentActivity) {
        val root = activity.findViewById<FrameLayout>(android.R.id.content) ?: return
        // The request-log button needs both its logging and the preference switch. The SSE button
        // needs only SSE logging.
        if (RequestLogCache.isEnabled && ApiRequestDebugSettings.isFloatEnabled(activity) &&
            root.findViewWithTag<View>(API_TAG) == null
        ) {
            val button = addButton(activity, root, API_TAG, "API", 0)
            button.setOnClickListener(ClickDispatcher2(activity, 1))
            // The start position is applied in a posted task, so it runs after this call, once
            // root and button are laid out.
            button.post(DispatchRunnable(root, button, activity, 0))
        }
        if (SseLogger.isEnabled() && root.findViewWithTag<View>(SSE_TAG) == null) {
            val button = addButton(activity, root, SSE_TAG, "SSELog", 1)
            button.setOnClickListener(ClickDispatcher2(activity, 3))
            // The SSE button's position is kept in its own preferences file, named like its tag.
            val prefs = activity.getSharedPreferences("sse_log_floating_button", Context.MODE_PRIVATE)
            button.post(DispatchRunnable(root, button, prefs, 1))
        }
    }

    fun detach(activity: FragmentActivity) {
        val root = activity.findViewById<FrameLayout>(android.R.id.content) ?: return
        // A button that is not present is skipped.
        root.findViewWithTag<View>(API_TAG)?.let(root::removeView)
        root.findViewWithTag<View>(SSE_TAG)?.let(root::removeView)
    }

    /** Stores a dragged request-log button's position as ratios of the free space. */
    fun savePosition(activity: FragmentActivity, layout: FrameLayout, view: View) {
        // The free space is the layout size minus the button size. For example, 1080 - 216 = 864,
        // and x = 432 gives a ratio of 0.5.
        val maxX = (layout.width - view.width).coerceAtLeast(0)
        val maxY = (layout.height - view.height).coerceAtLeast(0)
        // A zero free space gives 0 instead of a division by zero. The clamp keeps the ratios
        // between 0 and 1 when the button is dragged past the edges.
        val xRatio = if (maxX == 0) 0f else (view.x / maxX).coerceIn(0f, 1f)
        val yRatio = if (maxY == 0) 0f else (view.y / maxY).coerceIn(0f, 1f)
        activity.getSharedPreferences("api_request_monitor", Context.MODE_PRIVATE).edit()
            .putFloat("x_ratio", xRatio)
            .putFloat("y_ratio", yRatio)
            .apply()
    }

    private fun addButton(activity: FragmentActivity, root: FrameLayout, tag: String, label: String, kind: Int): TextView {
        val density = activity.resources.displayMetrics.density
        val button = TextView(activity).apply {
            this.tag = tag
            text = label
            gravity = Gravity.CENTER
            textSize = 12f
            setTextColor(activity.getColor(R.color.white))
            setBackgroundResource(R.drawable.bg_sse_log_floating_button)
            elevation = 10 * density
        }
        // 72 × 36 dp, which is 216 × 108 px at density 3.
        root.addView(button, FrameLayout.LayoutParams((72 * density).toInt(), (36 * density).toInt()))
        // New mutable holders for the drag state, with the touch slop and kind (0 for the request
        // log, 1 for SSE, as attach passes it).
        button.setOnTouchListener(
            DraggableTouchListener(
                root, Ref.FloatRef(), Ref.FloatRef(), Ref.FloatRef(), Ref.FloatRef(), Ref.BooleanRef(),
                ViewConfiguration.get(activity).scaledTouchSlop, activity, kind
            )
        )
        return button
    }
}
