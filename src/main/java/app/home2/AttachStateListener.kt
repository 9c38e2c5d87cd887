/*
 * Starts and stops the banner auto-scroll as the banner view enters and leaves the window.
 * Attaching schedules the delayed task only when there are at least two banners. Detaching removes
 * any pending post of that task, and kinds other than 0 do nothing.
 */
package app.home2

import android.view.View

// kind 0：轮播图的自动滚动
class AttachStateListener (
    private val owner: Any,
    private val kind: Int,
) : View.OnAttachStateChangeListener {
    /**
     * The owner and action depend on kind: 0 is the banner holder.
     */
    override fun onViewAttachedToWindow(v: View) {
        attachHook(v)
    }

    override fun onViewDetachedFromWindow(v: View) {
        detachHook(v)
    }

    private fun attachHook(v: View) {
        when (kind) {
            0 -> {
                // For kind 0 the owner must be a BannerViewHolder, or this cast throws
                // ClassCastException.
                val h = owner as BannerViewHolder
                if (h.bannerCount > 1) {
                    h.scheduleAutoScroll()
                }
            }
        }
    }

    private fun detachHook(v: View) {
        when (kind) {
            0 -> {
                val h = owner as BannerViewHolder
                h.binding.root.removeCallbacks(h.autoScrollTask)
            }
        }
    }
}
