package listener

import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout

/**
 * Layout listener of an in-app match alert: once the snackbar is laid out, it is moved to the top of
 * the screen, below the status bar, and the listener removes itself.
 */
class SessionEvent(private val parentView: View, private val snackbarView: View) :
    ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * Runs once per snackbar and moves it to the top.
     */
    override fun onGlobalLayout() {
        // Removed first, so the layout change made below does not call this again.
        snackbarView.viewTreeObserver.removeOnGlobalLayoutListener(this)
        // A parent that does not use FrameLayout params leaves the snackbar where it is.
        val params = snackbarView.layoutParams as? FrameLayout.LayoutParams ?: return
        params.gravity = android.view.Gravity.TOP
        // With no insets (not attached yet), the margin is 0.
        params.topMargin = parentView.rootWindowInsets?.systemWindowInsetTop ?: 0
        snackbarView.layoutParams = params
        (snackbarView.parent as? ViewGroup)?.requestLayout()
    }
}
