/*
 * Stops a parent from taking horizontal drags over this RecyclerView while letting it take clear
 * vertical ones. dispatchTouchEvent compares each move with the down position and sets the
 * parent's intercept permission. It also records in isScroll whether the gesture turned vertical,
 * and on up or cancel that flag picks the final request.
 */
package com.tt.tosport.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

/**
 * 自定义的RecyclerView，用于处理与父布局之间的滑动冲突
 *
 * 在这个自定义控件中，记录了手势滑动的开始x和y坐标，然后如果是ACTION_MOVE时，并进入了下拉刷新手势范围时，记录一个标志，当点击事件结束时，
 * 根据标志位判断是否允许父布局拦截事件
 *
 */
class ScrollRecyclerView : RecyclerView {
    private var x1 = 0f
    private var y1 = 0f
    /**
     * True once a move went more than 100 px up or down without a dominant horizontal move.
     */
    private var isScroll = false

    /**
     * Only the constructor taking attributes exists, so the view cannot be built from code with a
     * context alone.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    override fun dispatchTouchEvent(evt: MotionEvent?): Boolean {
        if (evt != null) {
            when (evt.action) {
                MotionEvent.ACTION_DOWN -> {
                    this.x1 = evt.x
                    this.y1 = evt.y
                    // Each gesture starts as not vertical; down itself leaves the parent's
                    // intercept permission unchanged.
                    isScroll = false
                }
                MotionEvent.ACTION_MOVE -> {
                    val x2 = evt.x
                    val y2 = evt.y
                    // Horizontal movement over 1 px that exceeds the vertical movement keeps the
                    // parent from intercepting. It is checked first, so vertical movement counts
                    // while it dominates the horizontal drift.
                    if (this.x1 - x2 > 1 && this.x1 - x2 > Math.abs(y2 - this.y1)) {
                        //向左运动
                        parent.requestDisallowInterceptTouchEvent(true)
                        isScroll = false
                    } else if (x2 - this.x1 > 1 && x2 - this.x1 > Math.abs(y2 - this.y1)) {
                        //向右运动
                        parent.requestDisallowInterceptTouchEvent(true)
                        isScroll = false
                    } else if (this.y1 - y2 > 100) {
                        //向上运动
                        parent.requestDisallowInterceptTouchEvent(false)
                        isScroll = true
                    } else if (y2 - this.y1 > 100) {
                        //向下运动
                        parent.requestDisallowInterceptTouchEvent(false)
                        isScroll = true
                    }
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    if (isScroll) {
                        //向上运动或向下运动 允许父布局拦截事件
                        parent.requestDisallowInterceptTouchEvent(false)
                    } else {
                        // 禁止父布局拦截事件
                        parent.requestDisallowInterceptTouchEvent(true)
                    }
                }
            }
        }

        return super.dispatchTouchEvent(evt)
    }
}
