package app.matchdetail2

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

class ScrollSyncListener(private val behavior: BottomSheetBehavior<*>) : View.OnScrollChangeListener {
    override fun onScrollChange(view: View, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        val scrollUp = scrollY < oldScrollY
        // The sheet can only be dragged while its content is scrolled to the top
        val atTop = scrollY == 0
        // Re-evaluated on every scroll, so dragging is turned off as soon as content leaves the
        // top.
        behavior.isDraggable = atTop
        // Expands only when an upward scroll lands exactly at the top, not when already resting
        // there.
        if (atTop && scrollUp) {
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }
}
