/*
 * Applies a chat mute to the match view model's moderation when the condition holds. It first
 * raises muteCounter and builds the mute state, then clears muted if that state has already
 * expired at the current ElapsedRealtimeRef time, and finally applies the state.
 */
package app.viewmodel.flow

import app.chat.moderation.ChatModeration
import app.chat.moderation.ChatMuteState
import com.tt.tosport.ui.matchdetail.moderation.ChatMuteInfo
import com.tt.tosport.viewmodel.MatchDetailsViewModel

internal class ChatMuteApplier(
    private val condition: () -> Boolean,
    private val matchViewModel: MatchDetailsViewModel,
    private val muteInfo: ChatMuteInfo,
) {

    fun apply() {
        if (!condition()) return
        val moderation = matchViewModel.chatModeration
        val state = appendMuteState(moderation, muteInfo)
        if (state.isExpiredAt(ElapsedRealtimeRef().toLong())) {
            moderation.muted = false
        }
        moderation.applyMuteState(state)
    }

    private fun appendMuteState(
        index: ChatModeration,
        info: ChatMuteInfo,
    ): ChatMuteState {
        // The counter goes up before muteStateFor runs, so each apply that passes the condition
        // adds exactly one.
        index.muteCounter += 1
        return index.muteStateFor(info)
    }
}
