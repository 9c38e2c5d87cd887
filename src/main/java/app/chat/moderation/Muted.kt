/*
 * Event carrying the mute state that a scheduled unmute fires with.
 */
package app.chat.moderation

internal data class Muted(val mute: ChatMuteState) : ModerationEvent
