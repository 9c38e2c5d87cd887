package app.profile

import app.errors.FlowErrorHandler
import app.retry.RetryPolicy
import com.tt.tosport.ui.profile.AboutActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.retryWhen

/**
 * The About screen's update check, as its "check update" entry runs it: the published version
 * comes from the server; [manualCheck] false (on opening the screen) only marks a newer version
 * with the red dot, true offers the update dialog or says the app is up to date.
 */
class AboutVersionCoroutine(
    private val activity: AboutActivity,
    private val manualCheck: Boolean,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // catch is upstream of retryWhen, so retryWhen sees only errors that FlowErrorHandler
        // rethrows. flowOn moves only the request to IO.
        activity.mainViewModel.value.initScheduleAPI()
            .flowOn(Dispatchers.IO)
            .catch(FlowErrorHandler(15, activity))
            .retryWhen(RetryPolicy(3))
            .collect(AppUpdateCollector(manualCheck, activity))
    }
}
