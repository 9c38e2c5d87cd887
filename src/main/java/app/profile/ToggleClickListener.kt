/*
 * Handles a click by opening this app's system notification settings, but only when the flag
 * captured at construction says notifications are off.
 */
package app.profile

import android.content.Intent
import android.provider.Settings
import android.view.View
import com.tt.tosport.ui.profile.NotifySetActivity

/**
 * notificationsEnabled is fixed when the listener is built; a later change needs a new listener.
 */
class ToggleClickListener(val notificationsEnabled: Boolean, val activity: NotifySetActivity):
    View.OnClickListener {
    override fun onClick(v: View) {
        // Opens the system notification settings of this app when notifications are off
        if(!notificationsEnabled){
            val notifyIntent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
            notifyIntent.putExtra(Settings.EXTRA_APP_PACKAGE, activity.packageName)
            activity.startActivity(notifyIntent)
        }
    }
}
