package app.home2

import android.view.View
import androidx.appcompat.view.menu.D_2
import androidx.appcompat.view.menu.f_2

// kind 0：轮播图的自动滚动；其他：移除菜单弹窗的全局布局监听
class AttachStateListener (
    private val owner: Any,
    private val kind: Int,
) : View.OnAttachStateChangeListener {
    /**
     * The owner and action depend on kind: 0 is the banner holder, 1 is f_2, and any other value
     * is D_2.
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
                val h = owner as BannerViewHolder
                // Auto-scroll restarts on reattach only when there is more than one banner, so
                // there is something to scroll to.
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
                // Drops the pending auto-scroll so it never fires while the banner is off-window.
                h.binding.root.removeCallbacks(h.autoScrollTask)
            }
            1 -> {
                val holder = owner as f_2
                holder.E?.let { vto ->
                    if (!vto.isAlive) {
                        holder.E = v.viewTreeObserver
                    }
                    holder.E.removeGlobalOnLayoutListener(holder.p)
                }
                // Unregisters itself after one detach, so this cleanup runs at most once.
                v.removeOnAttachStateChangeListener(this)
            }
            else -> {
                val holder = owner as D_2
                holder.v?.let { vto ->
                    if (!vto.isAlive) {
                        holder.v = v.viewTreeObserver
                    }
                    holder.v.removeGlobalOnLayoutListener(holder.p)
                }
                v.removeOnAttachStateChangeListener(this)
            }
        }
    }
}
