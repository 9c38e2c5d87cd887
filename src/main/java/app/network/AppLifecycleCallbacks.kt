package app.network

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.tt.tosport.ui.messages.CustomerServiceChatActivity
import java.lang.ref.WeakReference

/**
 * Keeps owner.activityStack in step with created and destroyed activities, holding only weak
 * references so tracking never keeps an activity alive.
 */
internal class AppLifecycleCallbacks(private val owner: AppLifecycleTracker) :
    Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
        // Locks the set itself, the same monitor activities() uses, so pruning and adding happen
        // as one step.
        synchronized(owner.activityStack) {
            // 先清掉已被回收的引用，再记录新页面
            owner.activityStack.removeAll { it.get() == null }
            owner.activityStack.add(WeakReference(activity))
        }

    }

    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {
        // Chat screens are also dropped from CustomerServiceTracker.openActivities, under that
        // object's own lock.
        if (activity is CustomerServiceChatActivity) {
            synchronized(CustomerServiceTracker) {
                CustomerServiceTracker.openActivities.remove(activity)
            }
        }
        synchronized(owner.activityStack) {
            // Removes every entry whose referent is this activity; other cleared entries wait for
            // the next prune.
            owner.activityStack.removeAll { it.get() == activity }
        }
    }
}
