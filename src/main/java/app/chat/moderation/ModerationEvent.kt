package app.chat.moderation

/** What the moderation tells the chat once a request or a mute change is through. */
sealed interface ModerationEvent

/** A moderation request without a user to block (an unblock or a report) went through. */
data object UnblockEvent : ModerationEvent

/** A moderation request failed with [message]. */
data class ModerationErrorEvent(val message: String?) : ModerationEvent

/** A mute notice of the room, for the chat generation and room it was meant for. */
data class MuteUpdateEvent(val generation: Long, val roomId: Long, val eventId: Long) : ModerationEvent
