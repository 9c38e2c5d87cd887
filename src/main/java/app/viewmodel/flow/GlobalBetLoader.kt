/*
 * Runs matchBetInfoFlow on the IO dispatcher and sends upstream errors to balanceLogHandler. Each
 * response is collected with the collector the view model builds from timestamp.
 */
package app.viewmodel.flow

import com.tt.tosport.viewmodel.GlobalBetViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn

suspend fun CoroutineScope.globalBetLoader(
    data: HashMap<String, @JvmSuppressWildcards Any?>,
    timestamp: Long,
    globalBetViewModel: GlobalBetViewModel
) = with(globalBetViewModel) {
    matchBetInfoFlow(data)
        .flowOn(Dispatchers.IO)
        .catch(balanceLogHandler())
        .collect(betInfoCollector(timestamp))
}
