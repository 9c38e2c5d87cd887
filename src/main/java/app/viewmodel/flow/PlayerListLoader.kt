/*
 * Emits the list built by the view model's PlayerLoadFlow for these params as one value.
 */
package app.viewmodel.flow

import com.tt.tosport.viewmodel.PlayerViewModel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.FlowCollector

class PlayerListLoader(
    private val viewModel: PlayerViewModel,
    private val params: Map<String, Any>
) {

    suspend fun run(collector: FlowCollector<List<*>>) {
        // coroutineScope returns only after every child it started has finished, so the emit gets
        // the finished list.
        collector.emit(
            coroutineScope { viewModel.PlayerLoadFlow(params) }
        )
    }
}
