package com.tt.tosport.view

import android.content.Context
import android.util.AttributeSet

import androidx.core.widget.NestedScrollView

import com.tt.tosport.R

/**
 * A NestedScrollView that grows with its content up to [maxHeight] pixels and scrolls beyond it
 * (app:maxHeight in layouts; 0 or less means no limit).
 */
class MaxHeightNestedScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : NestedScrollView(context, attrs, defStyleAttr) {

    var maxHeight: Int = 0
        set(value) {
            field = value
            // A new limit takes effect on the next measure.
            requestLayout()
        }

    init {
        // When built in code with null attrs, the default 0 (no limit) applies.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.MaxHeightNestedScrollView)
        maxHeight = typedArray.getDimensionPixelSize(R.styleable.MaxHeightNestedScrollView_maxHeight, 0)
        typedArray.recycle()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // When a limit is set, the parent's height spec is not consulted. With max 300, content
        // 200 measures 200 and content 800 measures 300.
        val spec = if (maxHeight > 0) MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST) else heightMeasureSpec
        super.onMeasure(widthMeasureSpec, spec)
    }
}
