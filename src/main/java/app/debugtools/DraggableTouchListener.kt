/*
 * Drags a floating view inside a FrameLayout and tells a tap apart from a drag. The gesture state
 * lives in Ref objects passed in by the caller, so ACTION_DOWN must come first to reset them. A
 * move farther than touchSlop on either axis turns the gesture into a drag. On ACTION_UP a drag
 * keeps its position and a tap becomes performClick(). kind 0 hands the final position to
 * FloatingButtons.savePosition, while every other kind stores it as ratios in SharedPreferences.
 */
package app.debugtools

import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import com.tt.tosport.ui.BaseActivity
import kotlin.jvm.internal.Ref
import com.tt.tosport.alpha.FloatingButtons

/**
 * kind=0: 拖拽浮动按钮，松手后交给 FloatingButtons.savePosition 处理
 * 其他 kind: 拖拽手势同上，松手后把位置比例存入 SharedPreferences
 */
class DraggableTouchListener(
    val layout: FrameLayout,
    val touchDownX: Ref.FloatRef,
    val touchDownY: Ref.FloatRef,
    val viewStartX: Ref.FloatRef,
    val viewStartY: Ref.FloatRef,
    val dragged: Ref.BooleanRef,
    val touchSlop: Int,
    val activity: FragmentActivity,
    val kind: Int
) : View.OnTouchListener {
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        when (kind) {
            0 -> {
                when (event.actionMasked) {
                    MotionEvent.ACTION_DOWN -> {
                        // Stops the parent from intercepting the rest of this gesture; ACTION_UP
                        // and ACTION_CANCEL undo it.
                        layout.requestDisallowInterceptTouchEvent(true)
                        touchDownX.element = event.rawX
                        touchDownY.element = event.rawY
                        viewStartX.element = view.x
                        viewStartY.element = view.y
                        dragged.element = false
                        return true
                    }
                    MotionEvent.ACTION_MOVE -> {
                        // Offsets are measured in raw screen coordinates from the down point, so
                        // they do not shift as the view itself moves.
                        val rawDx = event.rawX - touchDownX.element
                        val rawDy = event.rawY - touchDownY.element
                        // Once set, dragged stays true until the next ACTION_DOWN, so the view
                        // keeps following the finger even if it comes back within the slop.
                        if (!dragged.element && (Math.abs(rawDx) > touchSlop || Math.abs(rawDy) > touchSlop)) {
                            dragged.element = true
                        }
                        if (dragged.element) {
                            val maxX = (layout.width - view.width).coerceAtLeast(0).toFloat()
                            val maxY = (layout.height - view.height).coerceAtLeast(0).toFloat()
                            // Example: start x 300 plus dx 700 gives 1000, which is clamped to a
                            // maxX of 880, so the view never leaves the layout.
                            view.x = (viewStartX.element + rawDx).coerceIn(0f, maxX)
                            view.y = (viewStartY.element + rawDy).coerceIn(0f, maxY)
                        }
                        return true
                    }
                    MotionEvent.ACTION_UP -> {
                        layout.requestDisallowInterceptTouchEvent(false)
                        if (dragged.element) {
                            FloatingButtons.savePosition(activity, layout, view)
                        } else {
                            // A gesture that never passed the slop counts as a tap.
                            view.performClick()
                        }
                        return true
                    }
                    // A cancelled gesture releases the parent but saves nothing and does not
                    // click.
                    MotionEvent.ACTION_CANCEL -> {
                        layout.requestDisallowInterceptTouchEvent(false)
                        return true
                    }
                    else -> {}
                }
                // Other actions, such as extra pointers going down, are not consumed.
                return false
            }
            else -> {
                // Down, move and cancel behave as in kind 0; only the save on ACTION_UP differs.
                when (event.actionMasked) {
                    MotionEvent.ACTION_DOWN -> {
                        layout.requestDisallowInterceptTouchEvent(true)
                        touchDownX.element = event.rawX
                        touchDownY.element = event.rawY
                        viewStartX.element = view.x
                        viewStartY.element = view.y
                        dragged.element = false
                        return true
                    }
                    MotionEvent.ACTION_MOVE -> {
                        val rawDx = event.rawX - touchDownX.element
                        val rawDy = event.rawY - touchDownY.element
                        if (!dragged.element && (Math.abs(rawDx) > touchSlop || Math.abs(rawDy) > touchSlop)) {
                            dragged.element = true
                        }
                        if (dragged.element) {
                            val maxX = (layout.width - view.width).coerceAtLeast(0).toFloat()
                            val maxY = (layout.height - view.height).coerceAtLeast(0).toFloat()
                            view.x = (viewStartX.element + rawDx).coerceIn(0f, maxX)
                            view.y = (viewStartY.element + rawDy).coerceIn(0f, maxY)
                        }
                        return true
                    }
                    MotionEvent.ACTION_UP -> {
                        layout.requestDisallowInterceptTouchEvent(false)
                        // A finished drag is saved under sse_log_floating_button as
                        // x_ratio/y_ratio, the keys a kind 1 DispatchRunnable reads. Here activity
                        // must be a BaseActivity, or the cast throws.
                        if (dragged.element) {
                            val maxX = (layout.width - view.width).coerceAtLeast(0)
                            val maxY = (layout.height - view.height).coerceAtLeast(0)
                            // The position is stored as a 0..1 share of the free room, so it can
                            // be reapplied to a layout of another size: view.x 440 with maxX 880
                            // gives 0.5. A room of zero stores 0 instead of dividing by zero.
                            val xRatio = if (maxX == 0) 0f else (view.x / maxX).coerceIn(0f, 1f)
                            val yRatio = if (maxY == 0) 0f else (view.y / maxY).coerceIn(0f, 1f)
                            (activity as BaseActivity).getSharedPreferences("sse_log_floating_button", Context.MODE_PRIVATE)
                                .edit()
                                .putFloat("x_ratio", xRatio)
                                .putFloat("y_ratio", yRatio)
                                .apply()
                        } else {
                            view.performClick()
                        }
                        return true
                    }
                    MotionEvent.ACTION_CANCEL -> {
                        layout.requestDisallowInterceptTouchEvent(false)
                        return true
                    }
                    else -> {}
                }
                return false
            }
        }
    }
}
