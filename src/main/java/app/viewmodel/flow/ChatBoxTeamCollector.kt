package app.viewmodel.flow

import com.tt.tosport.sealed.Event
import com.tt.tosport.viewmodel.ChatBoxViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onStart

class ChatBoxTeamCollector(
    private val model: ChatBoxViewModel,
    private val key: String
) {
    /**
     * The key is the only request input; no map is sent for team search.
     */
    suspend fun invoke() {
        model._team.value = Event.LoadingEvent(true)
        // catch covers only fetch and onStart failures, not the success collector.
        flow(LineupSearchFetch(key)).flowOn(Dispatchers.IO).catch(TeamError(model)).onStart(ChatBoxTeamLoadingCollector(model)).collect(ChatBoxTeamSuccessCollector(model))
    }
}
