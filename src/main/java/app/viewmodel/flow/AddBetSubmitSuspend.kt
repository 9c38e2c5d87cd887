/*
 * Runs AddBetSubmitBlock with params on the IO dispatcher inside the given scope and suspends
 * until its result is ready.
 */
package app.viewmodel.flow

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

suspend fun AddBetSubmitSuspend(scope: CoroutineScope, params: Map<String, Any>): Any =
    scope.async(Dispatchers.IO) {
        AddBetSubmitBlock(params)
    }.await()
