/*
 * Frame layout whose height can be pinned through setMaxHeight. Once a value other than
 * Int.MAX_VALUE is set, onMeasure swaps the parent's height spec for an EXACTLY spec of that size,
 * and requestLayout triggers a remeasure.
 */
package com.tt.tosport.ui.profile.redeem

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class MaxHeightFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    private var maxHeight = Int.MAX_VALUE

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (maxHeight != Int.MAX_VALUE) {
            val constrainedSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.EXACTLY)
            super.onMeasure(widthMeasureSpec, constrainedSpec)
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }

    fun setMaxHeight(height: Int) {
        maxHeight = height
        requestLayout()
    }
}
