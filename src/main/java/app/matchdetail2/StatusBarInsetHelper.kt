/*
 * Records the status bar height and the activity's root content view with its FrameLayout params,
 * and attaches a KeyboardLayoutListener to that view's global layout pass. The listener receives
 * this helper, so the public fields act as state shared with it. Construction needs an activity
 * whose content view is already set.
 */
package app.matchdetail2

import android.app.Activity
import android.content.res.Resources
import android.view.View
import android.widget.FrameLayout

class StatusBarInsetHelper(activity: Activity, enableInsetAdjust: Boolean) {
    var enabled: Boolean = true
    var isApplyInsets: Boolean = true
    var contentView: View? = null
    var contentParams: FrameLayout.LayoutParams? = null


    var statusBarHeight = 0
    var topInset = 0
    var bottomInset = 0

    init {

        // Any failure, such as a missing status_bar_height resource or non-FrameLayout params, is
        // only printed. Fields set before the failure keep their values, and the rest keep their
        // defaults.
        try {
            val res: Resources = activity.resources
            val resourceId: Int =
                res.getIdentifier("status_bar_height", "dimen", "android")
            statusBarHeight = res.getDimensionPixelSize(resourceId)
            val content = activity.findViewById<FrameLayout>(android.R.id.content)
            val childView = content.getChildAt(0)
            contentView = childView
            isApplyInsets = enableInsetAdjust
            if (childView != null) {
                val keyboardLayoutListener =
                    KeyboardLayoutListener(this, childView, activity)
                childView.viewTreeObserver
                    .addOnGlobalLayoutListener(keyboardLayoutListener)
                val layoutParams = childView.layoutParams
                contentParams = layoutParams as FrameLayout.LayoutParams
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    companion object {
        /** Fits the activity's content to the status bar and the keyboard, as [ActivityAssistant] does. */
        fun assistActivity(activity: Activity?) = ActivityAssistant.assistActivity(activity)
    }
}
