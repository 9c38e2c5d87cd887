package parcel

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Small shared helpers the screens call statically: null-safe comparison, dp and screen sizes,
 * the initial-loading indicator and credit amounts.
 */
open class ComparisonHelper {
    companion object {
        /**
         * null sorts before any value; two nulls are equal.
         */
        @JvmStatic
        fun <T : Comparable<*>> compareValues(a: T?, b: T?): Int = kotlin.comparisons.compareValues(a, b)

        @JvmStatic
        fun <T : Comparable<*>> compare(a: T?, b: T?): Int = kotlin.comparisons.compareValues(a, b)

        @JvmStatic
        fun dpToPx(context: Context?, dp: Float): Int {
            val density = (context?.resources ?: android.content.res.Resources.getSystem()).displayMetrics.density
            // Rounds to the nearest pixel: 10dp at density 2.75 is 27.5, which gives 28. A null
            // context uses the system density.
            return (dp * density + 0.5f).toInt()
        }

        @JvmStatic
        fun dp2px(context: Context?, dp: Float): Int = dpToPx(context, dp)

        /**
         * The width in the current orientation.
         */
        @JvmStatic
        fun screenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

        @JvmStatic
        fun getScreenWidth(context: Context): Int = screenWidth(context)

        /** Shows [view] only while [loading] is true and the first load has not finished yet. */
        @JvmStatic
        fun setProgressVisible(view: View, loading: Boolean, loaded: Boolean) {
            // Once loaded is true, later reloads never show it again.
            view.visibility = if (loading && !loaded) View.VISIBLE else View.GONE
        }

        @JvmStatic
        fun setProgressVisibility(view: View, loading: Boolean, loaded: Boolean) = setProgressVisible(view, loading, loaded)

        @JvmStatic
        fun setLoadingVisibility(view: View, loading: Boolean, loaded: Boolean) = setProgressVisible(view, loading, loaded)

        @JvmStatic
        fun updateLoadingVisibility(view: View, loading: Boolean, loaded: Boolean) = setProgressVisible(view, loading, loaded)

        @JvmStatic
        fun toggleProgress(view: View, loading: Boolean, loaded: Boolean) = setProgressVisible(view, loading, loaded)

        @JvmStatic
        fun showLoading(view: View, loading: Boolean, loaded: Boolean) = setProgressVisible(view, loading, loaded)

        @JvmStatic
        fun updateVisibility(view: View, loading: Boolean, loaded: Boolean) = setProgressVisible(view, loading, loaded)

        /** A credit amount with two decimals ("12.5" shows "12.50"); text that is no number shows as it is. */
        @JvmStatic
        fun formatCredit(credit: String): String =
            credit.toBigDecimalOrNull()?.setScale(2, RoundingMode.HALF_UP)?.toPlainString() ?: credit

        /**
         * Same as formatCredit.
         */
        @JvmStatic
        fun formatAmount(amount: String): String = formatCredit(amount)

        /**
         * HALF_UP: 1.005 gives "1.01". Null shows "0.00".
         */
        @JvmStatic
        fun formatAmount(amount: BigDecimal?): String = amount?.setScale(2, RoundingMode.HALF_UP)?.toPlainString() ?: "0.00"

        /** The message to show for a failure, or null when it has none. */
        @JvmStatic
        fun describe(error: Throwable?): String? = error?.message?.takeIf { it.isNotBlank() }

        /** Tells [adapter] of a change in its item count since [oldCount]. */
        @JvmStatic
        fun notifyIfChanged(oldCount: Int, adapter: RecyclerView.Adapter<*>) {
            // Reports only a change at the end of the list. For example, 20 → 30 inserts positions
            // 20..29. Equal counts report nothing, even if contents changed.
            val newCount = adapter.itemCount
            if (newCount > oldCount) {
                adapter.notifyItemRangeInserted(oldCount, newCount - oldCount)
            } else if (newCount < oldCount) {
                adapter.notifyItemRangeRemoved(newCount, oldCount - newCount)
            }
        }
    }
}
