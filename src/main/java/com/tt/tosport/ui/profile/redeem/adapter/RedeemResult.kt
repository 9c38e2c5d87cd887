package com.tt.tosport.ui.profile.redeem.adapter

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Redeem result MODEL
 *
 */
@Parcelize
data class RedeemResult(
    @SerializedName("redeemSuccess")
    val redeemSuccess: Boolean = false,
    @SerializedName("status")
    val status: Int = 0,
    @SerializedName("orderNumber")
    val orderNumber: String? = null,
    @SerializedName("productName")
    val productName: String? = null,
    @SerializedName("points")
    val points: Double? = null,
    @SerializedName("redemptionTime")
    val redemptionTime: String? = null
) : Parcelable
