/*
 * Keeps an insertion-ordered registry of live activities by hooking the application's lifecycle
 * callbacks, so other code can ask for all current activities or the most recently created one.
 * Entries are weak references added on creation and removed on destruction, and every read first
 * purges references whose activity has been collected. All access locks on the set itself, and
 * nothing is tracked until register has been called with the application.
 */
package com.tt.tosport.util

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.tt.tosport.ui.messages.CustomerServiceChatActivity
import java.lang.ref.WeakReference
import java.util.Collections

class ActivityTracker private constructor() {
    /**
     * mutableSetOf yields an insertion-ordered set, so later entries are newer activities;
     * WeakReference compares by identity, so each creation adds its own entry.
     */
    private val activityStack: MutableSet<WeakReference<Activity>> =
        Collections.synchronizedSet(mutableSetOf<WeakReference<Activity>>())

    fun register(application: Application) {
        application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                synchronized(activityStack) {
                    cleanUpDestroyedActivities()
                    activityStack.add(WeakReference(activity))
                }
            }

            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {
                if (activity is CustomerServiceChatActivity) {
                    CustomerChatPresence.unregister(activity)
                }
                synchronized(activityStack) {
                    // Matches the destroyed activity by its referent and sweeps already-cleared
                    // references in the same pass.
                    activityStack.removeAll { it.get() == null || it.get() == activity }
                }
            }
        })
    }

    fun getActivityStack(): List<Activity> {
        synchronized(activityStack) {
            cleanUpDestroyedActivities()
            return activityStack.mapNotNull { it.get() }
        }
    }

    fun getTopActivity(): Activity? {
        synchronized(activityStack) {
            cleanUpDestroyedActivities()
            // The last entry is the most recently created activity still alive; returns null when
            // none remains.
            return activityStack.lastOrNull()?.get()
        }
    }

    private fun cleanUpDestroyedActivities() {
        activityStack.removeAll { it.get() == null }
    }

    companion object {
        val instance: ActivityTracker by lazy { ActivityTracker() }
    }
}
