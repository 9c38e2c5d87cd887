package com.tt.tosport.ui.profile.redeem.adapter

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Region info data class
 * Mapped from API field: regionId, regionName, flagImage, recommended
 */
@Parcelize
data class RegionInfo(
    @SerializedName("regionId")
    val regionId: String,
    @SerializedName("regionName")
    val regionName: String,
    @SerializedName("flagImage")
    val flagImage: String,
    @SerializedName("recommended")
    val recommended: Boolean,
    val selected: Boolean = false
) : Parcelable
