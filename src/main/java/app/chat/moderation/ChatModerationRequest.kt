/*
 * Builds the API path and payload for reporting a chat message or blocking its sender, in football
 * or basketball rooms. Both report and block first run blockUserId on the message, and return null
 * when it rejects the sender, so no request is built. Because reportMessageId reuses that same
 * check, a message can be reported only when its sender could also be blocked. Block requests
 * carry the sender both in the payload and in blockedUserId.
 */
package app.chat.moderation

import com.tt.tosport.model.SportType
import com.tt.tosport.response.GroupChat

/**
 * blockedUserId is set only by block; report leaves it null.
 */
data class ChatModerationRequest(
    val path: String,
    val payload: Map<String, String>,
    val blockedUserId: String? = null,
) {
    companion object ModerationRequestFactory {
        /** The factory under the name other callers use. */
        val factory: ModerationRequestFactory get() = this

        fun report(
            sport: SportType,
            message: GroupChat.RoomMsg,
            currentUserId: String?,
        ): ChatModerationRequest? {
            val messageId = reportMessageId(message, currentUserId) ?: return null
            val path = when (sport) {
                SportType.FOOTBALL -> "app/v1/chat/tipOff/reportUserContent"
                SportType.BASKETBALL -> "app/v1/bb/chat/tipOff/reportUserContent"
            }
            val sourceType = when (sport) {
                SportType.FOOTBALL -> "FOOTBALL_MATCH"
                SportType.BASKETBALL -> "BASKETBALL_MATCH"
            }
            return ChatModerationRequest(
                path = path,
                payload = mapOf(
                    "msgId" to messageId,
                    "sourceType" to sourceType
                )
            )
        }

        fun block(
            sport: SportType,
            message: GroupChat.RoomMsg,
            currentUserId: String?,
        ): ChatModerationRequest? {
            val userId = blockUserId(message, currentUserId) ?: return null
            val path = when (sport) {
                SportType.FOOTBALL -> "app/v1/chat/tipOff/blockUser"
                SportType.BASKETBALL -> "app/v1/bb/chat/tipOff/blockUser"
            }
            return ChatModerationRequest(
                path = path,
                payload = mapOf("userId" to userId),
                blockedUserId = userId
            )
        }

        /**
         * Takes the first non-blank value of chatId, msgId, then id; for example, a blank chatId
         * and msgId "m1" give "m1", and all three blank give null.
         */
        fun messageId(message: GroupChat.RoomMsg): String? =
            message.chatId?.takeIf { !it.isNullOrBlank() }
                ?: message.msgId?.takeIf { !it.isNullOrBlank() }
                ?: message.id?.takeIf { !it.isNullOrBlank() }

        fun reportMessageId(
            message: GroupChat.RoomMsg,
            currentUserId: String?,
        ): String? =
            if (blockUserId(message, currentUserId) == null) null else messageId(message)

        fun blockUserId(
            message: GroupChat.RoomMsg,
            currentUserId: String?,
        ): String? {
            val userId = message.foId ?: return null
            // Rejects the sender when there is no current user, aiState is non-zero, foId is blank
            // or "AI", or the message is the user's own; for example, foId "u7" with currentUserId
            // "u7" returns null.
            if (currentUserId.isNullOrBlank() || message.aiState != 0 || userId.isBlank() || userId == "AI" || userId == currentUserId) {
                return null
            }
            return userId
        }
    }
}
