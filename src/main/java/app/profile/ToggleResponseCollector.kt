/*
 * Parses the server's JSON reply into an update result, writes its isSwitchOn to the channel whose
 * id the reply names, and shows the reply message only for the three allow-notification channel
 * ids.
 */
package app.profile

import android.util.Log
import com.google.gson.Gson
import com.tt.tosport.response.Notification
import com.tt.tosport.ui.profile.NotifySetActivity
import kotlinx.coroutines.flow.FlowCollector

/**
 * Applies the server's answer to a notification switch change to the matching channel.
 */
class ToggleResponseCollector(
    private val channelId: String,
    private val activity: NotifySetActivity
) : FlowCollector<String> {

    override suspend fun emit(value: String) {
        Log.e("NOTIF_DEBUG", "RESPONSE <- sent=$channelId, raw=$value")
        val result = Gson().fromJson(value, Notification.UpdateResult::class.java)
        Log.e(
            "NOTIF_DEBUG",
            "PARSED   <- channelId=" + result.channelId + ", isSwitchOn=" + result.isSwitchOn + ", msg=" +
                result.msg
        )
        // Matching uses the id in the reply, not the sent channelId; if no channel matches, no
        // toggle changes.
        val channel = activity.viewModel.getChannelIds.value.firstOrNull { it.channelId == result.channelId }
        if (channel != null) {
            channel.toggle = result.isSwitchOn
        }
        // This check uses the sent channelId, so a reply to a change on a per-event channel shows
        // no message.
        if (channelId == "Allow Notification" || channelId == "Bb Allow Notification" ||
            channelId == "message_allow_notification"
        ) {
            activity.showMessage(null, result.msg)
        }
    }
}
