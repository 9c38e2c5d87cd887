/*
 * Gson request body for the match-markets call. Its null fields are left out under Gson's default
 * serialization.
 */
package app.nornevio

import com.google.gson.annotations.SerializedName

data class NorneVioMarketsRequest(
    @SerializedName("matchId")
    private val matchId: String,
    @SerializedName("companyIds")
    private val companyIds: List<Long>?,
    @SerializedName("oddsTypeCodes")
    private val oddsTypeCodes: List<Int>? = null,
    @SerializedName("statusCode")
    private val statusCode: Int? = null
)
