package com.tt.tosport.ui.matchdetail.daltavo

import com.google.gson.annotations.SerializedName

/**
 * Sports DaltaVo market info. Every parameter has a default, so Gson builds it through the no-arg
 * constructor and a market sent without outcomes keeps the empty list. isExpanded starts false:
 * a title tap sets the outcomes' visibility from the flag before flipping it, so the first tap
 * hides them.
 */
data class DaltaVoInfoResult(
    @SerializedName("matchId") val matchId: String = "",
    @SerializedName("oddsTypeId") val oddsTypeId: Double = 0.0,
    @SerializedName("oddsTypeCode") val oddsTypeCode: Int = 0,
    @SerializedName("oddsTypeName") val oddsTypeName: String = "",
    @SerializedName("companyName") val companyName: String? = null,
    @SerializedName("companyLogo") val companyLogo: String? = null,
    @SerializedName("companyId") val companyId: String? = null,
    @SerializedName("outcomes") val outcomes: List<OutcomeBean> = arrayListOf(),
    var isExpanded: Boolean = false,
)
