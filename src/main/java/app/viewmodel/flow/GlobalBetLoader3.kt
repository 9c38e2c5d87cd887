/*
 * Runs the balance reload request for the given map on the IO dispatcher, then sends failures to
 * an error handler and results to an event collector, both bound to this view model.
 */
package app.viewmodel.flow

import app.errors.ActivityEventCollector
import app.errors.FlowErrorHandler
import com.tt.tosport.viewmodel.GlobalBetViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn

suspend fun GlobalBetViewModel.globalBetLoader3(
    map: HashMap<Any?, Any?>
) {
    aiBalanceReloadFlow(map)
        .flowOn(Dispatchers.IO)
        .catch(FlowErrorHandler(5, this))
        .collect(ActivityEventCollector(this, 4))
}
