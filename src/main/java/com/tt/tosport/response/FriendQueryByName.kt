package com.tt.tosport.response

import com.google.gson.annotations.SerializedName

/**
 * A missing isFriend reads as false, Gson's value for an absent primitive boolean.
 */
class FriendQueryByName {
    /**
     * A chat user found by name, with whether they are already the caller's friend.
     */
    data class Result(
        @SerializedName("avatorId")
        val avatorId: String,
        @SerializedName("username")
        val username: String,
        @SerializedName("isFriend")
        val isFriend: Boolean
    )
}
