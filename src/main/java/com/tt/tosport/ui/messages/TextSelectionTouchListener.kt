/*
 * While text is selected, move events stop the parent from intercepting the gesture, and UP or
 * CANCEL give interception back to the parent.
 */
package com.tt.tosport.ui.messages

import android.view.MotionEvent
import android.view.View
import android.widget.TextView

/**
 * 避免消息气泡内 TextView 可选中文本时，手势被父容器抢走导致无法拖选。
 */
class TextSelectionTouchListener : View.OnTouchListener {
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        // The listener must be attached to a TextView, because any other view throws on this cast.
        val tv = v as TextView
        val hasSelection = tv.selectionStart != tv.selectionEnd
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> Unit
            MotionEvent.ACTION_MOVE -> {
                if (hasSelection) {
                    tv.parent?.requestDisallowInterceptTouchEvent(true)
                }
            }
            MotionEvent.ACTION_UP -> Unit
            MotionEvent.ACTION_CANCEL -> Unit
        }
        if (event.actionMasked == MotionEvent.ACTION_UP || event.actionMasked == MotionEvent.ACTION_CANCEL) {
            tv.parent?.requestDisallowInterceptTouchEvent(false)
        }
        // Returning false leaves the event to the TextView's own handling, so dragging the
        // selection still works.
        return false
    }
}
