package standin.server.areas

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import standin.server.ApiError
import standin.server.Call
import standin.server.GatewayArea
import standin.server.GatewayServer
import standin.server.GatewayState
import standin.server.Routes
import standin.server.SocketHub
import standin.server.User

/**
 * Stand-in gateway endpoints of a match's group chat: the room of a match (with the caller's mute), the
 * WebSocket address, a chat token for guests, the WebSocket room itself, reporting a message, blocking a
 * user, and looking a user up to add as a friend.
 *
 * The room relays every message a logged-in member sends (`WsMessage.Send`) to all its connections as a
 * room message (`{type: 1, data: RoomMsg}`) and keeps the latest [HISTORY] messages, which a new
 * connection gets first. A message that mentions the AI gets an answer from the AI about the match. A
 * muted user's message is not relayed; the sender gets the mute instead. Heartbeats (`mtyp` 5) are
 * answered with the server time (`type` 5).
 *
 * A test mutes a user with [mute] and reads [reports] and [blocks].
 */
class ChatArea : GatewayArea {
    private lateinit var gateway: GatewayServer

    /** Guest chat tokens (`noLoginChatToken`) and the name each guest shows. */
    private val guests = HashMap<String, String>()

    /** Mutes by user id: type (`MUTED` or `TEMP_MUTED`) and the end in epoch milliseconds (null: no end). */
    private val mutes = HashMap<String, Pair<String, Long?>>()

    /** Reported messages: reporter user id and `msgId`. */
    val reports: MutableList<Pair<String, String>> = ArrayList()

    /** Blocks: user id and the id of the user they blocked. */
    val blocks: MutableList<Pair<String, String>> = ArrayList()

    override fun register(gateway: GatewayServer, routes: Routes) {
        this.gateway = gateway
        routes.on("app/v1/chat/room/info", "app/v1/bb/chat/room/info") { roomInfo(it) }
        routes.on("app/v1/chat/url", "app/v1/bb/chat/url") { gateway.wsUrl(SOCKET_PATH) }
        routes.on("app/v1/user/noLoginChatToken") { guestToken() }
        routes.on(SOCKET_PATH) { connect(it) }
        routes.on("app/v1/chat/tipOff/reportUserContent", "app/v1/bb/chat/tipOff/reportUserContent") { report(it) }
        routes.on("app/v1/chat/tipOff/blockUser", "app/v1/bb/chat/tipOff/blockUser") { block(it) }
        routes.on("chat/friendAdd/queryUser") { queryUser(it) }
    }

    /** Mutes [userId]: `MUTED` has no end; `TEMP_MUTED` ends after [seconds]. */
    fun mute(userId: String, type: String = "MUTED", seconds: Long? = null) = synchronized(this) {
        mutes[userId] = type to seconds?.let { System.currentTimeMillis() + it * 1000 }
    }

    /** The room of a match: ball type and match id. */
    fun roomOf(ballType: String, matchId: String) = "$ballType-$matchId"

    private fun ballType(call: Call) = if (call.path.startsWith("app/v1/bb/")) "2" else "1"

    /** The caller's mute as ChatMuteInfo fields (`muted`, `muteType`, `remainingSeconds`). */
    private fun muteOf(userId: String?): JsonObject = JsonObject().apply {
        val mute = userId?.let { synchronized(this@ChatArea) { mutes[it] } }
            ?.takeIf { (_, end) -> end == null || end > System.currentTimeMillis() }
        addProperty("muted", mute != null)
        addProperty("muteType", mute?.first ?: "ENABLED")
        mute?.second?.let { addProperty("remainingSeconds", (it - System.currentTimeMillis() + 999) / 1000) }
    }

    /** GroupChat.RoomInfo of `{matchId, type}` with the room's latest messages and the caller's mute. */
    private fun roomInfo(call: Call): JsonObject {
        val matchId = call.require("matchId")
        call.data.find("matches", "matchId", matchId) ?: throw ApiError(500, "Match does not exist")
        val room = call.state.chatRooms.room(roomOf(call.string("type") ?: ballType(call), matchId))
        return muteOf(call.user?.id).apply {
            add("roomInfo", JsonObject().apply { addProperty("id", room.id) })
            add("roomMsg", JsonArray().apply {
                synchronized(room) { room.messages.forEach { add(JsonObject().apply { add("data", it.deepCopy()) }) } }
            })
        }
    }

    private fun guestToken(): String = GatewayState.newToken().also {
        synchronized(this) { guests[it] = "Guest-${it.take(4)}" }
    }

    /** Who a connection is: a logged-in user (`token`) or a guest (a chat token); null when unknown. */
    private fun member(call: Call): Pair<String, String>? {
        val token = call.string("token")?.removePrefix("Bearer")?.removePrefix("_")?.trim() ?: return null
        call.state.users.byToken(token)?.let { return it.id to it.nickname }
        return synchronized(this) { guests[token] }?.let { token to it }
    }

