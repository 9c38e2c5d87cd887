package app.viewmodel.flow

import com.tt.tosport.viewmodel.PlayerViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

/**
 * Fetches player detail and player list concurrently on [Dispatchers.IO] and returns
 * both results in that order.
 */
internal suspend fun PlayerViewModel.PlayerLoadFlow(params: Map<*, *>?): List<String> = coroutineScope {
    // Both requests run in parallel. If either fails, coroutineScope cancels the other and
    // rethrows.
    val dispatcher = Dispatchers.IO
    val playerDetailResult = async(dispatcher, block = PlayerDetailRequest(this@PlayerLoadFlow, params, null) as suspend CoroutineScope.() -> String)
    val playerListResult = async(dispatcher, block = PlayerListRequest(this@PlayerLoadFlow, params, null) as suspend CoroutineScope.() -> String)
    // Await order fixes the result order: detail at index 0, list at index 1.
    listOf(playerDetailResult.await(), playerListResult.await())
}
