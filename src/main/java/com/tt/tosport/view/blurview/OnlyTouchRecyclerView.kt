/*
 * Keeps a gesture inside this list by asking its ancestors not to intercept touches while a finger
 * is down or moving, and lets them intercept again once the gesture ends with up or cancel.
 */
package com.tt.tosport.view.blurview

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

class OnlyTouchRecyclerView(context: Context, attrs: AttributeSet?) : RecyclerView(context, attrs) {
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        when (ev?.action) {
            // The request travels up the parent chain. A null event matches no branch and goes
            // straight to the default dispatch.
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> parent.requestDisallowInterceptTouchEvent(
                true
            )

            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> parent.requestDisallowInterceptTouchEvent(
                false
            )
        }
        return super.dispatchTouchEvent(ev)
    }
}
