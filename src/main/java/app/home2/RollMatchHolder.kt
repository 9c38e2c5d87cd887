package app.home2

import android.util.TypedValue
import android.view.View
import callback.HomeCallback

/**
 * A match row of a day page after a group's first row: [holderRef] binds the match; the first
 * group's first row is pushed below the toolbar by [toolbarHeight] (status bar plus 56dp, in px).
 */
class RollMatchHolder(view: View, listener: HomeCallback) : DravaRenDelayedAction(view) {
    val holderRef = MatchViewHolder(view, listener)

    /**
     * Computed once on first access, then cached for the holder's lifetime.
     */
    val toolbarHeight = lazy {
        val ctx = itemView.context
        val resId = ctx.resources.getIdentifier("status_bar_height", "dimen", "android")
        // A missing or zero status bar dimension falls back to 24dp, which is 72px at density 3.
        val statusH = (if (resId > 0) ctx.resources.getDimensionPixelSize(resId) else 0).takeIf { it > 0 }
            ?: TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24f, ctx.resources.displayMetrics).toInt()
        // At density 3 with a 72px status bar, this gives 72 + 168 = 240px.
        statusH + TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 56f, ctx.resources.displayMetrics).toInt()
    }
}
