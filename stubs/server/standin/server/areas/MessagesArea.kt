package standin.server.areas

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import standin.server.ApiError
import standin.server.Call
import standin.server.GatewayArea
import standin.server.GatewayServer
import standin.server.GatewayState
import standin.server.Owners
import standin.server.Routes
import standin.server.SocketHub
import standin.server.User
import java.util.UUID

/**
 * Stand-in gateway endpoints of the message centre and the customer-support chat.
 *
 * Messages come from the state's message centre (data `messages`, plus what a test sends to one
 * caller; type 3 is the desk's conversation, whose row opens the support chat):
 * `app/v1/message/record/page` pages them newest first, filtered by `readFlag`,
 * `messageType` or `messageId`; `updateRead` marks one (`messageId`) or all read;
 * `receiveMessagePoint` credits a message's gift of points once, before it expires.
 *
 * The support chat: `app/v1/messageRoom/connectSupportChat` gives a logged-in user its room and the
 * WebSocket address; on the socket (`?token=Bearer_<token>&roomId=`) each message the user sends
 * (`{ty, mtyp, msg, msgLocalId}`, ty 1 text, 2 an uploaded image's address) comes back as a room message
 * (`{type: 1, data: RoomMsg}`), the desk marks it seen (`{type: 2, data: {seq, foId}}`) and answers
 * from the data `support-desk` (the first answer whose keyword the text holds; a picture gets the
 * picture answer). `app/v1/messageChat/messageHistory` gives the room's messages before `lastSeq`;
 * `app/v1/file/oss/chatroom/upload` keeps an uploaded picture under `media/chat/`.
 */
class MessagesArea : GatewayArea {
    private lateinit var gateway: GatewayServer

    /** Gifts claimed: owner key to message ids. */
    val claimedGifts = HashMap<String, HashSet<String>>()

    override fun register(gateway: GatewayServer, routes: Routes) {
        this.gateway = gateway
        routes.on("app/v1/message/record/page") { page(it) }
        routes.on("app/v1/message/record/updateRead") { updateRead(it) }
        routes.on("app/v1/message/record/receiveMessagePoint") { receivePoint(it) }
        routes.on("app/v1/messageRoom/connectSupportChat") { connect(it) }
        routes.on(SOCKET_PATH) { socket(it) }
        routes.on("app/v1/messageChat/messageHistory") { history(it) }
        routes.on("app/v1/file/oss/chatroom/upload") { upload(it) }
    }

    private fun claimed(owner: String, id: String) = synchronized(claimedGifts) { claimedGifts[owner]?.contains(id) == true }

    /**
     * The caller's messages (MessageRecord), newest first, with its read and claimed flags; the desk's
     * conversation (type 3) shows the latest text of the user's support chat, once there is one.
     */
    private fun inbox(call: Call): List<JsonObject> {
        val owner = call.requireOwner()
        val room = call.user?.let { call.state.chatRooms.room(roomOf(it)) }
        val latest = room?.let { synchronized(it) { it.messages.lastOrNull { m -> m.get("ty").asInt == 1 } } }
        return call.state.messages.inbox(owner).map { m ->
            m.apply {
                if (latest != null && get("messageType").asInt == SUPPORT) {
                    addProperty("content", latest.get("msg").asString)
                    addProperty("sendTimeTimestamp", latest.get("time").asString)
                }
                addProperty("goldReceivedFlag", if (claimed(owner, get("id").asString)) 1 else 0)
                get("previewImage")?.takeIf { !it.isJsonNull }?.let { addProperty("previewImage", gateway.resolve(it.asString)) }
            }
        }
    }

    private fun page(call: Call): JsonObject {
        val readFlag = call.string("readFlag")?.takeIf { it.isNotBlank() }
        val type = call.string("messageType")?.takeIf { it.isNotBlank() }
        val messageId = call.string("messageId")?.takeIf { it.isNotBlank() }
        return call.page(inbox(call).filter { m ->
            (readFlag == null || m.get("readFlag").asString == readFlag) &&
                (type == null || m.get("messageType").asString == type) &&
                (messageId == null || m.get("messageId").asString == messageId)
        })
    }

    /** `{messageId}` marks that message read; without it every message of the caller is read. */
    private fun updateRead(call: Call): Any? {
        val owner = call.requireOwner()
        val messageId = call.string("messageId")?.takeIf { it.isNotBlank() }
        val all = call.state.messages.inbox(owner)
        val ids = if (messageId == null) all.map { it.get("id").asString }
        else all.filter { it.get("messageId").asString == messageId }.map { it.get("id").asString }
        if (ids.isEmpty()) throw ApiError(500, "Message does not exist")
        call.state.messages.markRead(owner, ids)
        return null
    }

    /** `{id}`: the message's gift of points to the logged-in caller, once and before it expires. */
    private fun receivePoint(call: Call): JsonObject {
        val user = call.requireUser()
        val owner = Owners.user(user)
        val id = call.require("id")
        val message = call.state.messages.inbox(owner).firstOrNull { it.get("id").asString == id }
            ?: throw ApiError(500, "Message does not exist")
        if (message.get("giftGoldFlag")?.asInt != 1) throw ApiError(500, "This message has no points to claim")
        val end = message.get("giftGoldEndTimeTimestamp")?.takeIf { !it.isJsonNull }?.asString?.toLongOrNull() ?: 0L
        if (end in 1 until System.currentTimeMillis()) throw ApiError(500, "This gift has expired")
        synchronized(claimedGifts) {
            if (!claimedGifts.getOrPut(owner) { HashSet() }.add(id)) throw ApiError(500, "You have already claimed this gift")
        }
        val entry = call.state.points.add(owner, message.get("giftGoldAmount").asLong, "gift", message.get("title").asString)
        call.state.messages.markRead(owner, listOf(id))
        return JsonObject().apply { addProperty("balance", entry.balance.toString()) }
    }

