/*
 * Runs one small UI action chosen by kind, casting target and argument to the types that kind
 * needs: kind 0 scrolls a log dialog to its newest row, kind 1 enlarges a button's touch area and
 * kind 6 starts a view animation. Other kinds do nothing, and wrong argument types throw
 * ClassCastException.
 */
package app.debugtools

import android.graphics.Rect
import android.view.TouchDelegate
import android.view.View
import android.widget.ImageView


import com.tt.tosport.alpha.SseLogDialog

import app.layout.SwitchingLambda
import app.home.match.SwipeTouchHandler

/**
 * Runs one of several small actions, picked by [kind], on [target] and [argument].
 */
class ActionRunnable(
    private val kind: Int,
    private val target: Any?,
    private val argument: Any?
) : Runnable {

    @Suppress("UNCHECKED_CAST")
    override fun run() {
        when (kind) {
            0 -> {
                val snapshot = target as List<SseLogEntry>
                val dialog = argument as SseLogDialog
                // An empty list would give lastIndex -1, so no scroll is made.
                if (snapshot.isNotEmpty()) {
                    dialog.list.scrollToPosition(snapshot.lastIndex)
                }
            }
            1 -> {
                val button = target as ImageView
                val parentView = argument as View
                // The hit rect is in the parent's coordinates, so the delegate is set only on the
                // direct parent of an attached button.
                if (button.isAttachedToWindow && button.parent === parentView) {
                    val d = button.resources.displayMetrics.density
                    // Pads 40 dp sideways and 12 dp vertically; at density 2.0 that is 80 px and
                    // 24 px.
                    val padH = (40 * d).toInt()
                    val padV = (12 * d).toInt()
                    val rect = Rect()
                    button.getHitRect(rect)
                    // Widens only toward the start side (right in RTL, left in LTR), and every
                    // edge is clamped to the parent's bounds.
                    if (button.layoutDirection == View.LAYOUT_DIRECTION_RTL) {
                        rect.right = (rect.right + padH).coerceAtMost(parentView.width)
                    } else {
                        rect.left = (rect.left - padH).coerceAtLeast(0)
                    }
                    rect.top = (rect.top - padV).coerceAtLeast(0)
                    rect.bottom = (rect.bottom + padV).coerceAtMost(parentView.height)
                    parentView.touchDelegate = TouchDelegate(rect, button)
                }
            }
            6 -> {
                val handler = target as SwipeTouchHandler
                val views = argument as List<View>
                val morphEnd = SwitchingLambda(2, handler, views)
                handler.animateViews(
                    views,
                    0f,
                    170L,
                    { morphEnd() }
                )
            }
        }
    }
}
