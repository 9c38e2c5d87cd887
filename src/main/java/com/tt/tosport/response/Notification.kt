/*
 * Holds the Gson models for the user's notification settings: Result is the full set of switches
 * read from the server, and UpdateResult is what comes back after one channel is switched. Both
 * are immutable data classes, so a changed switch means a new object rather than an edit in place.
 * Each field takes its value from the JSON key named in its SerializedName, so renaming a property
 * is safe but changing the key is not.
 */
package com.tt.tosport.response

import com.google.gson.annotations.SerializedName

/**
 * Only a namespace for the nested models, referred to as Notification.Result and
 * Notification.UpdateResult.
 */
class Notification {
    /**
     * The user's notification switches, one per channel.
     */
    data class Result(
        @SerializedName("allowNotification")
        val allowNotification: Boolean,
        @SerializedName("matchStart")
        val matchStart: Boolean,
        @SerializedName("matchEnd")
        val matchEnd: Boolean,
        @SerializedName("goal")
        val goal: Boolean,
        @SerializedName("redCard")
        val redCard: Boolean,
        @SerializedName("yellowCard")
        val yellowCard: Boolean,
        @SerializedName("cornerKick")
        val cornerKick: Boolean,
        @SerializedName("bbAllowNotification")
        val bbAllowNotification: Boolean,
        @SerializedName("bbMatchStart")
        val bbMatchStart: Boolean,
        @SerializedName("bbMatchEnd")
        val bbMatchEnd: Boolean,
        @SerializedName("messageAllowNotification")
        val messageAllowNotification: Boolean,
        @SerializedName("allowPushCustomerServiceMsg")
        val allowPushCustomerServiceMsg: Boolean,
        @SerializedName("allowPushNoticeMsg")
        val allowPushNoticeMsg: Boolean,
        @SerializedName("allowPushActivityMsg")
        val allowPushActivityMsg: Boolean
    )

    /**
     * The answer to switching one channel, with a message for the user.
     */
    data class UpdateResult(
        @SerializedName("channelId")
        val channelId: String,
        @SerializedName("isSwitchOn")
        val isSwitchOn: Boolean,
        @SerializedName("msg")
        val msg: String
    )
}
