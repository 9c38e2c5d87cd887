/*
 * Fetches the init APIs with the given params and sends each emitted value to
 * MatchDetailInitCollector, with errors going to FlowErrorHandler and completion to
 * DismissProgressDialogJob.
 */
package app.basketball.match

import app.errors.DismissProgressDialogJob
import app.errors.FlowErrorHandler
import com.tt.tosport.ui.basketball.matchdetail.BallMatchDetailActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion

class MatchDetailInitLoader(
    val activity: BallMatchDetailActivity,
    val params: HashMap<String, String>
) {

    suspend fun load() {
        // flowOn moves only the upstream fetch to IO, so the collector runs in the caller's
        // context and load suspends until the flow ends.
        activity.getMatchDetailsViewModel().fetchInitApis(HashMap<String, String?>(params))
            .flowOn(Dispatchers.IO)
            .catch(FlowErrorHandler(8, activity))
            .onCompletion(DismissProgressDialogJob(7, activity))
            .collect(MatchDetailInitCollector(activity))
    }
}
