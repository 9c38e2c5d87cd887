package app.network

import com.tt.tosport.ui.messages.CustomerServiceChatActivity
import java.util.Collections
import java.util.WeakHashMap

internal object CustomerServiceTracker {

    /** What the chat screens lock while they check and change [openActivities] (the tracker itself). */
    val lock: Any get() = this

    // Weakly held set of open customer-service chat activities.
    val openActivities =
        Collections.newSetFromMap(WeakHashMap<CustomerServiceChatActivity, Boolean>())

    /**
     * A finishing or destroyed activity can still be in the set until collected, so it is excluded
     * here.
     */
    @Synchronized
    fun hasOpenChats(): Boolean {
        if (openActivities.isEmpty()) {
            return false
        }

        return openActivities.any { it.isFinishing.not() && it.isDestroyed.not() }
    }

    @Synchronized
    fun closeAll() {
        // Iterates a copy, since finish may change the set during the loop.
        openActivities.toList().forEach { activity ->
            if (activity.isFinishing.not()) {
                activity.finish()
            }
        }
        openActivities.clear()
    }
}
