/*
 * Fetches the four home-page payloads at the same time: invoke starts four async jobs on the IO
 * dispatcher inside the caller's scope. It waits for all of them before packing the raw strings
 * into a HomeInitApiJson.
 */
package app.viewmodel.flow

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

class HomeBundleFetcher(private val params: HashMap<String, String>) {

    suspend operator fun invoke(scope: CoroutineScope): HomeInitApiJson = with(scope) {
        val channel1 = async(Dispatchers.IO, block = CarouselRequest(2, null) as suspend CoroutineScope.() -> String)
        val channel2 = async(Dispatchers.IO, block = HotLeagueRequest(2, null) as suspend CoroutineScope.() -> String)
        val channel3 = async(Dispatchers.IO, block = RecommendMatchRequest(2, null) as suspend CoroutineScope.() -> String)
        // Only this live-score request gets params, and it gets its own HashMap copy.
        val channel4 = async(Dispatchers.IO) { RollMatchSseRequest(HashMap<String, Any>(params)).run() }
        // If any job fails, its await rethrows and the shared scope cancels the rest.
        HomeInitApiJson(channel1.await(), channel2.await(), channel3.await(), channel4.await())
    }
}
