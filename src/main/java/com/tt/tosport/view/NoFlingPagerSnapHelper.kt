package com.tt.tosport.view

import androidx.recyclerview.widget.PagerSnapHelper

class NoFlingPagerSnapHelper : PagerSnapHelper() {
    /**
     * Returning false leaves fling handling to RecyclerView's default scroller, so a fling does
     * not snap to another page.
     */
    override fun onFling(velocityX: Int, velocityY: Int): Boolean {
        // 返回 false：不由 snap helper 处理 fling
        return false
    }
}
