package com.tt.tosport.ui.messages.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelable so items can travel in a Bundle; any new field must also be parcelable.
 */
@Parcelize
data class MessageItem(
    val id: Long,
    val recordId: String,
    val messageId: String,
    val category: MessageCategory,
    val title: String,
    val subtitle: String,
    val body: String,
    val dateLabel: String,
    val createTimeMillis: Long,
    val unread: Boolean,
    val bannerUrl: String? = null,
    val bannerDrawableRes: Int? = null,
    val giftGoldFlag: Int = 0,
    val giftGoldAmount: Int = 0,
    val goldReceivedFlag: Int = 0,
    val giftGoldEndTimeMillis: Long = 0
) : Parcelable {
    /**
     * A blank id or the literal "0" means there is no server id, so the read-status update should
     * be skipped.
     */
    fun hasValidUpdateReadMessageId(): Boolean {
        return !messageId.isBlank() && messageId != "0"
    }
}
