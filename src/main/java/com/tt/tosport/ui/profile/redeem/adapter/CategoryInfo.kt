/*
 * Parcelable Gson model of one redeem category, whose id, name and image come from JSON keys with
 * the same names.
 */
package com.tt.tosport.ui.profile.redeem.adapter

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class CategoryInfo(
    @SerializedName("categoryId") val categoryId: String,
    @SerializedName("categoryName") val categoryName: String,
    @SerializedName("categoryImage") val categoryImage: String,
) : Parcelable
