/*
 * Holds one redemption history entry as Gson reads it, with each property bound to the JSON key of
 * the same name.
 */
package com.tt.tosport.ui.profile.redeem.adapter

import com.google.gson.annotations.SerializedName

/**
 * Every field except productType is nullable, so readers must handle absent values; points is a
 * Double.
 */
data class RedeemRecord(
    @SerializedName("skuId")
    val skuId: String?,
    @SerializedName("cardNumber")
    val cardNumber: String?,
    @SerializedName("trackingNo")
    val trackingNo: String?,
    @SerializedName("status")
    val status: Int?,
    @SerializedName("productType")
    val productType: Int,
    @SerializedName("orderNumber")
    val orderNumber: String?,
    @SerializedName("productName")
    val productName: String?,
    @SerializedName("productImage")
    val productImage: String?,
    @SerializedName("points")
    val points: Double?,
    @SerializedName("redemptionTime")
    val redemptionTime: String?
)
