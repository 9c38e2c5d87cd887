/*
 * Defines the closed set of rows a chat list can hold, from hints and date dividers to incoming
 * and outgoing messages that may carry a ChatAttachment.
 */
package com.tt.tosport.ui.messages.data

sealed class ChatItem {
    /**
     * Each subtype supplies this id; nothing here checks that ids are unique.
     */
    abstract val id: Long

    data class TopHint(
        override val id: Long,
        val text: String
    ) : ChatItem()

    data class WarningChip(
        override val id: Long,
        val text: String,
        val timeLabel: String
    ) : ChatItem()

    data class DateDivider(
        override val id: Long,
        val text: String
    ) : ChatItem()

    data class Incoming(
        override val id: Long,
        val text: String,
        val timeLabel: String,
        val timeMillis: Long = 0L,
        val attachment: ChatAttachment? = null,
        val seq: Long = 0L,
    ) : ChatItem()

    /**
     * The delivery flags are independent Booleans, all false by default; nothing here stops failed
     * and sending from being true together.
     */
    data class Outgoing(
        override val id: Long,
        val text: String,
        val timeLabel: String,
        val timeMillis: Long = 0L,
        val attachment: ChatAttachment? = null,
        val seen: Boolean = false,
        val failed: Boolean = false,
        val sending: Boolean = false,
        val canCancelSending: Boolean = false,
        val pendingPayload: PendingPayload? = null,
        val seq: Long = 0L,
        val msgLocalId: String = ""
    ) : ChatItem()
}
