package app.util

import app.chat.moderation.ChatMuteState

/** The reason the server gave for a mute in force at [nowMillis], if it gave one. */
fun muteReasonAt(state: ChatMuteState, nowMillis: Long): String? =
    state.info.muteReason?.takeIf { it.isNotBlank() && state.isMutedAt(nowMillis) }
