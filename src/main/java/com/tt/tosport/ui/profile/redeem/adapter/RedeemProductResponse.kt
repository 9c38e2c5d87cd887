/*
 * Gson model of one page of product results, whose page counters arrive as strings.
 */
package com.tt.tosport.ui.profile.redeem.adapter

import com.google.gson.annotations.SerializedName

data class RedeemProductResponse(
    @SerializedName("totalPage") val totalPage: String,
    @SerializedName("page") val page: String,
    @SerializedName("results") val results: ArrayList<ProductInfo>,
)