    /** The WebSocket of `?roomId=&token=`: the room's history first, then every message relayed. */
    private fun connect(call: Call): Any {
        val roomId = call.require("roomId")
        val member = member(call) ?: throw ApiError(401, "Unknown chat member")
        val user = call.state.users.byId(member.first)
        val room = call.state.chatRooms.room(roomId)
        return gateway.sockets.upgrade(call, roomId, onOpen = { peer ->
            synchronized(room) { room.members += member.first }
            synchronized(room) { room.messages.toList() }.forEach { peer.send(frame(it)) }
        }) { peer, text -> receive(peer, room, user, text) }
    }

    private fun receive(peer: SocketHub.Peer, room: standin.server.ChatRooms.Room, user: User?, text: String) {
        val send = runCatching { JsonParser.parseString(text).asJsonObject }.getOrNull() ?: return
        if (send.get("mtyp")?.asString == HEARTBEAT) {
            peer.send(JsonObject().apply {
                addProperty("type", 5)
                add("data", JsonObject().apply { addProperty("timeLong", System.currentTimeMillis()) })
            }.toString())
            return
        }
        // Guests read the room; only logged-in members write.
        if (user == null) return
        val mute = muteOf(user.id)
        if (mute.get("muted").asBoolean) {
            peer.send(mute.toString())
            return
        }
        relay(room, message(user.id, user.nickname, send.get("msg")?.asString.orEmpty(), send.get("cliId")?.asString, 0))
        val mentions = send.get("mentionIds")?.takeIf { it.isJsonArray }?.asJsonArray?.map { it.asString }.orEmpty()
        if (AI in mentions) relay(room, message(AI, AI, aiAnswer(room.id), null, AI_ANSWERED))
    }

    /** GroupChat.RoomMsg of a new message. */
    private fun message(senderId: String, name: String, text: String, localId: String?, aiState: Int): JsonObject {
        val id = GatewayState.nextId().toString()
        val now = System.currentTimeMillis()
        return JsonObject().apply {
            addProperty("id", id)
            addProperty("msgId", id)
            addProperty("chatId", id)
            addProperty("msgLocalId", localId.orEmpty())
            addProperty("seq", id)
            addProperty("foId", senderId)
            addProperty("foName", name)
            addProperty("msg", text)
            addProperty("originMsg", "")
            addProperty("ty", 1)
            addProperty("aiState", aiState)
            addProperty("time", (now / 1000).toString())
            addProperty("timeLong", now.toString())
        }
    }

    private fun relay(room: standin.server.ChatRooms.Room, message: JsonObject) {
        synchronized(room) {
            room.messages += message
            while (room.messages.size > HISTORY) room.messages.removeAt(0)
        }
        gateway.sockets.broadcast(room.id, frame(message))
    }

    private fun frame(message: JsonObject) = JsonObject().apply {
        addProperty("type", 1)
        add("data", message)
    }.toString()

    /** The AI's answer: the match of the room as the data and play so far have it. */
    private fun aiAnswer(roomId: String): String {
        val match = gateway.data.find("matches", "matchId", roomId.substringAfter('-'))
            ?: return "I can't find this match."
        val events = gateway.area<MatchDetailArea>()
        val home = match.get("homeName").asString
        val away = match.get("awayName").asString
        val score = events.score(match)
        return if (score == null) "$home vs $away has not kicked off yet."
        else "$home ${score.first} - ${score.second} $away"
    }

    /** `{msgId, sourceType}` from a logged-in user. */
    private fun report(call: Call): Any? {
        val user = call.requireUser()
        val msgId = call.require("msgId")
        synchronized(this) { reports += user.id to msgId }
        return null
    }

    /** `{userId}` from a logged-in user. */
    private fun block(call: Call): Any? {
        val user = call.requireUser()
        val blocked = call.require("userId")
        synchronized(this) { blocks += user.id to blocked }
        return null
    }

    /** FriendQueryByName results for `{username}`: the users of that name, none a friend yet. */
    private fun queryUser(call: Call): JsonArray {
        val name = call.require("username")
        val found = call.state.users.all().filter { it.nickname == name }
        if (found.isEmpty()) throw ApiError(500, "User not found")
        return JsonArray().apply {
            found.forEach { user ->
                add(JsonObject().apply {
                    addProperty("username", user.nickname)
                    addProperty("avatorId", gateway.resolve(user.headUrl).orEmpty())
                    addProperty("isFriend", false)
                })
            }
        }
    }

    companion object {
        const val SOCKET_PATH = "chat/ws"
        const val HISTORY = 50
        const val HEARTBEAT = "5"
        const val AI = "AI"
        const val AI_ANSWERED = 2
    }
}
