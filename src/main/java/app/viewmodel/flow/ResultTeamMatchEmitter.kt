/*
 * Emits the ResultTeamMatch's response as a JSON string, without any network request.
 */
package app.viewmodel.flow

import com.google.gson.Gson
import com.tt.tosport.response.MessageStream
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<String>.ResultTeamMatchEmitter(rtm: MessageStream.ResultTeamMatch) =
    emit(Gson().toJson(rtm.getResponse()))
