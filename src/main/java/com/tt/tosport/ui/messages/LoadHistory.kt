/*
 * Fetches one page of room history on the IO dispatcher through HistoryRequest. It parses the page
 * as a list of RoomMsg and merges each entry into the session as a non-live message. An initial
 * load then prunes stale items and marks the history as loaded. The finally block clears
 * loadingHistory, and on an initial load the loading state, even when the request fails or the
 * session was stopped.
 */
package com.tt.tosport.ui.messages

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.tt.tosport.response.GroupChat
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadHistory(
    val session: CustomerSupportChatSession,
    private val initialLoad: Boolean,
    private val lastSeq: String?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            if (!session.stopped) {
                val response = kotlin.runCatching {
                    val params = HashMap<String, String?>().apply {
                        this["roomId"] = session.roomId
                        this["lastSeq"] = lastSeq
                    }
                    withContext(Dispatchers.IO, HistoryRequest(params))
                }
                if (response.isSuccess && !session.stopped) {
                    val data = response.getOrThrow()
                    val messages = kotlin.runCatching {
                        Gson().fromJson<List<GroupChat.RoomMsg>>(
                            data,
                            object : TypeToken<List<GroupChat.RoomMsg>>() {}.type
                        )
                    }.getOrNull() ?: emptyList<GroupChat.RoomMsg>()
                    messages.forEach { session.mergeServerMessage(it, false) }
                    if (initialLoad) {
                        CustomerSupportChatSession.removeStaleItems(session)
                        session.historyLoaded = true
                    }
                    // A full page of 50 means older messages may still exist.
                    session.canLoadMoreState.value = messages.size >= 50
                }
            }
        } finally {
            session.loadingHistory = false
            if (initialLoad) {
                session.loadingState.value = false
            }
        }
    }
}
