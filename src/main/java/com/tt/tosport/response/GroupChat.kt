package com.tt.tosport.response

import com.google.gson.annotations.SerializedName

/**
 * Every field of RoomMsg and RoomInfoDetail has a default, so each has a no-argument constructor.
 * Gson uses it, so missing keys keep their defaults, but an explicit JSON null still gets through.
 * MsgLanguage has no defaults, so a missing language reads as null despite the non-null type.
 * roomMsg is an ArrayList, so it can be appended to in place.
 */
class GroupChat {
    /**
     * The chat room of a match, with the messages already posted.
     */
    data class RoomInfo(
        @SerializedName("roomInfo")
        val roomInfo: RoomInfoDetail?,
        @SerializedName("roomMsg")
        val roomMsg: ArrayList<WsMessage.Received1>
    )

    /**
     * An empty id means no room has been joined yet.
     */
    data class RoomInfoDetail(
        @SerializedName("id")
        val id: String = ""
    )

    /**
     * One chat message. time or timeLong carry its moment in seconds, milliseconds or
     * microseconds as digits; originMsg is the JSON of its MsgLanguage translations. aiState 0 is
     * a user message, any other value an AI one. Every field has a default so an empty message can
     * stand in before the first real one.
     */
    data class RoomMsg(
        @SerializedName("id")
        val id: String = "",
        @SerializedName("msgId")
        val msgId: String? = null,
        @SerializedName("chatId")
        val chatId: String? = null,
        @SerializedName("msgLocalId")
        val msgLocalId: String = "",
        @SerializedName("seq")
        val seq: String = "",
        @SerializedName("foId")
        var foId: String = "",
        @SerializedName("foName")
        val foName: String = "",
        @SerializedName("msg")
        val msg: String = "",
        @SerializedName("originMsg")
        val originMsg: String = "",
        @SerializedName("ty")
        val ty: Int = 0,
        @SerializedName("aiState")
        val aiState: Int = 0,
        @SerializedName("time")
        val time: String = "",
        @SerializedName("timeLong")
        val timeLong: String = "",
        @SerializedName("hasBeenSeen")
        val hasBeenSeen: Boolean = false
    )

    /**
     * A message's text in each app language.
     */
    data class MsgLanguage(
        @SerializedName("en")
        val en: String,
        @SerializedName("es")
        val es: String,
        @SerializedName("pt")
        val pt: String,
        @SerializedName("hi")
        val hi: String,
        @SerializedName("ur")
        val ur: String,
        @SerializedName("bn")
        val bn: String,
        @SerializedName("zh")
        val zh: String,
        @SerializedName("zhTw")
        val zhTw: String
    )
}
