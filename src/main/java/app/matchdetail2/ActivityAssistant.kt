/*
 * Creates a StatusBarInsetHelper only for a non-null activity that is neither destroyed nor
 * finishing; the one-argument form passes true as the black-text flag.
 */
package app.matchdetail2

import android.app.Activity

object ActivityAssistant {

    fun assistActivity(activity: Activity?, onlyUseBlackText: Boolean) {
        if (activity != null && activity.isDestroyed() == false && activity.isFinishing() == false) {
            StatusBarInsetHelper(activity, onlyUseBlackText)
        }
    }

    fun assistActivity(activity: Activity?) {
        if (activity != null && activity.isDestroyed() == false && activity.isFinishing() == false) {
            StatusBarInsetHelper(activity, true)
        }
    }
}
