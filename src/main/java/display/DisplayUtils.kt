package display

import android.content.Context

/** Sizes in dp as pixels on the device. */
object DisplayUtils {
    /**
     * Rounded to the nearest pixel: 12dp at density 1.5 gives 18.
     */
    fun dp(context: Context, dp: Float): Int = (dp * context.resources.displayMetrics.density + 0.5f).toInt()
}
