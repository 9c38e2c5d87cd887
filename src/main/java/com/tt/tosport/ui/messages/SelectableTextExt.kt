/*
 * Makes a TextView selectable inside a scrolling parent, taking drags away from the parent only
 * while text is selected.
 */
package com.tt.tosport.ui.messages

import android.view.MotionEvent
import android.widget.TextView

fun TextView.enableSelectableTextPreservingScroll() {
    setTextIsSelectable(true)
    setOnTouchListener { v, event ->
        val tv = v as TextView
        val hasSelection = tv.selectionStart != tv.selectionEnd
        when (event.actionMasked) {
            MotionEvent.ACTION_MOVE -> {
                // Parent interception is blocked only during a drag with an active selection, so
                // handles can move; up or cancel gives control back.
                if (hasSelection) {
                    tv.parent?.requestDisallowInterceptTouchEvent(true)
                }
            }
            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL,
            -> tv.parent?.requestDisallowInterceptTouchEvent(false)
        }
        // Returning false lets the TextView's own selection handling still receive the event.
        false
    }
}
