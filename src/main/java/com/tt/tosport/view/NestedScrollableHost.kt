/*
 * Wraps an inner ViewPager2 that sits inside an outer ViewPager2 and decides, from each down and
 * move, whether ancestors may take the gesture. A down claims the gesture. A move along the inner
 * pager's axis hands it back only at the matching end, and a clearly cross-axis move hands it back
 * at once. The host never intercepts itself and returns the FrameLayout result.
 */
package com.tt.tosport.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs

/**
 * ViewPager2 内嵌 ViewPager2 时处理滑动冲突
 */
class NestedScrollableHost @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private var initialX = 0f
    private var initialY = 0f

    /**
     * Only the first child is checked; with any other layout the handler does nothing.
     */
    private val childViewPager: ViewPager2?
        get() = getChildAt(0) as? ViewPager2

    private val parentViewPager: ViewPager2?
        get() {
            // Climbs from the direct parent until a ViewPager2 is found, so an outer pager several
            // levels up still counts.
            var v: View? = parent as? View
            while (v != null && v !is ViewPager2) {
                v = v.parent as? View
            }
            return v as? ViewPager2
        }

    private fun handleInterceptTouchEvent(ev: MotionEvent) {
        parentViewPager ?: return
        val childVp = childViewPager ?: return

        val orientation = childVp.orientation

        if (ev.action == MotionEvent.ACTION_DOWN) {
            initialX = ev.x
            initialY = ev.y
            parent.requestDisallowInterceptTouchEvent(true)
        } else if (ev.action == MotionEvent.ACTION_MOVE) {
            val dx = ev.x - initialX
            val dy = ev.y - initialY

            val isVpHorizontal = orientation == ViewPager2.ORIENTATION_HORIZONTAL
            // A move along the inner pager's own axis is judged at the edges; a cross-axis move
            // hands the gesture back to the ancestors.
            if (isVpHorizontal && abs(dx) > abs(dy)) {
                // Example: three pages showing page 2, a dx of -30 makes rightEdge true and the
                // outer pager may take the swipe; on page 1 the inner pager keeps it. A null
                // adapter counts as zero items.
                val leftEdge = dx > 0 && childVp.currentItem == 0
                val rightEdge = dx < 0 && childVp.currentItem == (childVp.adapter?.itemCount
                    ?: 0) - 1
                if (leftEdge || rightEdge) {
                    parent.requestDisallowInterceptTouchEvent(false)
                } else {
                    parent.requestDisallowInterceptTouchEvent(true)
                }
            } else if (!isVpHorizontal && abs(dy) > abs(dx)) {
                val topEdge = dy > 0 && !childVp.canScrollVertically(-1)
                val bottomEdge = dy < 0 && !childVp.canScrollVertically(1)
                if (topEdge || bottomEdge) {
                    parent.requestDisallowInterceptTouchEvent(false)
                } else {
                    parent.requestDisallowInterceptTouchEvent(true)
                }
            } else if (abs(dx) != abs(dy)) {
                parent.requestDisallowInterceptTouchEvent(false)
            }
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        handleInterceptTouchEvent(ev)
        return super.onInterceptTouchEvent(ev)
    }
}
