/*
 * Serializes the list with Gson, stores it under gameModelArray in a HashMap, and emits that map's
 * toString text, not JSON, once.
 */
package app.viewmodel.flow

import com.google.gson.Gson
import kotlinx.coroutines.flow.FlowCollector

internal class GameModelsEmitter(
    private val gameModels: java.util.ArrayList<*>,
) {

    suspend fun emitTo(collector: FlowCollector<String>) {
        collector.emit(
            java.util.HashMap<String, String>()
                .apply { put("gameModelArray", Gson().toJson(gameModels)) }
                .toString()
        )
    }
}
