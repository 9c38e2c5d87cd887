package app.viewmodel.flow

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

class ResultFetcher(private val map: Map<*, *>) {
    // Runs the request on the IO dispatcher and waits for its result.
    suspend fun CoroutineScope.invoke() = async(Dispatchers.IO, block = ResultSubmitLambda(map)).await()
}
