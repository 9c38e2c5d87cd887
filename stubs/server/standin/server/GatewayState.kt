package standin.server

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.security.SecureRandom
import java.util.concurrent.atomic.AtomicLong
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.PBEKeySpec

/**
 * The stand-in gateway's state (see [GatewayServer]): what the backend keeps between requests. Made
 * fresh at every reset; messages for everyone start from the data file `messages`.
 */
class GatewayState(data: GatewayData) {
    val users = Users()
    val travellers = Travellers()
    val favourites = Favourites()
    val points = Points()
    val bets = Records("bet")
    val redeemOrders = Records("order")
    val messages = Messages(data.arrayOrEmpty("messages"))
    val chatRooms = ChatRooms()

    /** Uploaded files by path (served under `media/`). */
    val media: MutableMap<String, ByteArray> = java.util.concurrent.ConcurrentHashMap()

    /** FCM registrations by owner (`app/v1/notification/update-notification-token`). */
    val pushTokens: MutableMap<String, PushRegistration> = java.util.concurrent.ConcurrentHashMap()

    companion object {
        private val random = SecureRandom()
        private val ids = AtomicLong(System.currentTimeMillis() % 1_000_000 * 1000)

        fun newToken(): String = ByteArray(24).also { random.nextBytes(it) }.joinToString("") { "%02x".format(it) }

        fun nextId(): Long = ids.incrementAndGet()
    }
}

/** Owner keys: the data of a logged-in user or of a guest (traveller). */
object Owners {
    fun user(user: User) = "user:${user.id}"
    fun traveller(traveller: Traveller) = "traveller:${traveller.token}"
}

class User(val id: String, var email: String, var nickname: String) {
    var headUrl: String = ""
    val userCenterId: String = id
    internal var salt = ByteArray(16)
    internal var hash = ByteArray(0)
}

/** Accounts with salted PBKDF2 password hashes, login tokens, linked social accounts and e-mail codes. */
class Users {
    private val byId = LinkedHashMap<String, User>()
    private val tokens = HashMap<String, String>()
    private val social = HashMap<String, String>()
    private val emailCodes = HashMap<String, String>()
    private var nextId = 10001

    @Synchronized
    fun register(email: String, password: String, nickname: String = email.substringBefore('@')): User {
        if (byEmail(email) != null) throw ApiError(500, "This email is already registered")
        val user = User((nextId++).toString(), email, nickname)
        setPassword(user, password)
        byId[user.id] = user
        return user
    }

    @Synchronized
    fun byEmail(email: String): User? = byId.values.firstOrNull { it.email.equals(email.trim(), ignoreCase = true) }

    @Synchronized
    fun byId(id: String): User? = byId[id]

    fun all(): List<User> = synchronized(this) { byId.values.toList() }

    fun setPassword(user: User, password: String) {
        user.salt = ByteArray(16).also { SecureRandom().nextBytes(it) }
        user.hash = hash(password, user.salt)
    }

    fun checkPassword(user: User, password: String): Boolean = hash(password, user.salt).contentEquals(user.hash)

    /** The account of [email] when [password] is its password, else null. */
    @Synchronized
    fun login(email: String, password: String): User? = byEmail(email)?.takeIf { checkPassword(it, password) }

    @Synchronized
    fun issueToken(user: User): String = GatewayState.newToken().also { tokens[it] = user.id }

    @Synchronized
    fun byToken(token: String): User? = tokens[token]?.let { byId[it] }

    /** Ends one login (logout; a test expiring a session). */
    @Synchronized
    fun revoke(token: String) {
        tokens.remove(token)
    }

    @Synchronized
    fun remove(user: User) {
        byId.remove(user.id)
        tokens.values.removeAll { it == user.id }
        social.values.removeAll { it == user.id }
    }

    /** The account linked to a social sign-in ([type] as the app sends `socialType`), made on first use. */
    @Synchronized
    fun social(type: String, subject: String, email: String?, name: String?): User {
        val key = "$type:$subject"
        social[key]?.let { id -> byId[id]?.let { return it } }
        val user = email?.let { byEmail(it) }
            ?: User((nextId++).toString(), email ?: "$subject@$type.social", name ?: subject)
                .also { setPassword(it, GatewayState.newToken()); byId[it.id] = it }
        social[key] = user.id
        return user
    }

    /** "Sends" a 6-digit code to [email]: kept here, where a test reads it back ([emailCode]). */
    @Synchronized
    fun sendEmailCode(email: String): String =
        (100000 + SecureRandom().nextInt(900000)).toString().also { emailCodes[email.lowercase()] = it }

    @Synchronized
    fun emailCode(email: String): String? = emailCodes[email.lowercase()]

    private fun hash(password: String, salt: ByteArray): ByteArray =
        SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256")
            .generateSecret(PBEKeySpec(password.toCharArray(), salt, 10_000, 256)).encoded
}

class Traveller(val token: String, val deviceToken: String)

/** Guest identities: one traveller token per device token. */
class Travellers {
    private val byDevice = HashMap<String, Traveller>()
    private val byToken = HashMap<String, Traveller>()

    @Synchronized
    fun forDevice(deviceToken: String): Traveller = byDevice.getOrPut(deviceToken) {
        Traveller(GatewayState.newToken(), deviceToken).also { byToken[it.token] = it }
    }

