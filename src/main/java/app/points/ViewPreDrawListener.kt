/*
 * Refreshes the tint manager's translation before every frame and returns true so the drawing pass
 * goes ahead.
 */
package app.points

import android.view.ViewTreeObserver

/**
 * ViewTreeObserver.OnPreDrawListener: calls [TintManager.updateTranslation] before each draw.
 */
class ViewPreDrawListener(
    private val tintManager: TintManager
) : ViewTreeObserver.OnPreDrawListener {
    override fun onPreDraw(): Boolean {
        tintManager.updateTranslation()
        return true
    }
}
