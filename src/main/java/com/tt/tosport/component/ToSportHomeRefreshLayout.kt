/*
 * A SwipeRefreshLayout that hands horizontal drags to its children. ACTION_DOWN records the start
 * point. Once a move is more horizontal than vertical and goes past the touch slop, beingDragged
 * is set. From then on both interception and this view's own touch handling return false until the
 * next down, up or cancel, so the child gets the gesture. Other gestures reach the normal
 * pull-to-refresh logic.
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
 * @description: 横向滑动时不拦截触摸事件，交给子View处理
 */
class ToSportHomeRefreshLayout(context: Context, attrs: AttributeSet) :
    SwipeRefreshLayout(context, attrs) {

    var downX = 0f
    var downY = 0f
    /**
     * True only for a horizontal drag that has been given to the children, not for a refresh pull.
     */
    var beingDragged = false

    init {
        setColorSchemeResources(R.color.colorMain)
        setProgressBackgroundColorSchemeResource(R.color.white_4)
        setColorSchemeResources(R.color.colorMain)
        setProgressBackgroundColorSchemeResource(R.color.white_4)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        ev?.let {
            when (ev.action) {
                MotionEvent.ACTION_DOWN -> {
                    downX = ev.x
                    downY = ev.y
                    beingDragged = false
                }

                MotionEvent.ACTION_CANCEL -> {
                    beingDragged = false
                }

                MotionEvent.ACTION_UP -> {
                    beingDragged = false
                }

                MotionEvent.ACTION_MOVE -> {
                    // The check runs only until a drag is flagged. After that the gesture stays
                    // with the child even if it turns vertical.
                    if (!beingDragged) {
                        val xDiff = abs(ev.x - downX)
                        val yDiff = abs(ev.y - downY)
                        //x轴滑动时不拦截
                        if(xDiff > yDiff){
                            if (xDiff > ViewConfiguration.get(context).scaledTouchSlop) {
                                beingDragged = true
                                return false
                            }
                        }
                    }

                }
            }
        }
        return if (beingDragged) false else super.onInterceptTouchEvent(ev)
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // Returning false leaves the event unconsumed by the refresh layout while a horizontal
        // drag is active.
        return if (beingDragged) {
            false
        } else super.onTouchEvent(event)
    }
}
