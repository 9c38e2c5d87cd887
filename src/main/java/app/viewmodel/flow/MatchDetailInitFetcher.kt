/*
 * Builds the two request bodies for the match detail screen at the same time on Dispatchers.IO,
 * then combines them with the match id from the first request into a MatchDetailInitApiResponse.
 */
package app.viewmodel.flow

import com.tt.tosport.viewmodel.MatchDetailInitApiResponse
import com.tt.tosport.viewmodel.MatchDetailsViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

class MatchDetailInitFetcher(
    private val viewModel: MatchDetailsViewModel,
    private val params: Map<String, Any?>
) {
    suspend operator fun invoke(): MatchDetailInitApiResponse = coroutineScope {
        val matchRequest = async(Dispatchers.IO, block = MatchJsonRequest(viewModel, params, null) as suspend CoroutineScope.() -> Pair<String, Any>)
        val detailsRequest = async(Dispatchers.IO, block = MatchDetailsJsonRequest(viewModel, params, null) as suspend CoroutineScope.() -> String)
        // Both async blocks are already running, so awaiting one after the other still lets them
        // overlap; if either fails, coroutineScope cancels the other.
        val match = matchRequest.await()
        val details = detailsRequest.await()
        val requestBodies = arrayOf(match.first, details)
        // The second value must be a Number, or the cast throws; for example, Int 42 becomes 42L.
        val matchId = (match.second as Number).toLong()
        MatchDetailInitApiResponse(requestBodies.toList(), matchId)
    }
}
