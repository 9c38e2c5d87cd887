/*
 * Holds one market selection as parsed by Gson, with each JSON key mapped through @SerializedName
 * to the property of the same name.
 */
package com.tt.tosport.ui.matchdetail.daltavo.v2

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so a key missing from the JSON reads as null. Only locked has a
 * default, which Gson may skip when it builds the object without calling the constructor.
 */
data class NorneVioSelectionDto(
    @SerializedName("uid") val uid: String?,
    @SerializedName("oddsFieldType") val oddsFieldType: String?,
    @SerializedName("label") val label: String?,
    @SerializedName("columnKey") val columnKey: String?,
    @SerializedName("specifier") val specifier: String?,
    @SerializedName("oddsFieldId") val oddsFieldId: Int?,
    @SerializedName("betTeamSide") val betTeamSide: Int?,
    @SerializedName("newTeamBetSide") val newTeamBetSide: String?,
    @SerializedName("groupKey") val groupKey: String?,
    @SerializedName("displayOrder") val displayOrder: Int?,
    @SerializedName("odds") val odds: Double?,
    @SerializedName("oddsMap") val oddsMap: Map<String, String?>?,
    @SerializedName("handicap") val handicap: Double?,
    @SerializedName("total") val total: Double?,
    @SerializedName("statusCode") val statusCode: Int?,
    @SerializedName("isInCart") val isInCart: Boolean?,
    @SerializedName("cartId") val cartId: String?,
    @SerializedName("locked") val locked: Boolean? = null,
)
