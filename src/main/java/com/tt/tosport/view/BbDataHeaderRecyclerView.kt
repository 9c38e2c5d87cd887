/*
 * A RecyclerView that keeps horizontal drags for itself and stops the activity's ViewPager2 from
 * taking the gesture. On ACTION_DOWN it turns off the pager's input and asks its ancestors not to
 * intercept. The first move that passes the touch slop decides the gesture: a horizontal move is
 * claimed, and a vertical one is handed back to the parents. Both onInterceptTouchEvent and
 * dispatchTouchEvent restore the pager and the parents on UP or CANCEL.
 */
package com.tt.tosport.view

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.tt.tosport.R

import kotlin.math.abs

/**
 * Intercepts horizontal drags and keeps the ViewPager2 from swiping while the list is touched.
 */
class BbDataHeaderRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RecyclerView(context, attrs) {

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop

    /**
     * Found by id in the hosting activity on first use. It is null when the context is not an
     * Activity or the view is missing, and that null result is kept too.
     */
    private val viewPager2 by lazy { findViewPager2() }
    private var startX = 0f
    private var startY = 0f
    private var isHorizontalScroll = false
    private var linkedListview: RecyclerView? = null

    private fun findViewPager2(): ViewPager2? {
        val activity = context as? Activity
        return activity?.findViewById<ViewPager2>(R.id.viewPager)
    }

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        when (e.actionMasked) {

            MotionEvent.ACTION_DOWN -> {
                startX = e.x
                startY = e.y
                isHorizontalScroll = false
                viewPager2?.isUserInputEnabled = false
                // Prevent parents from intercepting until we know user's intent
                parent.requestDisallowInterceptTouchEvent(true)
                return super.onInterceptTouchEvent(e)
            }

            MotionEvent.ACTION_MOVE -> {
                val dx = e.x - startX
                val dy = e.y - startY

                // Detect horizontal intent
                if (!isHorizontalScroll && abs(dx) > touchSlop && abs(dx) > abs(dy)) {
                    isHorizontalScroll = true
                }

                if (isHorizontalScroll) {
                    parent.requestDisallowInterceptTouchEvent(true)
                    // Returning true intercepts the gesture: children get a cancel, and the rest
                    // of the gesture goes to this view's onTouchEvent.
                    return true
                } else if (abs(dy) > touchSlop) {
                    // Vertical intent -> give back to parent
                    viewPager2?.isUserInputEnabled = true
                    parent.requestDisallowInterceptTouchEvent(false)
                    return super.onInterceptTouchEvent(e)
                }
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                viewPager2?.isUserInputEnabled = true
                parent.requestDisallowInterceptTouchEvent(false)
                isHorizontalScroll = false
            }
        }

        return super.onInterceptTouchEvent(e)
    }

    /**
     * This reset is also needed here because, once the gesture has been intercepted, later events
     * skip onInterceptTouchEvent, so its UP branch would never run.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        val handled = super.dispatchTouchEvent(ev)
        if (ev.actionMasked == MotionEvent.ACTION_UP || ev.actionMasked == MotionEvent.ACTION_CANCEL) {
            viewPager2?.isUserInputEnabled = true
            parent?.requestDisallowInterceptTouchEvent(false)
            isHorizontalScroll = false
        }
        return handled
    }

}
