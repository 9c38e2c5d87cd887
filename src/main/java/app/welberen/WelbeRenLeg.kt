/*
 * One leg of a plan, read by Gson from JSON keys that match the property names; every property is
 * nullable, so missing keys leave null.
 */
package app.welberen

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

/**
 * The generated equals compares all thirteen properties, and BigDecimal equals also compares
 * scale, so odds of 1.5 and 1.50 count as changed content.
 */
data class WelbeRenLeg(
    @SerializedName("matchId") val matchId: String? = null,
    @SerializedName("matchTime") val matchTime: String? = null,
    @SerializedName("homeTeamName") val homeTeamName: String? = null,
    @SerializedName("awayTeamName") val awayTeamName: String? = null,
    @SerializedName("playName") val playName: String? = null,
    @SerializedName("selectionName") val selectionName: String? = null,
    @SerializedName("odds") val odds: BigDecimal? = null,
    @SerializedName("companyId") val companyId: Long? = null,
    @SerializedName("oddsTypeCode") val oddsTypeCode: Int? = null,
    @SerializedName("oddsFieldId") val oddsFieldId: Long? = null,
    @SerializedName("newTeamBetSide") val newTeamBetSide: String? = null,
    @SerializedName("companyName") val companyName: String? = null,
    @SerializedName("competitionName") val competitionName: String? = null
)
