/*
 * Event carrying the id of a user whose block request went through.
 */
package app.chat.moderation

internal data class Blocked(val userId: String) : ModerationEvent
