package views

import android.view.View

/** Shows or hides the view; with [animate] it fades, else it switches at once. */
fun View.setShown(shown: Boolean, animate: Boolean) {
    animate().cancel()
    if (!animate) {
        alpha = 1f
        visibility = if (shown) View.VISIBLE else View.GONE
        return
    }
    if (shown) {
        alpha = 0f
        visibility = View.VISIBLE
        animate().alpha(1f).setDuration(200L)
    } else {
        animate().alpha(0f).setDuration(200L).withEndAction { visibility = View.GONE }
    }
}
