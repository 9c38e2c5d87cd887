/*
 * Fetches the match detail init APIs as a flow and collects each result into a
 * MatchDetailInitCollector on the caller's context.
 */
package app.matchdetail2

import app.errors.DismissProgressDialogJob
import app.errors.FlowErrorHandler
import com.tt.tosport.ui.matchdetail.MatchDetailActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion

class InitApisCollector(private val activity: MatchDetailActivity) {

    suspend fun start(parameters: HashMap<String, Any>) {
        // flowOn moves only the upstream fetch to IO, catch sends upstream errors to
        // FlowErrorHandler, and onCompletion runs DismissProgressDialogJob on success, error or
        // cancellation.
        activity.getDetailsViewModel().fetchInitApis(parameters)
            .flowOn(Dispatchers.IO)
            .catch(FlowErrorHandler(activity))
            .onCompletion(DismissProgressDialogJob(activity))
            .collect(MatchDetailInitCollector(activity))
    }
}
