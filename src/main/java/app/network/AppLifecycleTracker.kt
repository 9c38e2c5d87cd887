/*
 * Keeps a single lazily created tracker whose synchronized set of weak activity references is
 * filled and pruned by AppLifecycleCallbacks. activities() returns only the activities that are
 * still reachable.
 */
package app.network

import android.app.Activity
import app.welberen.createUnsafeLazy
import java.lang.ref.WeakReference
import java.util.Collections

internal class AppLifecycleTracker {
    val activityStack = Collections.synchronizedSet(mutableSetOf<WeakReference<Activity>>())

    companion object {
        val lazyHolder = createUnsafeLazy {
            AppLifecycleTracker()
        }

        fun getInstance(): AppLifecycleTracker = lazyHolder.value
    }

    /**
     * Iterating a Collections.synchronizedSet requires holding its own lock, so the prune and the
     * map both run under the same monitor the callbacks use.
     */
    fun activities(): List<Activity> = synchronized(activityStack) {
        activityStack.removeAll { it.get() == null }
        activityStack.mapNotNull { it.get() }
    }
}
