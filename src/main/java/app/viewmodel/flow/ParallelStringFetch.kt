/*
 * Starts both fetches as async tasks on IO before awaiting either, so they run at the same time,
 * and returns first then second whatever order they finish in.
 */
package app.viewmodel.flow

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

/**
 * Class for parallel fetching of strings from multiple sources.
 */
class ParallelStringFetch(private val scope: CoroutineScope) {
    suspend fun fetch(): List<String> {
        val first = scope.async(Dispatchers.IO) {
            ParallelFetchFirst()
        }
        val second = scope.async(Dispatchers.IO) {
            ParallelFetchSecond()
        }
        return listOf(first.await(), second.await())
    }
}
