package app.chat.moderation

/** One room-info request: where it goes, and its number, so an answer to an older one is dropped. */
data class ChatRoomInfo(val path: String, val requestId: Long)
