/*
 * Recomputes fast-scroller geometry after a RecyclerView scroll. It decides per axis whether a
 * scrollbar is needed, sizes and places each needed thumb from the view's extent, offset and
 * range, then sets the scroller's state. All results are written straight into the FastScroller's
 * fields, so target must be a FastScroller.
 */
package app.home

import androidx.recyclerview.widget.FastScroller
import androidx.recyclerview.widget.RecyclerView

/*
 * Kind 2 of app.home.MultiScrollListener: the scroll handling of recyclerview's own FastScroller (a
 * copy of library code the served recyclerview has, which reaches the scroller's private fields).
 * Kept aside (out of the build) so that the app's scroll listener builds; the app makes no MultiScrollListener
 * of kind 2.
 */
object MultiScrollListenerInternals {
    /**
     * Only the scroll offsets come from recyclerView; the ranges and sizes come from the
     * scroller's own mRecyclerView and stored dimensions.
     */
    fun fastScrollerScrolled(target: Any, recyclerView: RecyclerView) {
        // The subject is the constant 2, so the single branch always runs.
        when (2) {
                2 -> {
                    val computeHorizontalScrollOffset = recyclerView.computeHorizontalScrollOffset()
                    val computeVerticalScrollOffset = recyclerView.computeVerticalScrollOffset()
                    val fastScroller = target as FastScroller
                    val computeVerticalScrollRange = fastScroller.mRecyclerView.computeVerticalScrollRange()
                    val height = fastScroller.mRecyclerViewHeight
                    val minSize = fastScroller.mScrollbarMinimumRange
                    // A bar is needed only when content exceeds the view and the view is at least
                    // the minimum range. For example, range 3000, height 1000 and minimum 100 give
                    // true.
                    fastScroller.mNeedVerticalScrollbar = !(computeVerticalScrollRange - height <= 0 || height < minSize)
                    val computeHorizontalScrollRange = fastScroller.mRecyclerView.computeHorizontalScrollRange()
                    val width = fastScroller.mRecyclerViewWidth
                    fastScroller.mNeedHorizontalScrollbar = !(computeHorizontalScrollRange - width <= 0 || width < minSize)
                    val verticalThumbActive = fastScroller.mNeedVerticalScrollbar
                    if (verticalThumbActive || fastScroller.mNeedHorizontalScrollbar) {
                        if (verticalThumbActive) {
                            // The center is scaled into view space: height 1000, offset 500 and
                            // range 3000 give (500 + 500) × 1000 / 3000 = 333.
                            fastScroller.mVerticalThumbCenterY = (((height.toFloat() / 2.0f) + computeVerticalScrollOffset.toFloat()) * height.toFloat() / computeVerticalScrollRange.toFloat()).toInt()
                            // Integer division makes the thumb 1000 × 1000 / 3000 = 333. It is
                            // capped at the view height when the range is smaller.
                            fastScroller.mVerticalThumbHeight = Math.min(height, (height * height) / computeVerticalScrollRange)
                        }
                        if (fastScroller.mNeedHorizontalScrollbar) {
                            fastScroller.mHorizontalThumbCenterX = (((width.toFloat() / 2.0f) + computeHorizontalScrollOffset.toFloat()) * width.toFloat() / computeHorizontalScrollRange.toFloat()).toInt()
                            fastScroller.mHorizontalThumbWidth = Math.min(width, (width * width) / computeHorizontalScrollRange)
                        }
                        val state = fastScroller.mState
                        // Only states 0 and 1 move to 1; any other state is left unchanged.
                        if (state == 0 || state == 1) {
                            fastScroller.setState(1)
                        }
                    } else if (fastScroller.mState != 0) {
                        fastScroller.setState(0)
                    }
                }
        }
    }
}
