/*
 * A RecyclerView that settles the drag direction once per gesture and switches its ViewPager2
 * ancestor's input to match. On attach it looks up the nearest ViewPager2 and SwipeRefreshLayout
 * ancestors. handleTouchEvent runs from both onInterceptTouchEvent and onTouchEvent, and both
 * return the superclass result, so this class never forces interception itself. A vertical lock
 * disables the pager and asks the parents not to intercept; a horizontal lock re-enables the pager
 * and lets the parents intercept again.
 */
package com.tt.tosport.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewParent

import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager2.widget.ViewPager2

import kotlin.math.abs

/**
 * RecyclerView that locks the drag direction and keeps the parent ViewPager2
 * from swiping while the user scrolls vertically.
 */
class ConflictFixRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    /**
     * Looked up only while still null, so the first ancestor found is kept for the life of the
     * view.
     */
    private var viewPager2: ViewPager2? = null
    private var swipeRefreshLayout: SwipeRefreshLayout? = null
    private var startX = 0f
    private var startY = 0f
    private var isVerticalScroll = false
    private var isDirectionLocked = false

    // Touch configuration
    private val touchSlop = ViewConfiguration.get(context).getScaledTouchSlop()

    /**
     * Walks up the parent chain, nearest ancestor first, and returns null when there is no
     * ViewPager2 above this view.
     */
    private fun findViewPager2Parent(view: View?): ViewPager2? {
        var parent: ViewParent? = view?.parent
        while (parent != null) {
            if (parent is ViewPager2) {
                return parent
            }
            parent = parent.parent
        }
        return null
    }

    /**
     * Find SwipeRefreshLayout from parent hierarchy
     */
    private fun findSwipeRefreshLayoutParent(view: View?): SwipeRefreshLayout? {
        var parent: ViewParent? = view?.parent
        while (parent != null) {
            if (parent is SwipeRefreshLayout) {
                return parent
            }
            parent = parent.parent
        }
        return null
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (viewPager2 == null) {
            viewPager2 = findViewPager2Parent(this)
        }
        if (swipeRefreshLayout == null) {
            swipeRefreshLayout = findSwipeRefreshLayoutParent(this)
        }
    }

    /**
     * Handle touch events to resolve scroll conflicts
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // The same event may reach handleTouchEvent through both overrides; running it twice for
        // one event leaves the same state.
        handleTouchEvent(ev)
        return super.onInterceptTouchEvent(ev)
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        handleTouchEvent(ev)
        return super.onTouchEvent(ev)
    }

    /**
     * Locks the direction once the touch slop is passed and toggles ViewPager2 input accordingly
     */
    private fun handleTouchEvent(ev: MotionEvent) {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                startX = ev.x
                startY = ev.y
                isDirectionLocked = false
            }

            MotionEvent.ACTION_MOVE -> {
                val dx = ev.x - startX
                val dy = ev.y - startY

                if (!isDirectionLocked) {
                    // The lock happens on the first move that passes the slop in either direction.
                    // With a slop of 16, dx 5 and dy 20 lock vertical, and equal distances also
                    // count as vertical.
                    if (abs(dx) > touchSlop || abs(dy) > touchSlop) {
                        isVerticalScroll = abs(dy) >= abs(dx)
                        isDirectionLocked = true
                        if (isVerticalScroll) {
                            parent.requestDisallowInterceptTouchEvent(true)
                            viewPager2?.isUserInputEnabled = false
                        } else {
                            parent.requestDisallowInterceptTouchEvent(false)
                            viewPager2?.isUserInputEnabled = true
                        }
                    }
                } else {
                    if (isVerticalScroll) {
                        parent.requestDisallowInterceptTouchEvent(true)
                        viewPager2?.isUserInputEnabled = false
                    } else {
                        parent.requestDisallowInterceptTouchEvent(false)
                        viewPager2?.isUserInputEnabled = true
                    }
                }
            }


            // isVerticalScroll is left unchanged here; it is overwritten at the next lock.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                isDirectionLocked = false
                viewPager2?.isUserInputEnabled = true
            }
        }
    }
}
