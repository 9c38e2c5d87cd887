/*
 * Runs ParamsRequestTask with the given params on the IO dispatcher within the supplied scope and
 * suspends until its result is ready.
 */
package app.viewmodel.flow

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

class AsyncRequestAwaiter(private val scope: CoroutineScope, private val params: Map<*, *>) {
    suspend operator fun invoke(): Any? {
        return scope.async(Dispatchers.IO) { ParamsRequestTask(params).invoke(this) }.await()
    }
}
