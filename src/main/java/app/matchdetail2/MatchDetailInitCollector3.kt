/*
 * Fetches the init responses for the given map from the activity's view model, runs the upstream
 * on the IO dispatcher, prints any upstream failure, and passes each value to a
 * MatchDetailInitCollector2.
 */
package app.matchdetail2

import com.tt.tosport.ui.matchdetail.MatchDetailActivity
import com.tt.tosport.viewmodel.MatchDetailInitApiResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn

/**
 * 收集 MatchDetailInitApiResponse 流
 */
class MatchDetailInitCollector3(
    private val activity: MatchDetailActivity,
    private val map: HashMap<String, String>,
) {
    suspend fun collect() {
        try {
            val flow: Flow<MatchDetailInitApiResponse> = activity.viewModel.fetchInitApis(map)
            flow.flowOn(Dispatchers.IO)
                .catch { it.printStackTrace() }
                .collect(
                MatchDetailInitCollector2(activity)

            )
        }

        finally {
            // Runs whether collection completes, fails or is cancelled. Exceptions thrown by the
            // downstream collector are not stopped by catch and pass through here.
            activity.needsRefresh = false
        }
    }
}
