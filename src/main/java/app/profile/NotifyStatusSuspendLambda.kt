/*
 * Loads the notification status from the view model and feeds each value to NotifyStatusCollector.
 */
package app.profile

import app.errors.FlowErrorHandler
import com.tt.tosport.ui.profile.NotifySetActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn

/**Collects the notification status*/
suspend fun NotifySetActivity.NotifyStatusSuspendLambda(){
    // flowOn moves only the upstream to IO, and catch sits after it to cover upstream errors;
    // collection runs in the caller's context.
    viewModel.getNotificationStatus()
        .flowOn(Dispatchers.IO)
        .catch(FlowErrorHandler(this))
        .collect(NotifyStatusCollector(this))
}
