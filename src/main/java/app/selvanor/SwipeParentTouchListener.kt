/*
 * Lets a touched child keep vertical drags while handing horizontal ones to its parent. Parent
 * interception is blocked on press, and each move compares the total distance from the press point
 * on both axes.
 */
package app.selvanor

import android.view.MotionEvent
import android.view.View
import kotlin.math.abs

class SwipeParentTouchListener : View.OnTouchListener {
    private var downX = 0f
    private var downY = 0f

    override fun onTouch(v: View?, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // 记录手指按下时的坐标
                downX = event.x
                downY = event.y
                v?.parent?.requestDisallowInterceptTouchEvent(true)
            }

            MotionEvent.ACTION_MOVE -> {
                // 计算手指移动的距离
                val distanceX = abs(event.x - downX)
                // Both distances run from the press point, not the last move. For example, a press
                // at (100,100) and a move to (130,110) give 30 against 10, so the parent may
                // intercept. A tie counts as vertical.
                val distanceY = abs(event.y - downY)

                // 判断手指移动的方向，如果X轴移动距离大于Y轴移动距离，那么就是左右滑动事件
                if (distanceX > distanceY) {
                    // 允许父view拦截左右滑动事件
                    v?.parent?.requestDisallowInterceptTouchEvent(false)
                } else {
                    // 否则禁止父view拦截，由当前view处理上下滑动事件
                    v?.parent?.requestDisallowInterceptTouchEvent(true)
                }
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                v?.parent?.requestDisallowInterceptTouchEvent(false)
            }
        }

        // 返回false表示事件没有被消耗掉，会继续向下传递
        return false
    }

}
