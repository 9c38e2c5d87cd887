package app.chat.moderation

import com.tt.tosport.ui.matchdetail.moderation.ChatMuteInfo

data class ChatMuteState(
    val info: ChatMuteInfo,
    val expiresAtMillis: Long? = null,
) {
    /**
     * A null expiry means the mute lasts until the info changes.
     */
    fun isMutedAt(nowMillis: Long): Boolean =
        info.isMuted && (expiresAtMillis == null || nowMillis < expiresAtMillis)

    fun isMuted(nowMillis: Long): Boolean = isMutedAt(nowMillis)

    fun isActiveAt(nowMillis: Long): Boolean = isMutedAt(nowMillis)

    /** True once a timed mute has run out. */
    fun isExpiredAt(nowMillis: Long): Boolean = expiresAtMillis != null && nowMillis >= expiresAtMillis

    /** This state while it mutes, else null. */
    fun activeMuteOrNull(nowMillis: Long): ChatMuteState? = takeIf { isMutedAt(nowMillis) }

    /** The timing an ongoing mute keeps when it is stated again without its remaining time. */
    val receivedAt: Long? get() = expiresAtMillis

    companion object ChatMuteStateFactory {
        fun from(info: ChatMuteInfo, nowMillis: Long): ChatMuteState {
            // Negative remaining seconds count as zero, so the mute is already expired.
            val remainingSeconds = info.remainingSeconds?.coerceAtLeast(0)
            val expiresAtMillis = if (info.muteType == "TEMP_MUTED" && remainingSeconds != null) {
                // Caps the seconds so the resulting timestamp cannot overflow a Long.
                val maxSeconds = (Long.MAX_VALUE - nowMillis) / 1_000L
                nowMillis + remainingSeconds.coerceAtMost(maxSeconds) * 1_000L
            } else {
                null
            }
            return ChatMuteState(info = info, expiresAtMillis = expiresAtMillis)
        }
    }
}
