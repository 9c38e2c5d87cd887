/*
 * Loads the team list for FirstLaunchViewModel. invoke marks teamList as loading, runs
 * FirstLaunchBookmarkRequest on the IO dispatcher and emits its string. Errors, completion and the
 * value then go to the FirstLaunchTeamList error handler, loading-stop handler and collector.
 */
package app.viewmodel.flow

import com.tt.tosport.sealed.Event
import com.tt.tosport.viewmodel.FirstLaunchViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion

class TeamListLoader(private val viewModel: FirstLaunchViewModel) {
    suspend operator fun invoke() {
        viewModel.teamList.value = Event.LoadingEvent(true)

        // coroutineScope waits for the request block and any children it starts before the single
        // emit happens.
        flow { emit(coroutineScope(FirstLaunchBookmarkRequest(2, null) as suspend CoroutineScope.() -> String)) }
            .flowOn(Dispatchers.IO)
            .catch(FirstLaunchTeamListErrorHandler(viewModel, null) as suspend FlowCollector<String>.(Throwable) -> Unit)
            .onCompletion(FirstLaunchTeamListLoadingStop(viewModel, null) as suspend FlowCollector<String>.(Throwable?) -> Unit)
            .collect(FirstLaunchTeamListCollector(viewModel))
    }
}