    @Synchronized
    fun byToken(token: String): Traveller? = byToken[token]
}

/**
 * A bookmark as the app sends it: [sportsType] is what it is (1 league, 2 match, 3 team), [bizType] the
 * ball (1 football, 2 basketball), [bizId] the id of the league, match or team.
 */
data class Favourite(val sportsType: String, val bizType: String, val bizId: String) {
    companion object {
        const val LEAGUE = "1"
        const val MATCH = "2"
        const val TEAM = "3"
    }
}

class Favourites {
    private val byOwner = HashMap<String, LinkedHashSet<Favourite>>()

    @Synchronized
    fun add(owner: String, favourite: Favourite): Boolean = byOwner.getOrPut(owner) { LinkedHashSet() }.add(favourite)

    @Synchronized
    fun remove(owner: String, favourite: Favourite): Boolean = byOwner[owner]?.remove(favourite) ?: false

    @Synchronized
    fun list(owner: String, sportsType: String? = null): List<Favourite> =
        byOwner[owner].orEmpty().filter { sportsType == null || it.sportsType == sportsType }

    @Synchronized
    fun contains(owner: String, favourite: Favourite): Boolean = byOwner[owner]?.contains(favourite) ?: false
}

class PointsEntry(val id: Long, val amount: Long, val balance: Long, val type: String, val title: String, val time: Long)

/** Points balance and history by owner. */
class Points {
    private val balances = HashMap<String, Long>()
    private val history = HashMap<String, ArrayList<PointsEntry>>()

    @Synchronized
    fun balance(owner: String): Long = balances[owner] ?: 0

    /** Adds (or, negative, takes) [amount]; the balance never goes below zero. */
    @Synchronized
    fun add(owner: String, amount: Long, type: String, title: String): PointsEntry {
        val balance = balance(owner) + amount
        if (balance < 0) throw ApiError(500, "Insufficient points")
        balances[owner] = balance
        return PointsEntry(GatewayState.nextId(), amount, balance, type, title, System.currentTimeMillis())
            .also { history.getOrPut(owner) { ArrayList() }.add(it) }
    }

    @Synchronized
    fun spend(owner: String, amount: Long, type: String, title: String): PointsEntry = add(owner, -amount, type, title)

    /** Newest first. */
    @Synchronized
    fun history(owner: String): List<PointsEntry> = history[owner].orEmpty().asReversed().toList()
}

/** Records of one kind (bets, redeem orders) by owner, each given an `id` and its `owner`. */
class Records(private val idPrefix: String) {
    private val records = ArrayList<JsonObject>()

    @Synchronized
    fun add(owner: String, record: JsonObject): JsonObject {
        record.addProperty("id", "$idPrefix${GatewayState.nextId()}")
        record.addProperty("owner", owner)
        records += record
        return record
    }

    /** Newest first. */
    @Synchronized
    fun list(owner: String): List<JsonObject> = records.filter { it.get("owner").asString == owner }.asReversed()

    @Synchronized
    fun find(id: String): JsonObject? = records.firstOrNull { it.get("id").asString == id }

    @Synchronized
    fun remove(id: String): Boolean = records.removeIf { it.get("id").asString == id }
}

/**
 * The message centre: messages to everyone (from the data) and to one owner, with read flags per owner.
 * Each message has an `id`; [inbox] gives copies with `readFlag` (0 unread, 1 read) for the owner.
 */
class Messages(forEveryone: JsonArray) {
    private val messages = ArrayList<Pair<String?, JsonObject>>()
    private val read = HashMap<String, HashSet<String>>()

    init {
        forEveryone.forEach { messages += null to it.asJsonObject }
    }

    /** Sends [message] to [owner] (null: everyone); it gets an `id` when it has none. */
    @Synchronized
    fun send(owner: String?, message: JsonObject): JsonObject {
        if (!message.has("id")) message.addProperty("id", GatewayState.nextId().toString())
        messages += owner to message
        return message
    }

    /** Newest first. */
    @Synchronized
    fun inbox(owner: String): List<JsonObject> = messages.filter { it.first == null || it.first == owner }
        .map { (_, m) ->
            m.deepCopy().apply { addProperty("readFlag", if (isRead(owner, m.get("id").asString)) 1 else 0) }
        }.asReversed()

    @Synchronized
    fun isRead(owner: String, id: String): Boolean = read[owner]?.contains(id) ?: false

    @Synchronized
    fun markRead(owner: String, ids: Collection<String>) {
        read.getOrPut(owner) { HashSet() }.addAll(ids)
    }
}

/** Chat rooms: their messages (oldest first), members and blocked users. */
class ChatRooms {
    class Room(val id: String) {
        val messages = ArrayList<JsonObject>()
        val members = LinkedHashSet<String>()
        val blocked = HashSet<String>()
    }

    private val rooms = LinkedHashMap<String, Room>()

    @Synchronized
    fun room(id: String): Room = rooms.getOrPut(id) { Room(id) }

    @Synchronized
    fun all(): List<Room> = rooms.values.toList()
}

class PushRegistration(val owner: String, val token: String, val deviceId: String?, val language: String?)
