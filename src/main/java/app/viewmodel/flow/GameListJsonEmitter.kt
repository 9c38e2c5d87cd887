/*
 * Serializes the game models to JSON with Gson and emits one string: the toString of a one-entry
 * map that holds that JSON.
 */
package app.viewmodel.flow

import com.google.gson.Gson
import kotlinx.coroutines.flow.FlowCollector

class GameListJsonEmitter(private val gameModels: ArrayList<Any>) {
    suspend operator fun invoke(collector: FlowCollector<String>) {
        collector.emit(
            HashMap<String, String>().apply {
                val json = Gson().toJson(gameModels)
                put("gameModelArray", json)
            }.toString()
        )
    }
}
