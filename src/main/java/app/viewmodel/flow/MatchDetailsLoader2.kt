/*
 * Calls OddsAllCompanyLoader on the IO dispatcher with the given params, passes any upstream
 * exception to a BalanceLogHandler, and hands each emitted string to an ActivityEventCollector for
 * the view model. Unlike the other loaders, it sets no loading state and has no completion step.
 */
package app.viewmodel.flow
import kotlinx.coroutines.flow.FlowCollector

import com.tt.tosport.viewmodel.MatchDetailsViewModel
import app.errors.ActivityEventCollector
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import java.util.HashMap

suspend fun MatchDetailsLoader2(viewModel: MatchDetailsViewModel, params: HashMap<String, Any?>) {
    val requestFlow = flow<String> { OddsAllCompanyLoader(this, viewModel, params) }
    val ioTransform = requestFlow.flowOn(Dispatchers.IO)
    val errorTransform = ioTransform.catch(BalanceLogHandler(3, null, 3) as suspend FlowCollector<String>.(Throwable) -> Unit)
    errorTransform.collect(ActivityEventCollector(viewModel, 5))
}
