/*
 * Converts the stat message's response object back into a JSON string with Gson and emits it.
 */
package app.viewmodel.flow

import com.google.gson.Gson
import com.tt.tosport.response.MessageStream
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<String>.PlayerStatResponseFlow(stat: MessageStream.ResultPlayerStat) {
    emit(Gson().toJson(stat.response))
}
