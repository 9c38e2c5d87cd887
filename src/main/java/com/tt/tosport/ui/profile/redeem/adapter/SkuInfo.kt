package com.tt.tosport.ui.profile.redeem.adapter

import com.google.gson.annotations.SerializedName

/**
 * SKU info data class
 * Mapped from API field: skuId, name, points, stock, status, productType
 */
data class SkuInfo(
    @SerializedName("skuId")
    val skuId: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("points")
    val points: Double,
    @SerializedName("stock")
    val stock: Int,
    @SerializedName("status")
    val status: Int,
    @SerializedName("productType")
    val productType: Int,
    var selected: Boolean = false
)
