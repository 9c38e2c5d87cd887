/*
 * Wraps one page of redemption records as Gson parses it.
 */
package com.tt.tosport.ui.profile.redeem.adapter

import com.google.gson.annotations.SerializedName

/**
 * totalPage and page arrive as strings, not numbers.
 */
data class RedeemRecordResponse(
    @SerializedName("totalPage")
    val totalPage: String,
    @SerializedName("page")
    val page: String,
    @SerializedName("results")
    val results: ArrayList<RedeemRecord>
)
