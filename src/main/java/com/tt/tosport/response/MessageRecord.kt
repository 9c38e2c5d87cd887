package com.tt.tosport.response

import com.google.gson.annotations.SerializedName

/**
 * A message of the user's inbox. The *Timestamp fields are epoch times as digits; localized title
 * and content win over the plain ones when not blank. Flags are 0 or 1.
 */
data class MessageRecord(
    @SerializedName("id")
    val id: String,
    @SerializedName("messageId")
    val messageId: String,
    @SerializedName("messageType")
    val messageType: Int,
    @SerializedName("title")
    val title: String,
    @SerializedName("content")
    val content: String,
    @SerializedName("localizedTitle")
    val localizedTitle: String?,
    @SerializedName("localizedContent")
    val localizedContent: String?,
    @SerializedName("previewImage")
    val previewImage: String,
    @SerializedName("readFlag")
    val readFlag: Int,
    @SerializedName("sendTime")
    val sendTime: String,
    @SerializedName("sendTimeTimestamp")
    val sendTimeTimestamp: String,
    @SerializedName("createTime")
    val createTime: String,
    @SerializedName("createTimeTimestamp")
    val createTimeTimestamp: String,
    @SerializedName("giftGoldFlag")
    val giftGoldFlag: Int,
    @SerializedName("giftGoldAmount")
    val giftGoldAmount: Int?,
    @SerializedName("goldReceivedFlag")
    val goldReceivedFlag: Int,
    @SerializedName("giftGoldEndTimeTimestamp")
    val giftGoldEndTimeTimestamp: Long?
)
