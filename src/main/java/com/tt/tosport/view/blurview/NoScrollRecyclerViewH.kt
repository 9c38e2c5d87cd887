/*
 * A RecyclerView that passes every touch event it intercepts or handles to a GestureDetector
 * first, then lets RecyclerView process the same event as usual. The detector's listener claims
 * each down and reports scrolls whose horizontal distance is larger than the vertical one as
 * handled. The detector's results are not used for the return values, which always come from
 * RecyclerView.
 */
package com.tt.tosport.view.blurview

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

class NoScrollRecyclerViewH : RecyclerView {
    // 手势检测
    private var mGestureDetector: GestureDetector? = null

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        init(context)
    }

    private fun init(context: Context) {
        mGestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
            override fun onDown(e: MotionEvent): Boolean {
                return true
            }

            override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
                // 判断是否是水平方向滑动
                if (Math.abs(distanceY) < Math.abs(distanceX)) {
                    // 水平方向滑动
                    return true
                }
                return super.onScroll(e1, e2, distanceX, distanceY)
            }
        })
    }

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        // The detector sees the event before RecyclerView decides whether to intercept, so it
        // tracks the gesture from the down event even when a child receives it.
        mGestureDetector!!.onTouchEvent(e)
        return super.onInterceptTouchEvent(e)
    }

    override fun onTouchEvent(e: MotionEvent): Boolean {
        mGestureDetector!!.onTouchEvent(e)
        return super.onTouchEvent(e)
    }

}
