package com.tt.tosport.viewmodel

import app.network.ApiClient
import app.network.AppConfig
import com.google.gson.Gson
import com.tt.tosport.response.OddsResponse
import com.tt.tosport.ui.matchdetail.daltavo.AddBetResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Repository of [GlobalBetViewModel]'s betting, credit and AI-balance requests. Each call posts its
 * map as JSON through [ApiClient] to the gateway and parses the data part of the answer.
 */
object SportsRepository {
    private const val GATEWAY = "https://gateway.example/"

    /**
     * The blocking post runs on IO; the map goes as its Gson JSON.
     */
    private suspend fun post(path: String, payload: Map<*, *>): String = withContext(Dispatchers.IO) {
        ApiClient.post(12, GATEWAY + path, Gson().toJson(payload))
    }

    /**
     * Takes a full Type, so generic parameters survive parsing; JSON null gives null.
     */
    private fun <T> parse(json: String, type: java.lang.reflect.Type): T? = Gson().fromJson<T>(json, type)

    suspend fun getMatchBetInfo(payload: HashMap<String, Any>): ApiResult<OddsResponse.BetOddsTypes?> = apiResultOf {
        // The Type comes from the closure object's type.
        parse(post("app/v1/norneVio/matchBetInfo", payload), GlobalBetViewModelGetMatchBetInfoTypeClosure1x3x1().type)
    }

    suspend fun addBetShop(payload: Map<*, *>): ApiResult<AddBetResult?> = apiResultOf {
        Gson().fromJson(post("app/v2/norneVio/shop/addDetail", payload), AddBetResult::class.java)
    }

    suspend fun deleteBetShop(payload: Map<*, *>): ApiResult<AddBetResult?> = apiResultOf {
        Gson().fromJson(post("app/v2/norneVio/shop/detailDelete", payload), AddBetResult::class.java)
    }

    suspend fun getMultipleShopHistory(params: HashMap<String, Any>): ApiResult<OddsResponse.BetShopListResponse?> = apiResultOf {
        parse(post("app/v2/norneVio/shop/shopHistory", params), GlobalBetViewModelGetShopHistoryTypeClosure1x4x1().type)
    }

    suspend fun getBalanceAIInfo(): ApiResult<OddsResponse.BalanceAIInfo?> = apiResultOf {
        // An empty map posts "{}".
        parse(post("app/v1/chatAi/user/getAiBalance", LinkedHashMap<String, Any>()), GlobalBetViewModelGetAiBalanceTypeClosure1x3x1().type)
    }

    suspend fun getAiReload(payload: HashMap<String, Any>): ApiResult<String> = apiResultOf {
        post("app/v1/chatAi/user/reloadAiBalance", payload)
    }

    /** The user's bet statistics (balance, settled bets, win rate, average odds). */
    suspend fun getBalanceInfo(): ApiResult<OddsResponse.BalanceInfo?> = apiResultOf {
        parse(post("app/v2/norneVio/norneVioStatistics", LinkedHashMap<String, Any>()), GlobalBetViewModelGetBalanceTypeClosure1x3x1().type)
    }

    /** A bet of the bet slip; the data is handed on as the answer's JSON (null when it has none). */
    suspend fun matchBetV2(payload: Map<String, Any>): ApiResult<String?> = apiResultOf {
        // The text "null" means no data and becomes null rather than the string.
        post("app/v2/norneVio/bet", payload).takeUnless { it == "null" }
    }

    suspend fun matchBet(payload: Map<String, Any>): ApiResult<String?> = apiResultOf {
        post("app/v1/norneVio/bet", payload).takeUnless { it == "null" }
    }

    suspend fun getMatch16BetInfo(ballType: String, payload: Map<String, Any>): ApiResult<String> = apiResultOf {
        // ballType "2" takes the bb path; every other value takes the other path.
        post(if (ballType == "2") "app/v1/bb/happyBet/match16BetInfo" else "app/v1/happyBet/match16BetInfo", payload)
    }

    /** The guest (traveller) token answer for this device, as JSON. */
    suspend fun getTravellerInfo(): Result<ApiResult.Success<String>> = runCatching {
        // runCatching catches every Throwable, cancellation included, and keeps it in the Result
        // rather than in an ApiResult.Error.
        ApiResult.Success(post("app/v1/user/sport/traveller", hashMapOf("deviceToken" to AppConfig.deviceToken)))
    }
}
