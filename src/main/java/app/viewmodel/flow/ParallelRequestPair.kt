/*
 * Starts the region list request and the point redeem category request together on the IO
 * dispatcher and returns both responses as a two-element list.
 */
package app.viewmodel.flow

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

class ParallelRequestPair(private val scope: CoroutineScope) {
    suspend operator fun invoke(): List<String> {
        // Both requests start at once; results keep their start order
        val deferred1 = scope.async(Dispatchers.IO, block = RegionListLambda(2, null) as suspend CoroutineScope.() -> String)
        val deferred2 = scope.async(Dispatchers.IO, block = PointRedeemCategoryRequest(2, null) as suspend CoroutineScope.() -> String)
        // Waiting on the first result does not pause the second request, so the total wait is
        // about as long as the slower request.
        val r1 = deferred1.await()
        val r2 = deferred2.await()
        return listOf(r1, r2)
    }
}
