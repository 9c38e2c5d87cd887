/*
 * Fetches the favorite match list for one date page: it picks one of four endpoints, sends a JSON
 * body with the mapped state, and decodes the reply.
 */
package com.tt.tosport.ui.home.favorite

import app.network.ApiClient
import app.network.AppConfig

internal class FavoriteMatchListFetch(
    private val viewModel: HomeFavoriteViewModel,
    private val ballType: String,
    private val datePage: Int,
) {
    operator fun invoke(): HomeFavoriteListResponse {
        val loggedIn = AppConfig.loggedIn
        // Ball type "2" selects the bb paths; logged-in users get the user list and guests get the
        // sport list.
        val endpoint = if (loggedIn) {
            if (ballType == "2") "app/v1/bb/user/favorite/match/list" else "app/v1/user/favorite/match/list"
        } else {
            if (ballType == "2") "app/v1/bb/user/favorite/match/sport/list" else "app/v1/user/favorite/match/sport/list"
        }
        val endpointUrl = "https://api.host.example/$endpoint"
        val token = AppConfig.travellerToken
        // Page 0 sends -1, page 1 sends 1 and page 2 sends 0; any other page throws before a
        // request is made.
        val state = when (datePage) {
            0 -> -1
            1 -> 1
            2 -> 0
            else -> throw IllegalArgumentException("datePage must be between 0 and 2")
        }
        val body = viewModel.gson.toJson(
            buildMap<String, Any> {
                put("state", state)
                // Guests are identified by the traveller token
                if (!loggedIn) {
                    put("token", token)
                }
            },
        )
        val response = ApiClient.send(12, endpointUrl, body)
        val gson = viewModel.gson
        // A non-null result from the AreaAdapter parse is returned first; otherwise the same text
        // is parsed straight into the list response.
        gson.fromJson(response, AreaAdapter::class.java)?.invoke()?.let { return it }
        return gson.fromJson(response, HomeFavoriteListResponse::class.java)
    }
}
