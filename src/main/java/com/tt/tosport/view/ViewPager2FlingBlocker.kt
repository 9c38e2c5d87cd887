/*
 * Wraps ViewPager2 fake dragging so lock and unlock can each repeat without starting or ending a
 * drag twice.
 */
package com.tt.tosport.view

import androidx.viewpager2.widget.ViewPager2

class ViewPager2FlingBlocker(private val viewPager2: ViewPager2) {

    fun lock() {
        if (!viewPager2.isFakeDragging) {
            viewPager2.beginFakeDrag()
        }
    }

    fun unlock() {
        if (viewPager2.isFakeDragging) {
            viewPager2.endFakeDrag()
        }
    }
}
