/*
 * Decides, gesture by gesture, whether this pull-to-refresh parent may take over the touch stream.
 * The down point is stored. Each move checks whether the finger has gone farther sideways than
 * vertically. Once that happens, interception stays off until the gesture ends.
 */
package com.tt.tosport.component

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.tt.tosport.R

import kotlin.math.abs

/**
 * Pull-to-refresh root of the head-to-head and data pages: a horizontal drag stays with the
 * child (the side-scrolling tables), a vertical pull refreshes.
 */
class H2HRefreshLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    SwipeRefreshLayout(context, attrs) {

    private var downX = 0f
    private var downY = 0f
    private var horizontalDrag = false
    /**
     * The distance in pixels a finger must travel before a move counts as a drag, so small
     * sideways jitters never lock the gesture.
     */
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop

    init {
        setColorSchemeResources(R.color.colorMain)
        setProgressBackgroundColorSchemeResource(R.color.white_4)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x
                downY = ev.y
                // Reset on every new gesture, so a sideways drag earlier cannot block the next
                // pull.
                horizontalDrag = false
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = abs(ev.x - downX)
                // Example: down at (100,100), then a move to (130,110). dx is 30 and dy is 10, so
                // with a slop below 30 the gesture locks as horizontal and stays that way even if
                // it turns vertical later.
                if (!horizontalDrag && dx > touchSlop && dx > abs(ev.y - downY)) horizontalDrag = true
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> horizontalDrag = false
        }
        // Returning false leaves the events with the child; otherwise SwipeRefreshLayout runs its
        // own pull handling.
        return if (horizontalDrag) false else super.onInterceptTouchEvent(ev)
    }
}
