/*
 * Builds a scene payload holding only the ids that scene allows, serializes it with the params'
 * Gson, and posts it as an event-stream request on the shared OkHttp client. Logged-in users send
 * a bearer token, visitors a visitor token. A WelbeRenEventListener built with this producer
 * receives the events.
 */
package app.welberen

import model.FollowPlanParams
import app.network.ApiClient
import app.network.AppConfig
import app.network.RuntimeConstants
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.sse.EventSources
import java.util.TimeZone

/**
 * Opens one server-sent event stream for the scene and keeps it open until the producer is closed;
 * events are delivered through WelbeRenEventListener into this scope.
 */
internal suspend fun ProducerScope<WelbeRenEvent>.WelbeRenSseStream(scene: WelbeRenScene, params: FollowPlanParams) {
    val payload = LinkedHashMap<String, Any>()
    payload["scene"] = scene.code
    val matchId = params.matchId
    val authorId = params.authorId
    // HOME and MATCH_LIST take neither id, MATCH_DETAIL only matchId, EXPERT_PROFILE only
    // authorId; a breach throws IllegalArgumentException before any request is made.
    when (scene) {
        WelbeRenScene.HOME,
        WelbeRenScene.MATCH_LIST,
        -> {
            require(matchId == null && authorId == null) { "Global follow plan streams cannot have a scope" }
        }

        WelbeRenScene.MATCH_DETAIL -> {
            require(!matchId.isNullOrBlank()) { "Match follow plan stream requires matchId" }
            require(authorId == null) { "Match follow plan stream cannot have authorId" }
            payload["matchId"] = matchId
        }

        WelbeRenScene.EXPERT_PROFILE -> {
            require(!authorId.isNullOrBlank()) { "Expert follow plan stream requires authorId" }
            require(matchId == null) { "Expert follow plan stream cannot have matchId" }
            payload["authorId"] = authorId
        }
    }
    // The JSON then passes through encryptJsonRequestT16ParamWith before becoming the request
    // body.
    val encryptedPayload = params.gson.toJson(payload)

    val source = EventSources.createFactory(ApiClient.okHttpClient).newEventSource(
        request = Request.Builder()
            .url("https://service.example/app/v1/welbeRen/sse")
            .header("zoneId", TimeZone.getDefault().toZoneId().toString())
            .header("language", AppConfig.defaultLanguage)
            .header("Accept", "text/event-stream")
            .apply {
                if (AppConfig.loggedIn) {
                    header("Authorization", "Bearer ${AppConfig.token}")
                } else {
                    // Visitor requests also repeat the zone id under a timezone header.
                    header("visitor", AppConfig.travellerToken)
                    header("timezone", TimeZone.getDefault().toZoneId().toString())
                }
            }
            .post(
                RuntimeConstants.instance.encryptJsonRequestT16ParamWith(encryptedPayload)
                    .toRequestBody(ApiClient.jsonMediaType)
            )
            .build(),
        listener = WelbeRenEventListener(scene, this, params),
    )
    // Without awaitClose the producer would return and its channel would close at once; cancelling
    // the source on close ends the connection.
    awaitClose { source.cancel() }
}
