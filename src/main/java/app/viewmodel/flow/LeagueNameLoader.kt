/*
 * Starts RecommendBookmarkListFetcher(2, null) as an async block on IO and returns its result
 * under the key "league".
 */
package app.viewmodel.flow

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

suspend fun CoroutineScope.loadLeagueName(): Map<String, Any?> {
    val deferred = async(Dispatchers.IO, block = RecommendBookmarkListFetcher(2, null) as suspend CoroutineScope.() -> Any?)
    // await suspends until the fetcher finishes and rethrows any exception it threw.
    return mapOf("league" to deferred.await())
}
