package app.collect

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

/**
 * Outline of a hot match card ([HotMatchAdapter2]): the card's background shape, so clipping the
 * blurred card to it keeps the rounded corners. [kind] is the caller's outline code.
 */
class LogFilter(private val kind: Int) : ViewOutlineProvider() {
    override fun getOutline(view: View, outline: Outline) {
        val background = view.background
        // With no background, the outline is the view's full rectangle. Alpha 1 makes the outline
        // fully opaque for its shadow.
        if (background != null) background.getOutline(outline) else outline.setRect(0, 0, view.width, view.height)
        outline.alpha = 1f
    }
}
