/*
 * Handles incoming socket frames and socket errors for a session. Frames are parsed as Received1
 * JSON. Type 1 carries a chat message that is merged live, and type 2 is a read receipt that marks
 * outgoing items as seen in itemsState. Other types and unparseable frames are ignored. An error
 * clears started and the connected state, emits an ErrorEvent and schedules a reconnect.
 */
package com.tt.tosport.ui.messages

import com.google.gson.Gson
import com.tt.tosport.response.WsMessage
import com.tt.tosport.ui.messages.data.ChatItem
import welberen.MatchIdExtractor
import kotlinx.coroutines.flow.update

/**
 * Socket message (kind 0) and error (any other kind) handler.
 */
class WebSocketCallback(
    private val session: CustomerSupportChatSession,
    private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                // The message role expects text, so its argument is cast straight to String.
                val text = p1 as String
                val received: WsMessage.Received1? = runCatching {
                    Gson().fromJson(text, WsMessage.Received1::class.java)
                }.getOrNull()
                if (received != null) {
                    val data = received.data
                    when (received.type) {
                        1 -> {
                            // A frame is skipped only when both id and msg are blank, and either
                            // one is enough to merge it.
                            if (!(data.id.isBlank() && data.msg.isBlank())) {
                                session.mergeServerMessage(data, true)
                            }
                        }
                        2 -> {
                            // Read receipt: every outgoing message up to maxSeq is now seen.
                            val maxSeq = data.seq.toLongOrNull() ?: 0L
                            val readerFoId = data.foId
                            if (maxSeq > 0L) {
                                // Receipts carrying the current user's own foId are ignored, and a
                                // null or blank foId counts as another reader.
                                val readerIsMe = if (readerFoId != null && !readerFoId.isBlank()) {
                                    readerFoId == MatchIdExtractor.myId
                                } else {
                                    false
                                }
                                if (!readerIsMe) {
                                    session.itemsState.update { current ->
                                        val updated = current.toMutableList()
                                        var flipped = 0
                                        for (index in 0 until updated.size) {
                                            val item = updated[index]
                                            if (item is ChatItem.Outgoing && !item.seen) {
                                                val seq = item.seq
                                                // With maxSeq 5, unseen items with seq 3 and 5
                                                // become seen, while items with seq 0 or 6 stay
                                                // unseen.
                                                if (seq in 1L..maxSeq) {
                                                    updated[index] = item.copy(seen = true)
                                                    flipped++
                                                }
                                            }
                                        }
                                        // When no item changed, the same list instance is kept, so
                                        // the state is left untouched.
                                        if (flipped != 0) updated else current
                                    }
                                }
                            }
                        }
                    }
                }
            }
            else -> {
                // A null argument passes a null message to errorText.
                val error = p1 as Throwable?
                session.started = false
                session.connectedState.value = false
                session.events.tryEmit(ErrorEvent(session.errorText(error?.message)))
                CustomerSupportChatSession.scheduleReconnect(session)
            }
        }
    }
}
