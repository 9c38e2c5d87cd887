/*
 * Fetches shop history for params on the IO dispatcher and collects each result into
 * GlobalBetViewModel, passing type and matchCount through to the collector.
 */
package app.viewmodel.flow

import app.errors.DismissProgressDialogJob
import com.tt.tosport.viewmodel.GlobalBetViewModel

import java.util.HashMap

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.FlowCollector

@Suppress("UNCHECKED_CAST")
suspend fun GlobalBetLoader2(params: HashMap<String, Any>, viewModel: GlobalBetViewModel, type: String, matchCount: Long) {
    // The flow block hands its own collector to ShopHistoryFlow, so whatever that emits goes
    // downstream; DismissProgressDialogJob runs once the flow finishes or fails.
    flow { ShopHistoryFlow(this, params) }.flowOn(Dispatchers.IO).catch(ShopHistoryErrorHandler(viewModel, null) as suspend FlowCollector<Any?>.(Throwable) -> Unit)
        .onCompletion(DismissProgressDialogJob(5, viewModel)).collect(ShopHistoryCollector(viewModel, type, matchCount))
}
