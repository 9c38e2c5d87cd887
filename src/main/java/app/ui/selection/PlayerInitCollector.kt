/*
 * Runs the init request flow built from map on Dispatchers.IO, while collection stays on the
 * caller's context. Upstream exceptions go to FlowErrorHandler, DismissProgressDialogJob runs
 * however the flow ends, and each emitted list reaches PlayerInitValueCollector.
 */
package app.ui.selection

import app.errors.DismissProgressDialogJob
import app.errors.FlowErrorHandler
import com.tt.tosport.ui.basketball.playerdetail.BBPlayerActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion

suspend fun BBPlayerActivity.collectPlayerInit(map: HashMap<String, String>) {


        val initFlow = playerViewModel.value.fetchInitApis(map)
            .flowOn(Dispatchers.IO)
        initFlow.catch(FlowErrorHandler(9, this))
            .onCompletion(DismissProgressDialogJob(8, this))
            .collect(PlayerInitValueCollector(this) as FlowCollector<List<*>>)

}
