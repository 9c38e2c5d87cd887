@file:JvmName("NoFlingPagerSnapHelperKt")

package com.tt.tosport.view

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

/**
 * Replaces the inner RecyclerView's snap helper with one that ignores flings.
 */
fun injectNoFlingSnapHelper(viewPager2: ViewPager2) {
    try {
        // 反射获取 ViewPager2 内部的 mRecyclerView
        val rvField = ViewPager2::class.java.getDeclaredField("mRecyclerView")
        rvField.isAccessible = true
        val rv = rvField.get(viewPager2) as RecyclerView

        // 清理 ViewPager2 内部 fling listener（关键）
        rv.onFlingListener = null

        // 新建一个 snap helper，不处理 onFling
        NoFlingPagerSnapHelper().attachToRecyclerView(rv)
    } catch (t: Throwable) {
        // 反射失败时打印异常后继续
        t.printStackTrace()
    }
}
