/*
 * Keeps only the bottom system-window inset, so that with fitsSystemWindows the layout pads itself
 * above the navigation bar while still drawing under the status bar and the side bars. Both the
 * older Rect path and the WindowInsets path zero out left, top and right before ConstraintLayout
 * applies what is left.
 */
package com.tt.tosport.component

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.WindowInsets

import androidx.annotation.RequiresApi
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * @description: 底部沉浸式，需要fitsSystemWindows
 */
class FitsConstraintLayout : ConstraintLayout {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )


    /**
     * The Rect is changed in place before super sees it, and a null Rect is passed on unchanged.
     */
    final override fun fitSystemWindows(insets: Rect?): Boolean {
        insets?.left = 0
        insets?.top = 0
        insets?.right = 0
        return super.fitSystemWindows(insets)
    }

    @RequiresApi(20)
    final override fun onApplyWindowInsets(insets: WindowInsets?): WindowInsets? {


        // replaceSystemWindowInsets returns a new WindowInsets object, and null insets reach super
        // as null.
        val newInsets =
            insets?.replaceSystemWindowInsets(0, 0, 0, insets.systemWindowInsetBottom)

        return super.onApplyWindowInsets(newInsets)
    }

}
