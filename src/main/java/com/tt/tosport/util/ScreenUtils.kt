package com.tt.tosport.util

import android.content.Context

/**
 * Screen width and dp conversion for item sizes computed in adapters.
 */
object ScreenUtils {
    /**
     * The whole display's width in pixels, not the width of any view.
     */
    @JvmStatic
    fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

    /**
     * Same rounding as DensityUtils: 10dp at density 2.75 gives 28.
     */
    @JvmStatic
    fun dp2px(dp: Float, context: Context): Int =
        (dp * context.resources.displayMetrics.density + 0.5f).toInt()
}