    private fun roomOf(user: User) = "support-${user.id}"

    private fun connect(call: Call): JsonObject {
        val user = call.requireUser()
        return JsonObject().apply {
            addProperty("wsUrl", gateway.wsUrl(SOCKET_PATH))
            addProperty("roomId", roomOf(user))
        }
    }

    private fun socket(call: Call): Any {
        val token = call.string("token")?.removePrefix("Bearer")?.removePrefix("_")?.trim().orEmpty()
        val user = call.state.users.byToken(token) ?: throw ApiError(401, "Login expired")
        val roomId = call.require("roomId")
        if (roomId != roomOf(user)) throw ApiError(403, "Not your chat")
        val room = call.state.chatRooms.room(roomId)
        return gateway.sockets.upgrade(call, roomId) { peer, text -> receive(peer, room, user, text) }
    }

    private fun receive(peer: SocketHub.Peer, room: standin.server.ChatRooms.Room, user: User, text: String) {
        val frame = runCatching { JsonParser.parseString(text).asJsonObject }.getOrNull() ?: return
        if (frame.get("mtyp")?.asString == HEARTBEAT) return
        val ty = frame.get("ty")?.asString?.toIntOrNull() ?: 1
        val body = frame.get("msg")?.asString.orEmpty()
        if (body.isBlank()) return
        val mine = add(room, user.id, user.nickname, body, ty, frame.get("msgLocalId")?.asString.orEmpty())
        peer.send(frame(1, mine))
        peer.send(frame(2, JsonObject().apply {
            addProperty("seq", mine.get("seq").asString)
            addProperty("foId", DESK)
        }))
        val desk = gateway.data.obj("support-desk")
        val answer = if (ty == 2) desk.get("image").asString else desk.getAsJsonArray("answers").map { it.asJsonObject }
            .firstOrNull { a -> a.getAsJsonArray("keywords").any { body.contains(it.asString, ignoreCase = true) } }
            ?.get("answer")?.asString ?: desk.get("fallback").asString
        peer.send(frame(1, add(room, DESK, desk.get("name").asString, answer, 1, "")))
    }

    /** GroupChat.RoomMsg of a new message of the room. */
    private fun add(room: standin.server.ChatRooms.Room, senderId: String, name: String, text: String, ty: Int, localId: String): JsonObject {
        val now = System.currentTimeMillis()
        val id = GatewayState.nextId().toString()
        val message = JsonObject().apply {
            addProperty("id", id)
            addProperty("msgId", id)
            addProperty("msgLocalId", localId)
            addProperty("foId", senderId)
            addProperty("foName", name)
            addProperty("msg", text)
            addProperty("ty", ty)
            addProperty("time", now.toString())
            addProperty("timeLong", now.toString())
            addProperty("hasBeenSeen", senderId != DESK)
        }
        synchronized(room) {
            message.addProperty("seq", (room.messages.size + 1).toString())
            room.messages += message
        }
        return message
    }

    private fun frame(type: Int, data: JsonObject) = JsonObject().apply {
        addProperty("type", type)
        add("data", data)
    }.toString()

    /** `{roomId, lastSeq}`: up to [HISTORY] messages of the caller's room before `lastSeq`, oldest first. */
    private fun history(call: Call): JsonArray {
        val user = call.requireUser()
        val roomId = call.string("roomId") ?: roomOf(user)
        if (roomId != roomOf(user)) throw ApiError(403, "Not your chat")
        val before = call.string("lastSeq")?.toLongOrNull() ?: Long.MAX_VALUE
        val room = call.state.chatRooms.room(roomId)
        return JsonArray().apply {
            synchronized(room) {
                room.messages.filter { it.get("seq").asLong < before }.takeLast(HISTORY).forEach { add(it.deepCopy()) }
            }
        }
    }

    /** The one file part of the upload, kept under `media/chat/`; answers its address (the data is the address itself). */
    private fun upload(call: Call): String {
        call.requireUser()
        val bytes = filePart(call) ?: throw ApiError(500, "No file")
        val path = "media/chat/${UUID.randomUUID()}.png"
        call.state.media[path] = bytes
        return gateway.url(path)
    }

    private fun filePart(call: Call): ByteArray? {
        val boundary = call.header("Content-Type")?.substringAfter("boundary=", "")?.trim('"') ?: return null
        if (boundary.isEmpty()) return null
        val body = call.request.body.clone().readByteArray()
        val text = String(body, Charsets.ISO_8859_1)
        val start = text.indexOf("\r\n\r\n", text.indexOf("--$boundary")).takeIf { it >= 0 } ?: return null
        val end = text.indexOf("\r\n--$boundary", start + 4).takeIf { it >= 0 } ?: return null
        return body.copyOfRange(start + 4, end)
    }

    companion object {
        const val SOCKET_PATH = "app/v1/messageRoom/ws"
        /** The message type of the desk's conversation in the message centre. */
        const val SUPPORT = 3
        /** The support desk's sender id. */
        const val DESK = "support"
        const val HEARTBEAT = "5"
        const val HISTORY = 50
    }
}
