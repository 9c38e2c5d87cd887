/*
 * Builds paged requests for the message list, posts them to the message-record endpoint and turns
 * each returned record into a display item. fetchPage takes its body from buildPageRequest and
 * decodes the reply with Gson. toMessageItem prefers localized text, picks a send time through a
 * chain of fallbacks and makes relative image paths absolute. The guest welcome item is built
 * locally with a fixed negative id and is never requested from the server.
 */
package com.tt.tosport.ui.messages

import com.google.gson.Gson
import com.tt.tosport.ApiConstant
import com.tt.tosport.R
import com.tt.tosport.SportChitzApplication
import com.tt.tosport.response.MessageRecord
import com.tt.tosport.response.MessageRecordPage
import com.tt.tosport.ui.messages.data.MessageCategory
import com.tt.tosport.ui.messages.data.MessageItem
import com.tt.tosport.ui.messages.data.MessageTab
import com.tt.tosport.util.DateUtils
import com.tt.tosport.util.HttpUtilKotlinGetInstance
import java.text.SimpleDateFormat
import java.time.Instant
import java.util.Locale

object MessageListApi {
    const val PAGE_SIZE = 20
    /** 访客欢迎占位消息使用的 id。 */
    const val GUEST_CUSTOMER_PLACEHOLDER_ID = -9001L

    suspend fun fetchPage(tab: MessageTab, page: Int): MessageRecordPage {
        val body = buildPageRequest(tab, page)
        val json = HttpUtilKotlinGetInstance.doSendPostT16WithHeader(
            "https://gateway.sport.example/" + ApiConstant.MESSAGE_RECORD_PAGE,
            Gson().toJson(body),
        )
        return Gson().fromJson(json, MessageRecordPage::class.java)
    }

    /**
     * Paging keys are always sent; the tab adds at most one filter, and tabs not listed send
     * paging only. For example, page 2 on UNREAD gives {current=2, size=20, readFlag=0}.
     */
    fun buildPageRequest(tab: MessageTab, page: Int): Map<String, Any> {
        val map = mutableMapOf<String, Any>(
            "current" to page,
            "size" to PAGE_SIZE,
        )
        when (tab) {
            MessageTab.UNREAD -> map["readFlag"] = 0
            MessageTab.CUSTOMER -> map["messageType"] = MessageCategory.CUSTOMER.serverType
            MessageTab.ANNOUNCEMENT -> map["messageType"] = MessageCategory.SYSTEM.serverType
            MessageTab.ACTIVITY -> map["messageType"] = MessageCategory.PROMOTION.serverType
            else -> {}
        }
        return map
    }

    /** 访客身份：插入客服欢迎语占位消息（仅用于展示，不参与接口拉取）。 */
    fun createGuestWelcomePlaceholder(): MessageItem {
        val ctx = SportChitzApplication.appContext
        // The placeholder is stamped with the current time on each call, so its time text reflects
        // when it was created.
        val sendMs = System.currentTimeMillis()
        return MessageItem(
            id = GUEST_CUSTOMER_PLACEHOLDER_ID,
            recordId = "",
            messageId = "0",
            category = MessageCategory.CUSTOMER,
            title = "",
            categoryTitle = "",
            content = ctx.getString(R.string.chat_support_welcome),
            timeText = DateUtils.formatMessageListTime(ctx, sendMs),
            timestampMs = sendMs,
            unread = false,
        )
    }

    fun toMessageItem(record: MessageRecord): MessageItem {
        val category = MessageCategory.fromServerType(record.messageType)
        val sendMs = parseSendTimeMillis(record)
        // A localized title or content wins only when it is non-blank; otherwise the raw field is
        // used.
        val title = record.localizedTitle?.takeIf { it.isNotBlank() } ?: record.title
        val content = record.localizedContent?.takeIf { it.isNotBlank() } ?: record.content
        // When the record id is not numeric, the item id becomes the send time plus a random 0–999
        // (sendMs 5000 gives 5000..5999), while recordId keeps the raw string. The item is unread
        // only when readFlag is exactly 0, and a missing gift amount becomes 0.
        return MessageItem(
            id = record.id.toLongOrNull() ?: (sendMs + (Math.random() * 1000).toLong()),
            recordId = record.id,
            messageId = record.messageId,
            category = category,
            title = title,
            categoryTitle = SportChitzApplication.appContext.getString(category.labelResId),
            content = content,
            timeText = DateUtils.formatMessageListTime(SportChitzApplication.appContext, sendMs),
            timestampMs = sendMs,
            unread = record.readFlag == 0,
            previewImageUrl = fullImageUrl(record.previewImage),
            giftGoldFlag = record.giftGoldFlag,
            giftGoldAmount = record.giftGoldAmount ?: 0,
            goldReceivedFlag = record.goldReceivedFlag,
            giftGoldEndTimeMillis = parseGiftGoldEndTimeMillis(record),
        )
    }

    /**
     * Returns the normalized end time only when it is positive; a null, unparseable or
     * non-positive value yields 0L.
     */
    private fun parseGiftGoldEndTimeMillis(record: MessageRecord): Long {
        record.giftGoldEndTimeTimestamp?.let { ts ->
            DateUtils.normalizeTimestampToMillis(ts)?.takeIf { it > 0L }?.let { return it }
        }
        return 0L
    }

    /**
     * Blank paths give null, and http/https URLs of any case pass through unchanged. Other paths
     * are joined to the base with exactly one slash, so "/img/a.png" and "img/a.png" both give
     * "…example/img/a.png".
     */
    private fun fullImageUrl(path: String?): String? {
        val p = path.orEmpty()
        if (p.isBlank()) return null
        if (p.startsWith("http://", ignoreCase = true) || p.startsWith("https://", ignoreCase = true)) {
            return p
        }
        return "https://gateway.sport.example/".trimEnd('/') + "/" + p.trimStart('/')
    }

    /**
     * Tries, in order, the send timestamp, the send-time text, the create timestamp and then the
     * create-time text. Each source except the last must be positive, and the method returns 0L
     * when nothing parses.
     */
    private fun parseSendTimeMillis(record: MessageRecord): Long {
        val fromTs = DateUtils.parseTimestampToMillis(record.sendTimeTimestamp)?.takeIf { it > 0L }
        if (fromTs != null) return fromTs
        val fromText = parseTimeString(record.sendTime)?.takeIf { it > 0L }
        if (fromText != null) return fromText
        DateUtils.parseTimestampToMillis(record.createTimeTimestamp)?.takeIf { it > 0L }?.let { return it }
        return parseTimeString(record.createTime) ?: 0L
    }

    /**
     * First parses an ISO-8601 instant such as one ending in Z. It then falls back to "yyyy-MM-dd
     * HH:mm:ss" read in the device's default time zone, and any parse failure becomes null.
     */
    private fun parseTimeString(raw: String?): Long? {
        if (raw.isNullOrBlank()) return null
        return runCatching { Instant.parse(raw).toEpochMilli() }.getOrNull()
            ?: runCatching {
                SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(raw)?.time
            }.getOrNull()
    }
}
