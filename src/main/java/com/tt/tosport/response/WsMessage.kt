/*
 * Plain data holders for incoming and outgoing messages: each Received variant pairs an integer
 * type with a payload of one shape, while Send carries outgoing fields as nullable strings.
 */
package com.tt.tosport.response

class WsMessage {
    data class Received(
        val data: Any,
        val type: Int,
    )

    /**
     * Only data is required; sender is mutable and can be set after construction.
     */
    data class Received1(
        val data: GroupChat.RoomMsg,
        val type: Int = 0,
        var sender: Int = 0,
    )

    data class Type1(
        val cliId: String,
        val foId: String,
        val gpId: Int,
        val msg: String,
        val msgId: String,
        val mtyp: Int,
        val time: Long,
        val ty: Int,
        val type: Int,
        val foimg:String,
        val foName:String
    )


    data class Type5(
        val timeLong: Long
    )

    data class Received5(
        val data: Type5,
        val type: Int
    )

    data class Received17(
        val data: Int,
        val type: Int
    )


    /**
     * Every field has a default, so callers set just what a message needs, and ids such as gpId
     * travel as strings.
     */
    data class Send(
        val foId: String? = "",
        val msg: String? = "",
        val mtyp: String? = "",
        val cliId: String? = "",
        val gpId: String? = "",
        val ty: String? = "",
        val toId: String? = "",
        val mentionIds: List<String>? = null
    )
}
