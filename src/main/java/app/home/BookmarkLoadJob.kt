/*
 * Runs the team screen's bookmark fetch with upstream work on the default dispatcher, sends errors
 * to FlowErrorHandler, dismisses the progress dialog on completion, and passes each emitted map to
 * BookmarkListFlowCollector.
 */
package app.home

import app.errors.DismissProgressDialogJob
import app.errors.FlowErrorHandler
import com.tt.tosport.ui.home.FirstLaunchTeamActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion

class BookmarkLoadJob(private val activity: FirstLaunchTeamActivity) {
    suspend fun load() {
        activity.viewModel.fetchBookTeamMarkList().flowOn(Dispatchers.Default).catch {
            FlowErrorHandler(10, activity)(this, it)
        }.onCompletion {
            DismissProgressDialogJob(10, activity).dismissProgressDialog()
        }.collect(BookmarkListFlowCollector(activity))
    }
}
