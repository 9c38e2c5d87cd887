package app.player.flow

import app.errors.DismissProgressDialogJob
import app.errors.FlowErrorHandler
import com.tt.tosport.ui.player.PlayerActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.FlowCollector

// Builds the flow of the player's initial API requests and collects its events into the activity.
internal class PlayerInitApisCollector(private val activity: PlayerActivity, private val apiParams: HashMap<String, Any?>) {
    /**
     * The initial requests run on Dispatchers.IO, go through catch with an error handler and
     * onCompletion with a progress dismissal step, then are collected into the activity.
     */
    suspend fun collect() {
        val viewModel = activity.viewModel.value
        viewModel.fetchInitApis(this.apiParams).flowOn(Dispatchers.IO)
            .catch { FlowErrorHandler(14, activity)(this, it) }
            .onCompletion { DismissProgressDialogJob(13, activity).dismissProgressDialog() }
            .collect(PlayerDetailObserver(activity) as FlowCollector<List<*>>)
    }
}
