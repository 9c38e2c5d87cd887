package app.profile

import android.app.NotificationManager
import com.tt.tosport.ui.profile.NotifySetActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Copies the system state of each notification channel into the channel list,
 * then refreshes the switches on the main thread.
 */
class SysChannelSyncer(private val activity: NotifySetActivity) {
    /**
     * Suspending so the channel lookups can run off the main thread; only the view refresh moves
     * to Dispatchers.Main.
     */
    suspend fun sync() {
        for (channel in activity.viewModel.getChannelIds.value) {
            val channelId = channel.channelId
            val notificationChannel = activity.getSystemService(NotificationManager::class.java)
                .getNotificationChannel(channelId)
            // A channel the system does not know (null) is not treated as blocked; only
            // IMPORTANCE_NONE blocks it.
            var blocked = false
            if (notificationChannel != null && notificationChannel.importance == NotificationManager.IMPORTANCE_NONE) {
                blocked = true
            }
            // The channel objects are changed in place; no new list is emitted.
            channel.sysToggle = !blocked
        }
        // The switches are refreshed only after every channel has been checked.
        withContext(Dispatchers.Main) {
            NotifySwitchUpdater(activity).update()
        }
    }
}
