/*
 * Keeps a sideways drag inside this horizontal scroller from turning the enclosing ViewPager2. On
 * touch down it stops the pager's RecyclerView, starts a fake drag through ViewPager2FlingBlocker,
 * turns off pager input and asks the parent not to intercept. The first move past touch slop then
 * keeps that lock for a horizontal gesture or releases it for a vertical one. After a horizontal
 * lift the lock is held until scrollX stops changing, which a delayed Runnable checks and
 * onScrollChanged keeps re-arming. Without setViewPager, only the parent's intercept flag changes.
 */
package com.tt.tosport.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.HorizontalScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs

/**
 * ViewPager2 里防斜滑合集容器（尾状态不乱滑）
 * 手指离开时，若还在横滑（惯性/回弹），就继续锁，直到滚动真正停下。
 */
class LockViewPagerHorizontalScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : HorizontalScrollView(context, attrs) {

    /**
     * Distance in pixels a finger must travel before the gesture's axis is chosen.
     */
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop

    private var viewPager2: ViewPager2? = null
    private var blocker: ViewPager2FlingBlocker? = null

    private var startX = 0f
    private var startY = 0f
    /**
     * decided turns true once the axis is chosen; lockHorizontal records that it was horizontal
     * and decides at lift whether unlocking waits for scrolling to stop.
     */
    private var decided = false
    private var lockHorizontal = false
    /**
     * True between down and up or cancel; while set, scroll changes do not re-arm the end check.
     */
    private var touching = false

    private var lastScrollX = 0

    // 手指抬起后：判断是否“滚动已停止”
    private val scrollEndChecker = object : Runnable {
        override fun run() {
            // Example: a sample of 340 that still reads 340 after 40 ms ends the lock; a reading
            // of 360 becomes the new sample and the check repeats.
            if (scrollX == lastScrollX) {
                // 停止一段时间视为结束（惯性/回弹结束）
                unlockPager()
            } else {
                lastScrollX = scrollX
                postDelayed(this, 40)
            }
        }
    }

    /** ✅ 关键：把 RecyclerView 的惯性/滚动直接停掉 */
    private fun forceStopViewPagerScroll(vp: ViewPager2) {
        // Relies on the pager's first child being its RecyclerView; otherwise nothing is stopped.
        val rv = vp.getChildAt(0) as? RecyclerView ?: return
        // 直接停，避免继续吃 fake drag 带出来的 fling
        rv.stopScroll()
    }

    private fun startCheckScrollEnd() {
        // Removing first keeps a single pending check, so repeated calls restart the 80 ms wait
        // instead of stacking runnables.
        removeCallbacks(scrollEndChecker)
        lastScrollX = scrollX
        // 给一点点启动时间，避免一抬手就误判“停止”
        postDelayed(scrollEndChecker, 80)
    }

    private fun unlockPager() {
        removeCallbacks(scrollEndChecker)

        decided = false
        lockHorizontal = false

        blocker?.unlock()
        viewPager2?.isUserInputEnabled = true
        parent.requestDisallowInterceptTouchEvent(false)
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {

            MotionEvent.ACTION_DOWN -> {
                removeCallbacks(scrollEndChecker)
                touching = true
                startX = ev.x
                startY = ev.y
                decided = false
                lockHorizontal = false

                viewPager2?.let { forceStopViewPagerScroll(it) }

                blocker?.lock()
                viewPager2?.isUserInputEnabled = false
                parent.requestDisallowInterceptTouchEvent(true)
            }

            MotionEvent.ACTION_MOVE -> {
                if (!decided) {
                    val dx = ev.x - startX
                    val dy = ev.y - startY

                    if (abs(dx) > touchSlop || abs(dy) > touchSlop) {
                        decided = true
                        lockHorizontal = abs(dx) > abs(dy)

                        if (!lockHorizontal) {
                            // 垂直：完全让给外层页面滚动
                            unlockPager()
                            parent.requestDisallowInterceptTouchEvent(false)
                        } else {
                            // 水平：全程锁 ViewPager
                            viewPager2?.let { forceStopViewPagerScroll(it) }
                            blocker?.lock()
                            parent.requestDisallowInterceptTouchEvent(true)
                        }
                    }
                }
            }

            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL -> {
                touching = false
                // 抬手时一定再停一次（防双主导/惯性残余）
                viewPager2?.let { forceStopViewPagerScroll(it) }

                // 横滑：不要立刻解锁，等横向滚动真正停下
                if (lockHorizontal) {
                    startCheckScrollEnd()
                } else {
                    unlockPager()
                }
            }
        }

        return super.dispatchTouchEvent(ev)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Ends the fake drag and restores pager input so a detached view does not leave the pager
        // locked.
        unlockPager()
    }

    /**
     * During a fling every scroll change pushes the check back, so unlocking comes about 80 ms
     * after the last movement.
     */
    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        // 横滑过程中如果触发 scrollX 变化，重置检测
        if (lockHorizontal && !touching) startCheckScrollEnd()
    }

    fun setViewPager(viewPager2: ViewPager2) {
        this.viewPager2 = viewPager2
        this.blocker = ViewPager2FlingBlocker(viewPager2)

        // 同时注入 no-fling snapHelper
        injectNoFlingSnapHelper(viewPager2)
    }
}
