/*
 * Defines the closed set of payloads a chat message can carry: an image from a resource or URLs,
 * or a match card.
 */
package com.tt.tosport.ui.messages.data

sealed class ChatAttachment {
    /**
     * [messageUrl] is [serverUrl], or the local [url] when [serverUrl] is blank.
     */
    data class Image(
        val drawableRes: Int = 0,
        val url: String = "",
        val serverUrl: String = "",
    ) : ChatAttachment() {
        /**
         * A whitespace-only serverUrl counts as blank, so it also falls back to url.
         */
        val messageUrl: String get() = if (serverUrl.isBlank()) url else serverUrl
    }

    data class MatchCard(
        val competitionName: String,
        val leagueName: String,
        val homeTeam: String,
        val awayTeam: String,
        val time: String,
        val previewDrawableRes: Int? = null
    ) : ChatAttachment()
}
