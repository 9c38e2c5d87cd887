package loading

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver

/**
 * Keeps a tab's first-load indicator ([target]) centred in the part of its content area
 * ([container]) that is on screen while the header above collapses or expands:
 * [scheduleUpdate] starts following the container's draws, [cancelUpdate] stops and puts the
 * indicator back where it was laid out.
 */
class LoadingContentController(private val container: View, private val target: View) {
    private val visible = Rect()
    private var observer: ViewTreeObserver? = null
    /**
     * Returning true lets every draw go ahead.
     */
    private val preDrawListener = ViewTreeObserver.OnPreDrawListener {
        updateTranslation()
        true
    }
    /**
     * Posted rather than run directly, so the observer is taken once the container is attached. A
     * dead observer is skipped.
     */
    private val attach = Runnable {
        if (observer == null) {
            val treeObserver = container.viewTreeObserver
            if (treeObserver.isAlive) {
                treeObserver.addOnPreDrawListener(preDrawListener)
                observer = treeObserver
                updateTranslation()
            }
        }
    }

    private fun updateTranslation() {
        // Skipped while the container is off screen or the indicator is not yet measured.
        if (container.getLocalVisibleRect(visible) && !visible.isEmpty && target.height > 0) {
            // For example, visible 100..500, height 40 and top 200 give 300 − 20 − 200 = 80.
            val offset = (visible.top + visible.bottom) / 2.0f - target.height / 2.0f - target.top
            // Skipping equal values avoids an extra redraw on every frame.
            if (target.translationY != offset) target.translationY = offset
        }
    }

    fun scheduleUpdate() {
        // Repeated calls leave at most one pending attach.
        container.removeCallbacks(attach)
        if (observer == null) container.post(attach)
    }

    fun cancelUpdate() {
        container.removeCallbacks(attach)
        // A dead observer throws on removal, so it is only dropped.
        observer?.takeIf { it.isAlive }?.removeOnPreDrawListener(preDrawListener)
        observer = null
        target.translationY = 0f
    }
}
