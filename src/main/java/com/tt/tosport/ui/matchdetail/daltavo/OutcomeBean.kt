/*
 * Holds one odds outcome as Gson reads it from JSON, with each @SerializedName giving its key.
 * Alongside the odds it carries optional handicap and total values with their string maps.
 * isInCart, cartId and originIndex are var, so they can be changed after parsing.
 */
package com.tt.tosport.ui.matchdetail.daltavo

import com.google.gson.annotations.SerializedName

/**
 * The class has no no-argument constructor, so Gson skips the constructor. Kotlin defaults such as
 * sportType = 1 and originIndex = -1 then apply only to objects built in Kotlin code. Keys missing
 * from the JSON leave null, 0 or false.
 */
data class OutcomeBean(
    @SerializedName("uid")
    val uid: String,

    @SerializedName("oddsTypeId")
    val oddsTypeId: Double,

    @SerializedName("oddsTypeCode")
    val oddsTypeCode: Int,

    @SerializedName("oddsFieldType")
    val oddsFieldType: String? = null,

    @SerializedName("oddsFieldId")
    val oddsFieldId: Int,

    @SerializedName("odds")
    val odds: Double,

    @SerializedName("companyId")
    val companyId: Int,

    @SerializedName("oddsMap")
    val oddsMap: Map<String, String>,

    @SerializedName("oddsTrend")
    val oddsTrend: String? = null,

    @SerializedName("isInCart")
    var isInCart: Boolean,

    @SerializedName("cartId")
    var cartId: String? = null,   // 购物车 id

    @SerializedName("handicap")
    val handicap: Double = 0.0,   // 盘口

    @SerializedName("handicapMap")
    val handicapMap: Map<String, String>? = null,

    @SerializedName("total")
    val total: Double? = null,    // 大小球盘口

    @SerializedName("totalMap")
    val totalMap: Map<String, String>? = null,

    // The line the outcome belongs to (the nested line lists tell rows apart by it).
    @SerializedName("lineId")
    val lineId: String? = null,

    @SerializedName("sportType")
    val sportType: Int = 1,

    var originIndex: Int = -1,

    @SerializedName("spread")
    val spread:Double=0.0
)
