/*
 * Holds the chat's moderation view: the current mute, the blocked user ids, the deleted message
 * ids, and flags for a submission in progress and a pending AI reply.
 */
package app.chat.moderation

import com.tt.tosport.ui.matchdetail.moderation.ChatMuteInfo

data class ChatModerationState(
    val mute: ChatMuteState = ChatMuteState(ChatMuteInfo(false)),
    val blockedUserIds: Set<String> = emptySet(),
    val deletedMessageIds: Set<String> = emptySet(),
    val isSubmitting: Boolean = false,
    val isAiPending: Boolean = false,
) {
    /** The names the chat screen reads the state under. */
    val aiPending: Boolean get() = isAiPending
    val muteInfo: ChatMuteState get() = mute
}
