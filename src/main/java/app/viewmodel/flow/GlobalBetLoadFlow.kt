/*
 * Runs the global bet request on the IO dispatcher, routes any upstream error to
 * BalanceLogHandler, and hands each emitted value to BalanceCollector for the view model.
 */
package app.viewmodel.flow

import com.tt.tosport.viewmodel.GlobalBetViewModel
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch

suspend fun GlobalBetLoadFlow(viewModel: GlobalBetViewModel) {
    flow(GlobalBetRequestFlow()).flowOn(Dispatchers.IO).catch(
        BalanceLogHandler(3, null, 1) as suspend FlowCollector<Any?>.(Throwable) -> Unit
    )
        .collect(BalanceCollector(viewModel))
}
