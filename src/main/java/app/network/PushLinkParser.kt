/*
 * Reads push payload maps into ids, a message category and a launch intent. The string accessors
 * return the stored value, or an empty string when it is missing or blank. categoryOf tries the
 * normalized channel id first and then the messageType code. intentFor uses that category to
 * choose the chat screen or the detail screen. The plain functions that take the map delegate to
 * the extension functions, so they give the same results.
 */
package app.network

import android.content.ContextWrapper
import android.content.Intent
import com.tt.tosport.ui.messages.CustomerServiceChatActivity
import com.tt.tosport.ui.messages.MessageDetailActivity
import com.tt.tosport.ui.messages.data.MessageCategory
import java.util.Locale

object PushLinkParser {

    /** 推送数据中支持的参数名 */
    val payloadKeys = setOf(
        "channelId",
        "messageId",
        "messageType",
        "title",
        "body",
        "image",
    )

    /** 获取推送渠道ID */
    fun Map<String, Any?>.channelIdOf(): String {
        // A missing, null or blank value yields an empty string. A non-String value fails the cast
        // and throws ClassCastException.
        val channelId = (this["channelId"] as String?)?.takeIf { it.isNotBlank() }
        if (channelId != null) {
            return channelId
        }
        return ""

    }

    /** 获取消息ID */
    fun Map<String, Any?>.messageIdOf(): String {
        // Same rule as channelIdOf: missing or blank gives an empty string, and a non-String value
        // throws.
        val messageId = (this["messageId"] as String?)?.takeIf { it.isNotBlank() }
        if (messageId != null) {
            return messageId
        }
        return ""
    }

    /** 消息类型 */
    fun Map<String, Any?>.messageTypeOf(): String {
        val messageType = (this["messageType"] as String?)?.takeIf { it.isNotBlank() }
        if (messageType != null){
            return messageType
        }
        return ""
    }

    /** 先按渠道ID判断消息分类，无法识别时再按消息类型判断 */
    fun Map<String, Any?>.categoryOf(): MessageCategory? {
        // The id is lowercased with Locale.ROOT and its spaces become underscores, so "Allow Push
        // Notice Msg" becomes allow_push_notice_msg and maps to SYSTEM. An empty id gives a null
        // key.
        val realKey = this.channelIdOf().takeIf { it.isNotBlank() }
            ?.lowercase(Locale.ROOT)?.replace(" ", "_")

        // A null or unlisted key falls through the elvis operator to messageType, which is trimmed
        // and maps "1", "2" and "3" to SYSTEM, PROMOTION and CUSTOMER. For example, channelId
        // "other" with messageType " 2 " yields PROMOTION. If neither matches, the result is null.
        return when (realKey) {
            "support" -> MessageCategory.CUSTOMER
            "allow_push_customer_service_msg" -> MessageCategory.CUSTOMER

            "event" -> MessageCategory.PROMOTION
            "allow_push_activity_msg" -> MessageCategory.PROMOTION

            "announcement" -> MessageCategory.SYSTEM
            "allow_push_notice_msg" -> MessageCategory.SYSTEM

            else -> null
        } ?: when (this.messageTypeOf().takeIf { it.isNotBlank() }?.trim()?.toString()) {
            "1" -> MessageCategory.SYSTEM
            "2" -> MessageCategory.PROMOTION
            "3" -> MessageCategory.CUSTOMER
            else -> null
        }
    }

    fun Map<String, Any?>.intentFor(
        wrapper: ContextWrapper,
        category: MessageCategory?,
    ): Intent {
        // Only CUSTOMER opens the chat screen, which ignores the message id. A null or any other
        // category opens the detail screen with messageIdOf(), which may be empty. SINGLE_TOP
        // reuses an instance already at the top of the stack instead of stacking a duplicate.
        return if (category == MessageCategory.CUSTOMER) {
            Intent(wrapper, CustomerServiceChatActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            }
        } else {
            MessageDetailActivity.intent(wrapper, messageIdOf())
                .apply { addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP) }
        }

    }

    /** The push extras MainActivity copies from its intent: [payloadKeys]. */
    val pushKeys: Set<String> get() = payloadKeys

    fun channelId(data: Map<String, Any?>): String = data.channelIdOf()

    fun messageId(data: Map<String, Any?>): String = data.messageIdOf()

    fun messageType(data: Map<String, Any?>): String = data.messageTypeOf()

    /**
     * The member extension categoryOf already compiles to a JVM method named categoryOf that takes
     * the Map, so this overload needs a distinct JVM name.
     */
    @JvmName("categoryOfData")
    fun categoryOf(data: Map<String, Any?>): MessageCategory? = data.categoryOf()

    /**
     * Returns the same result as categoryOf, and buildIntent below likewise matches intentFor.
     */
    fun category(data: Map<String, Any?>): MessageCategory? = data.categoryOf()

    fun intentFor(wrapper: ContextWrapper, category: MessageCategory?, data: Map<String, Any?>): Intent =
        data.intentFor(wrapper, category)

    fun buildIntent(wrapper: ContextWrapper, category: MessageCategory?, data: Map<String, Any?>): Intent =
        data.intentFor(wrapper, category)
}
