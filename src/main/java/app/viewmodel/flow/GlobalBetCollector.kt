/*
 * Fetches the AI balance on the IO dispatcher, sends upstream errors to a logging handler, and
 * hands each value to a new balance collector bound to the model.
 */
package app.viewmodel.flow

import com.tt.tosport.viewmodel.GlobalBetViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.*

class GlobalBetCollector(
    private val model: GlobalBetViewModel
) {
    suspend fun invoke(scope: CoroutineScope) {
        flow { AiBalanceEmitter().invoke(this) }
            .flowOn(Dispatchers.IO)
            .catch(BalanceLogHandler(3, null, 0) as suspend FlowCollector<Any?>.(Throwable) -> Unit)
            .collect { GlobalBetAiBalanceCollector(model).emit(it) }
    }
}
