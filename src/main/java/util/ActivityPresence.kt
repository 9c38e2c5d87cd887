package util

import android.app.Activity
import com.tt.tosport.ui.messages.CustomerServiceChatActivity
import com.tt.tosport.util.CustomerChatPresence

/**
 * BaseActivity's lifecycle hooks: a customer-service chat page counts as present from its first
 * resume until it is destroyed (CustomerChatPresence).
 */
fun onActivityResumed(activity: Activity) {
    // Runs on every resume, so the same page may be registered more than once.
    if (activity is CustomerServiceChatActivity) CustomerChatPresence.register(activity)
}

fun onActivityDestroyed(activity: Activity) {
    // Ends the presence only when the page is destroyed, not when it is paused.
    if (activity is CustomerServiceChatActivity) CustomerChatPresence.unregister(activity)
}
