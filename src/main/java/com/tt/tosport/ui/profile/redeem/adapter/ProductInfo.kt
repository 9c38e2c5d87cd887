/*
 * Gson model of one redeemable product, where amount and points arrive as strings and only name,
 * image and tag fields may be null.
 */
package com.tt.tosport.ui.profile.redeem.adapter

import com.google.gson.annotations.SerializedName

data class ProductInfo(
    @SerializedName("id") val id: String,
    @SerializedName("redeemable") val redeemable: Boolean ,
    @SerializedName("productName") val productName: String?,
    @SerializedName("productImage") val productImage: String?,
    @SerializedName("productAmount") val productAmount: String,
    @SerializedName("points") val points: String,
    @SerializedName("tagName") val tagName: String?,
    @SerializedName("tagImage") val tagImage: String?,
    val themeIndex: Int,
)
