package app.player.flow

import app.errors.DismissProgressDialogJob
import app.errors.FlowErrorHandler
import com.tt.tosport.ui.player.PlayerActivity
import d3.F_2
import kotlinx.coroutines.flow.a0
import kotlinx.coroutines.flow.o_2
import kotlinx.coroutines.flow.q_2

// Builds the flow of the player's initial API requests and collects its events into the activity.
internal class PlayerInitApisCollector(private val activity: PlayerActivity, private val apiParams: HashMap<String, Any?>) {
    /**
     * The initial requests are mapped through a0.p with F_2.b, wrapped by q_2 with an error
     * handler, and by o_2 with a progress dismissal step, then collected into the activity.
     */
    suspend fun collect() {
        val viewModel = activity.viewModel.value
        o_2(
            q_2(
                a0.p(viewModel.fetchInitApis(this.apiParams), F_2.b),
                FlowErrorHandler(14, activity)
            ),
            DismissProgressDialogJob(13, activity)
        ).collect(AppKeys(activity))
    }
}
