/*
 * Resizes the content view when the soft keyboard shows or hides. On the first layout after
 * isApplyInsets is set, it records the root view height as topInset. On later layouts it compares
 * the visible window height with the value saved in bottomInset, and when the two differ it sets
 * the content height to fit the keyboard or back to topInset.
 */
package app.matchdetail2

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver

class KeyboardLayoutListener(
    private val host: StatusBarInsetHelper,
    private val rootView: View,
    private val activity: Activity
) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        if (host.isApplyInsets) {
            host.topInset = rootView.height
            host.isApplyInsets = false
        }
        // This check comes after the inset capture, so a finishing activity still records the
        // inset but never resizes the content.
        if (activity.isDestroyed || activity.isFinishing) return

        val rect = Rect()
        val contentView = host.contentView
        // contentView must be set before the first layout, or the !! throws.
        val view = contentView!!
        view.getWindowVisibleDisplayFrame(rect)
        val visibleHeight = rect.bottom - rect.top
        if (visibleHeight != host.bottomInset) {
            val root = view.rootView
            val rootHeight = if (root != null) root.height else 0
            val hiddenHeight = rootHeight - visibleHeight
            // A hidden part larger than 1/20 of the root height counts as an open keyboard
            val newHeight = if (hiddenHeight > rootHeight / 20) {
                // Example: root 2000 and visible 1200 give hidden 800, which is over 100, so the
                // height becomes 1200 plus the status bar height when enabled; visible 1950 gives
                // hidden 50, so the height returns to topInset.
                rootHeight - hiddenHeight + if (host.enabled) host.statusBarHeight else 0
            } else {
                host.topInset
            }
            host.contentParams?.height = newHeight
            view.requestLayout()
            // Saving the visible height lets later layouts with no change skip the resize.
            host.bottomInset = visibleHeight
        }
    }
}
