/*
 * A RecyclerView that keeps horizontal drags for itself while it can still scroll in the drag's
 * direction, and lets the parent take over at an edge or when the movement is vertical. It works
 * in dispatchTouchEvent, so its parent requests are made before any interception for each event.
 * The first move with more horizontal than vertical movement marks the gesture as a drag, and UP
 * or CANCEL ends it.
 */
package com.tt.tosport.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.recyclerview.widget.RecyclerView

class CustomRecyclerView(context: Context, attrs: AttributeSet?) : RecyclerView(context, attrs) {

    private var startX = 0f
    private var startY = 0f
    private var isDragging = false

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // This uses ev.action rather than actionMasked, so pointer events that carry index bits
        // match none of these branches.
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                startX = ev.x
                startY = ev.y
                // 禁止父层拦截，开始滑动
                parent.requestDisallowInterceptTouchEvent(true)
            }

            MotionEvent.ACTION_MOVE -> {
                // 判断是否为水平滑动
                if (!isDragging) {
                    val deltaX = Math.abs(ev.x - startX)
                    val deltaY = Math.abs(ev.y - startY)
                    // No touch slop is used: a first move of 3 px sideways and 2 px down already
                    // marks a horizontal drag.
                    if (deltaX > deltaY) {
                        isDragging = true
                    }
                }

                if (isDragging) {
                    // 检查 RecyclerView 是否可滑动
                    val canScrollLeft = canScrollHorizontally(-1)
                    val canScrollRight = canScrollHorizontally(1)

                    // 根据方向决定是否允许父容器处理
                    if (ev.x - startX > 0 && canScrollLeft) {
                        parent.requestDisallowInterceptTouchEvent(true)
                    } else if (ev.x - startX < 0 && canScrollRight) {
                        parent.requestDisallowInterceptTouchEvent(true)
                    } else {
                        parent.requestDisallowInterceptTouchEvent(false)
                    }
                } else {
                    // A gesture that started vertically is handed to the parent on every move.
                    parent.requestDisallowInterceptTouchEvent(false)
                }
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                isDragging = false
                parent.requestDisallowInterceptTouchEvent(false)
            }
        }
        return super.dispatchTouchEvent(ev)
    }
}
