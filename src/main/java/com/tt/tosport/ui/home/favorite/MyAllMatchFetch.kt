/*
 * Requests the user's full match list for one page and turns the JSON reply into a match page. The
 * payload is serialized with the view model's Gson, and the endpoint is chosen by ball type.
 * Parsing accepts a bare array, or a wrapped reply whose data is an array or a paging object.
 * Failure codes, wrong shapes and out-of-range paging values throw IllegalArgumentException.
 */
package com.tt.tosport.ui.home.favorite

import app.network.ApiClient
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import com.tt.tosport.response.MatchResponse

internal class MyAllMatchFetch(
    private val viewModel: HomeFavoriteViewModel,
    private val ballType: String,
    private val request: HomeFavoriteMatchRequest,
) {
    operator fun invoke(): HomeFavoriteMatchPage {
        val endpoint = if (ballType == "2") {
            "app/v1/bb/sports/index/myAllMatch"
        } else {
            "app/v1/sports/index/myAllMatch"
        }
        // The request's page and page size are passed as fallbacks, and they are used only for the
        // empty page returned on code 1.
        return viewModel.run { ApiClient.send(8, "https://api.host.example/$endpoint", gson.toJson(request.payload)) }.let { body -> parseMyAllMatchPage(body, fallbackPage = request.page, fallbackPageSize = request.pageSize) }
    }

    // The response is either a bare array or an object whose "data" holds an array or a paging object
    private fun parseMyAllMatchPage(body: String, fallbackPage: Int, fallbackPageSize: Int): HomeFavoriteMatchPage {
        // These checks run before parsing, so a non-positive request page or a page size outside 1
        // to 100 throws even when the reply is valid.
        require(fallbackPage > 0) { "fallbackPage must be positive" }
        require(fallbackPageSize in 1..100) { "fallbackPageSize must be between 1 and 100" }
        var element: JsonElement = JsonParser.parseString(body)
        if (element.isJsonArray) {
            return HomeFavoriteMatchParser.parseMatchList(element)
        }
        require(element.isJsonObject) { "myAllMatch response must be an object" }
        val root = element.asJsonObject
        // A missing or non-primitive code counts as success, and parsing continues.
        val code = root.get("code")?.takeIf { it.isJsonPrimitive }?.asInt
        // Code 1 yields an empty page
        if (code == 1) {
            return HomeFavoriteMatchPage(emptyList(), 0, fallbackPage, fallbackPageSize, emptyList(), true)
        }
        if (code != null && code !in HomeFavoriteMatchParser.successCodes) {
            val message = root.get("msg")?.takeIf { it.isJsonPrimitive }?.asString ?: ""
            throw IllegalArgumentException(if (message.isBlank()) "myAllMatch request failed" else message)
        }
        // When data is absent or JSON null, the root object itself is read as the paging object.
        val data = root.get("data")?.takeIf { !it.isJsonNull }
        if (data != null) {
            element = data
        }
        if (element.isJsonArray) {
            return HomeFavoriteMatchParser.parseMatchList(element)
        }
        require(element.isJsonObject) { "myAllMatch data must be a paging object" }
        val paging = element.asJsonObject
        val records = paging.get("records")
        require(records != null && records.isJsonArray) { "myAllMatch records must be an array" }
        val matchIds = paging.get("matchIds")
        // Total must be present and non-negative, page must be positive, and pageSize must be 1 to
        // 100. The last flag is true only when matchIds is an array, even an empty one.
        return HomeFavoriteMatchPage(
            HomeFavoriteMatchParser.gson.fromJson<List<MatchResponse.MatchVo>>(records, HomeFavoriteMatchParser.matchListType) ?: emptyList(),
            paging.get("total")?.takeIf { it.isJsonPrimitive }?.asInt?.takeIf { it >= 0 }
                ?: throw IllegalArgumentException("myAllMatch total must not be negative"),
            HomeFavoriteMatchParser.requirePositiveInt(paging, "page"),
            HomeFavoriteMatchParser.requirePositiveInt(paging, "pageSize").also {
                require(it <= 100) { "myAllMatch pageSize must not exceed 100" }
            },
            parseMatchIds(matchIds),
            matchIds != null && matchIds.isJsonArray,
        )
    }

    /**
     * Drops non-primitive entries, blank entries and duplicates, keeping first-seen order; for
     * example ["7", " ", "7", 3] gives ["7", "3"]. A null or absent element gives an empty list,
     * and any other non-array throws.
     */
    private fun parseMatchIds(element: JsonElement?): List<String> {
        if (element == null || element.isJsonNull) {
            return emptyList()
        }
        require(element.isJsonArray) { "myAllMatch matchIds must be an array or null" }
        return element.asJsonArray
            .mapNotNull { item -> item.takeIf { it.isJsonPrimitive }?.asString?.takeIf { it.isNotBlank() } }
            .distinct()
    }
}
