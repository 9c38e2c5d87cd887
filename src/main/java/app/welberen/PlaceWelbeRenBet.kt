package app.welberen

import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.JsonParser
import com.tt.tosport.ui.welberen.WelbeRenBetResult
import app.network.ApiClient
import jsonutil.optString
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 提交方案跟单投注。
 */
internal suspend fun placeWelbeRenBet(request: WelbeRenBetRequest): WelbeRenBetResult =
    withContext(Dispatchers.IO) {
        val response = JsonParser.parseString(
            ApiClient.post2(
                "https://gateway.betting-app.example/app/v1/welbeRen/bet",
                true,
                Gson().toJson(request),
                false
            )
        ).asJsonObject
        // A code other than 0 is a failure carrying msg. Without a code, the whole body is treated
        // as the bet data.
        val code = response["code"]?.asInt
        if (code != null && code != 0) {
            throw WelbeRenBetException(response.optString("msg"))
        }
        val data = if (code != null) {
            response.getAsJsonObject("data") ?: throw JsonParseException("Missing bet data")
        } else {
            response
        }
        // success must be explicitly true. If it is missing or false, this throws with message, or
        // with the top-level msg as a fallback.
        if (data["success"]?.asBoolean != true) {
            throw WelbeRenBetException(data.optString("message") ?: response.optString("msg"))
        }
        val betId = data.optString("betId")?.takeIf(String::isNotBlank)
            ?: throw JsonParseException("Missing bet ID")
        val currCredit = data.optString("currCredit") ?: throw JsonParseException("Missing bet credit")
        // The credit is returned as text, but it must still parse as a decimal.
        currCredit.toBigDecimalOrNull() ?: throw JsonParseException("Invalid bet credit")
        WelbeRenBetResult(
            betId = betId,
            currentCredit = currCredit,
            message = data.optString("message")
        )
    }
