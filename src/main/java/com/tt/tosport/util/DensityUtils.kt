package com.tt.tosport.util

import android.content.Context

/**
 * dp to pixel conversion for sizes set in code.
 */
object DensityUtils {
    /** [dp] in whole pixels of this screen, rounded: 24dp at density 3 gives 72. */
    @JvmStatic
    fun dpToPxInt(context: Context, dp: Float): Int =
        (dp * context.resources.displayMetrics.density + 0.5f).toInt()

    /** The same for a fragment's context (the basketball legend layout). */
    @JvmStatic
    fun dpToPx(context: Context?, dp: Float): Int = dpToPxInt(context!!, dp)

    /**
     * Another name for dpToPx; a null context throws there as well.
     */
    @JvmStatic
    fun dp2px(context: Context?, dp: Float): Int = dpToPx(context, dp)
}
