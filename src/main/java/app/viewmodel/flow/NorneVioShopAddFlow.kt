/*
 * Runs AddShopDetailFlow on the IO dispatcher in a child coroutine and suspends until its result
 * arrives.
 */
package app.viewmodel.flow

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

internal suspend fun CoroutineScope.NorneVioShopAddFlow(params: HashMap<*, *>): Any? {
    val async = async(Dispatchers.IO) {
        AddShopDetailFlow(params)
    }

    return async.await()
}
