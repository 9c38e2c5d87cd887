package app.chat.moderation

/** Whether a chat message may go out, and if not, why. */
enum class SendDecision {
    /**
     * Only SEND lets the message out. Each other value names the single reason it is held back.
     */
    SEND,
    EMPTY,
    LOGIN_REQUIRED,
    MUTED,
    AI_PENDING,
    DISCONNECTED,
}

/** How a mute in force reads to the user. */
sealed interface MuteStatus

/** Muted with no end. */
data object MutedForever : MuteStatus

/** Muted for [minutes] more minutes. */
data class RemainingMinutes(val minutes: Long) : MuteStatus

/** Muted for what the user wrote, with no time given. */
data object SensitiveContent : MuteStatus
