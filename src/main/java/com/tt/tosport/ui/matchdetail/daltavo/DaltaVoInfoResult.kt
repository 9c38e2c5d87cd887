package com.tt.tosport.ui.matchdetail.daltavo

import com.google.gson.annotations.SerializedName

/**
 * Sports DaltaVo market info
 */
data class DaltaVoInfoResult(
    @SerializedName("matchId") val matchId: String,
    @SerializedName("oddsTypeId") val oddsTypeId: Double,
    @SerializedName("oddsTypeCode") val oddsTypeCode: Int,
    @SerializedName("oddsTypeName") val oddsTypeName: String,
    @SerializedName("companyName") val companyName: String?,
    @SerializedName("companyLogo") val companyLogo: String? = null,
    @SerializedName("companyId") val companyId: String?,
    @SerializedName("outcomes") val outcomes: List<OutcomeBean> = arrayListOf(),
    var isExpanded: Boolean = true,
)
