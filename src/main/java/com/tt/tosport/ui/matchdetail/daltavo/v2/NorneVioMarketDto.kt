package com.tt.tosport.ui.matchdetail.daltavo.v2

import com.google.gson.annotations.SerializedName

/**
 * Upstream source market/outcome contract.
 *
 * This contract is intentionally permissive: every field is optional and
 * nullable, even when a particular `oddsTypeId` path does not use all of them.
 */

data class NorneVioMarketDto(
    @SerializedName("matchId") val matchId: String?,
    @SerializedName("oddsTypeCode") val oddsTypeCode: Int?,
    @SerializedName("oddsTypeId") val oddsTypeId: Int?,
    @SerializedName("oddsTypeName") val oddsTypeName: String?,
    @SerializedName("oddsTypeDisplayName") val oddsTypeDisplayName: String?,
    @SerializedName("schemaVersion") val schemaVersion: Int?,
    @SerializedName("layout") val layout: String?,
    @SerializedName("renderType") val renderType: String?,
    @SerializedName("columns") val columns: List<String>?,
    @SerializedName("period") val period: String?,
    @SerializedName("side") val side: String?,
    @SerializedName("companyId") val companyId: Long?,
    @SerializedName("companyName") val companyName: String?,
    @SerializedName("sportsType") val sportsType: Int?,
    @SerializedName("outcomes") val outcomes: List<NorneVioSelectionDto>?,
)
