/*
 * Lays out a title and a caption TextView stacked in a LinearLayout, and when both don't fit the
 * height it gets, moves the caption up over the title with a negative top margin. With fewer than
 * two TextView children it measures like a plain LinearLayout.
 */
package com.tt.tosport.ui.welberen

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import kotlin.math.max

class WelbeRenJoinButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val titleView = getChildAt(0) as? TextView
        val captionView = getChildAt(1) as? TextView
        if (titleView == null || captionView == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            return
        }

        val captionLayoutParams = captionView.layoutParams as LayoutParams
        // Clears any margin from an earlier pass so the content height is computed as if nothing
        // overlapped.
        captionLayoutParams.topMargin = 0
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        val titleLayoutParams = titleView.layoutParams as LayoutParams
        // Takes the larger of the measured height and padding plus text layout height, so a child
        // squeezed by the parent still counts its full text.
        val titleHeight = max(
            titleView.measuredHeight,
            titleView.compoundPaddingTop + (titleView.layout?.height ?: 0) +
                titleView.compoundPaddingBottom
        )
        val captionHeight = max(
            captionView.measuredHeight,
            captionView.compoundPaddingTop + (captionView.layout?.height ?: 0) +
                captionView.compoundPaddingBottom
        )
        val contentHeight = titleHeight + captionHeight +
            titleLayoutParams.topMargin + titleLayoutParams.bottomMargin +
            captionLayoutParams.bottomMargin
        val availableHeight = measuredHeight - paddingTop - paddingBottom
        // For 40 available, title 24, caption 20 and no margins this gives -4, moving the caption
        // up 4 pixels.
        val captionTopMargin = availableHeight - contentHeight

        // When both lines don't fit, pull the caption up with a negative top margin and measure again.
        if (captionTopMargin < 0) {
            captionLayoutParams.topMargin = captionTopMargin
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }
}
