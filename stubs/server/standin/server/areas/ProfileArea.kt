package standin.server.areas

import com.google.gson.JsonObject
import standin.server.ApiError
import standin.server.Call
import standin.server.GatewayArea
import standin.server.GatewayServer
import standin.server.Routes
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Stand-in gateway endpoints of the profile and its settings: the points balance with the user's
 * 7-day guess record (`OddsResponse.BalanceInfo`, from the caller's points and bets in the state: a
 * bet counts once its record has `status` "won" or "lost", with its `odds` and `time` in epoch
 * milliseconds), the redeem shop entry status, the notification settings per caller
 * (`Notification.Result`, all on until changed) and their updates (`Notification.UpdateResult`), and
 * feedback (kept in [feedback]).
 */
class ProfileArea : GatewayArea {
    /** Feedback received: the sender (owner key) and the text. */
    val feedback = ArrayList<Pair<String, String>>()

    /** Notification settings by owner: field name of `Notification.Result` to on/off. */
    val settings = HashMap<String, LinkedHashMap<String, Boolean>>()

    override fun register(gateway: GatewayServer, routes: Routes) {
        routes.on("app/v2/norneVio/norneVioStatistics", "app/v2/happyBet/happyBetStatistics") { statistics(it) }
        routes.on("app/pointRedeem/entryStatus") { JsonObject().apply { addProperty("showEntry", true); addProperty("entryUse", 1) } }
        routes.on("app/v1/notificationSettings/mySettings") { mySettings(it) }
        routes.on("app/v1/notificationSettings/updateSettings") { updateSettings(it) }
        routes.on("app/v1/user/feedBack") { feedBack(it) }
    }

    /** The caller's balance and the record of its bets settled in the last 7 days. */
    private fun statistics(call: Call): JsonObject {
        val owner = call.requireOwner()
        call.gateway.area<BettingArea>().settle(call)
        val since = System.currentTimeMillis() - TimeUnit.DAYS.toMillis(7)
        val settled = call.state.bets.list(owner).filter {
            it.get("status")?.asString in setOf("won", "lost") && (it.get("time")?.asLong ?: 0) >= since
        }
        val won = settled.count { it.get("status").asString == "won" }
        val odds = settled.mapNotNull { it.get("odds")?.asString?.toDoubleOrNull() }
        return JsonObject().apply {
            addProperty("balance", String.format(Locale.US, "%.2f", call.state.points.balance(owner).toDouble()))
            addProperty("settleBetCount", settled.size.toString())
            addProperty("winRate", if (settled.isEmpty()) "0" else (won * 100 / settled.size).toString())
            addProperty("avgOdds", String.format(Locale.US, "%.2f", if (odds.isEmpty()) 0.0 else odds.average()))
        }
    }

    private fun ownSettings(owner: String) = synchronized(settings) {
        settings.getOrPut(owner) { LinkedHashMap<String, Boolean>().apply { CHANNELS.values.forEach { put(it, true) } } }
    }

    private fun mySettings(call: Call): JsonObject =
        JsonObject().apply { ownSettings(call.requireOwner()).forEach { (field, on) -> addProperty(field, on) } }

    /** `{channelId, isSwitchOn}` with the channel ids the app's settings screen uses. */
    private fun updateSettings(call: Call): JsonObject {
        val channelId = call.require("channelId")
        val field = CHANNELS[channelId] ?: throw ApiError(500, "Unknown notification type")
        val on = call.bool("isSwitchOn", true)
        synchronized(settings) { ownSettings(call.requireOwner())[field] = on }
        return JsonObject().apply {
            addProperty("channelId", channelId)
            addProperty("isSwitchOn", on)
            addProperty("msg", if (on) "Notifications turned on" else "Notifications turned off")
        }
    }

    /** `{content}`: kept with its sender; an empty text is refused. */
    private fun feedBack(call: Call): Any? {
        val content = call.string("content").orEmpty()
        if (content.isBlank()) throw ApiError(500, "Please enter your feedback")
        synchronized(feedback) { feedback += call.requireOwner() to content }
        return null
    }

    companion object {
        /** The settings screen's channel ids and the `Notification.Result` fields they set. */
        val CHANNELS = linkedMapOf(
            "Allow Notification" to "allowNotification",
            "Match Start" to "matchStart",
            "Match End" to "matchEnd",
            "Goal" to "goal",
            "Red Card" to "redCard",
            "Yellow Card" to "yellowCard",
            "Corner Kick" to "cornerKick",
            "Bb Allow Notification" to "bbAllowNotification",
            "Bb Match Start" to "bbMatchStart",
            "Bb Match End" to "bbMatchEnd",
            "message_allow_notification" to "messageAllowNotification",
            "allow_push_customer_service_msg" to "allowPushCustomerServiceMsg",
            "allow_push_notice_msg" to "allowPushNoticeMsg",
            "allow_push_activity_msg" to "allowPushActivityMsg",
        )
    }
}
