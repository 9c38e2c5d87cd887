/*
 * Runs as a coroutine block for the main activity. The schedule API flow executes on the IO
 * dispatcher, its errors go to FlowErrorHandler, and each string it emits is passed to
 * AppUpdateCollector.
 */
package app.points

import app.errors.FlowErrorHandler
import com.tt.tosport.ui.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.catch

// Load the schedule and update config and hand the result to the update collector.
class MainInitializer(
    private val activity: MainActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // flowOn moves only the upstream work. catch, onCompletion and the collector stay in the
        // caller's context, and catch does not see exceptions thrown by the collector.
        activity.mainModel.initScheduleAPI()
            .flowOn(Dispatchers.IO)
            .catch { FlowErrorHandler(7, activity)(this, it) }
            .onCompletion(DravaRenAmountAction(3, 0))
            .collect(AppUpdateCollector(activity))
    }
}
