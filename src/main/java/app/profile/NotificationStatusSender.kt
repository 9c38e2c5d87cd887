/*
 * Requests a notification switch change through the activity's view model and sends the reply or
 * any error to handlers bound to the same channel id.
 */
package app.profile

import app.home.CollectErrorHandler
import com.tt.tosport.ui.profile.NotifySetActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.catch

/**
 * Sends a notification switch change to the server and handles the response.
 */
class NotificationStatusSender(
    private val activity: NotifySetActivity,
    private val params: Map<String, Any>,
    private val channelId: String
) {
    suspend fun send() {
        // flowOn moves the upstream request onto the IO dispatcher, while collection stays on the
        // caller's context.
        val flow = activity.viewModel.setNotificationStatus(params).flowOn(Dispatchers.IO)
        val errorHandler = CollectErrorHandler(channelId, activity, null)
        flow.catch(errorHandler).collect(ToggleResponseCollector(channelId, activity))
    }
}
