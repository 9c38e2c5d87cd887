package app.ui.callbacks

import android.content.Context
import android.util.DisplayMetrics

import androidx.recyclerview.widget.LinearSmoothScroller

class KnockoutSmoothScroller(context: Context) : LinearSmoothScroller(context) {
    // Align the target item with the top of the list.
    public override fun getVerticalSnapPreference(): Int {
        return SNAP_TO_START
    }

    /**
     * A small per-pixel time makes the scroll run fast; larger values slow it down.
     */
    public override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
        return 0.001f
    }
}
