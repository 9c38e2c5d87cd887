package standin.server.areas

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import standin.server.ApiError
import standin.server.Call
import standin.server.Favourite
import standin.server.GatewayArea
import standin.server.GatewayServer
import standin.server.Owners
import standin.server.PushRegistration
import standin.server.Routes

/**
 * Stand-in gateway endpoints of the app's start: the guest (traveller) token with the guest's bookmarks,
 * the push-token registration, the house ads and the update check with the announcement.
 */
class StartArea : GatewayArea {
    private lateinit var gateway: GatewayServer

    /**
     * The release the backend publishes (data `app-version`: the app's own version, nothing to update);
     * a test publishes another (e.g. `version` 2.1.0 with `status` 2 optional or 3 forced).
     */
    lateinit var release: JsonObject

    /** The announcement the backend publishes (`status` 1 shows it). */
    lateinit var announcement: JsonObject

    override fun register(gateway: GatewayServer, routes: Routes) {
        this.gateway = gateway
        val published = gateway.data.obj("app-version")
        release = published.getAsJsonObject("appUpdate").deepCopy()
        announcement = published.getAsJsonObject("announcement").deepCopy()
        routes.on("app/v1/user/sport/traveller") { traveller(it) }
        routes.on("app/v1/notification/update-notification-token") { registerPush(it) }
        routes.on("app/v1/common/ad/list") { ads(it) }
        routes.on("app/v2/version/checkUpdate") { checkUpdate(it) }
    }

    /** `{deviceToken}`: the same device keeps its traveller token and bookmarks (TravellerInfoResponse.Result). */
    private fun traveller(call: Call): JsonObject {
        val traveller = call.state.travellers.forDevice(call.require("deviceToken"))
        val owner = Owners.traveller(traveller)
        fun bookmarks(sportsType: String) = JsonArray().apply {
            call.state.favourites.list(owner, sportsType).forEach { favourite ->
                add(JsonObject().apply {
                    addProperty("sportsType", favourite.sportsType.toInt())
                    addProperty("bizId", favourite.bizId)
                    addProperty("bizType", favourite.bizType.toInt())
                    addProperty("uid", traveller.token)
                })
            }
        }
        return JsonObject().apply {
            addProperty("token", traveller.token)
            add("leagues", bookmarks(Favourite.LEAGUE))
            add("teams", bookmarks(Favourite.TEAM))
            add("matches", bookmarks(Favourite.MATCH))
        }
    }

    /** Keeps the FCM token of the caller (a user by id or login, a guest by traveller token). */
    private fun registerPush(call: Call): Any? {
        val token = call.string("notificationRegistrationToken") ?: call.require("deviceToken")
        val userId = call.string("userId")
        val owner = call.owner
            ?: userId?.let { call.state.users.byId(it) }?.let { Owners.user(it) }
            ?: userId?.let { call.state.travellers.byToken(it) }?.let { Owners.traveller(it) }
            ?: throw ApiError(500, "Unknown user")
        call.state.pushTokens[owner] =
            PushRegistration(owner, token, call.string("deviceId"), call.string("language"))
        return null
    }

    /** `{brand, channel, positionIds}`: the ads of those slots (Advertisement.Result). */
    private fun ads(call: Call): JsonArray {
        val wanted = call.array("positionIds")?.map { it.asString }?.toSet().orEmpty()
        return JsonArray().apply {
            call.data.array("ads").map { it.asJsonObject }
                .filter { it.get("positionId").asString in wanted }
                .forEach { ad ->
                    add(ad.deepCopy().apply {
                        addProperty("adImg", gateway.resolve(ad.get("adImg").asString))
                        addProperty("linkUrl", gateway.resolve(ad.get("linkUrl").asString))
                    })
                }
        }
    }

    /**
     * AppUpdate.Result: the published release and announcement. A client that sends its version
     * (`versionCode` of its common parameters) and is not older than the release gets status 0: nothing
     * to update.
     */
    private fun checkUpdate(call: Call): JsonObject {
        val client = call.common.get("versionCode")?.asString
        val appUpdate = release.deepCopy()
        appUpdate.addProperty("downloadLink", gateway.resolve(release.get("downloadLink").asString))
        if (client != null && compareVersions(client, release.get("version").asString) >= 0) {
            appUpdate.addProperty("status", 0)
        }
        return JsonObject().apply {
            add("appUpdate", appUpdate)
            add("announcement", announcement.deepCopy())
        }
    }

    private fun compareVersions(a: String, b: String): Int {
        val x = a.split('.').map { it.toIntOrNull() ?: 0 }
        val y = b.split('.').map { it.toIntOrNull() ?: 0 }
        for (i in 0 until maxOf(x.size, y.size)) {
            val c = (x.getOrElse(i) { 0 }).compareTo(y.getOrElse(i) { 0 })
            if (c != 0) return c
        }
        return 0
    }
}
