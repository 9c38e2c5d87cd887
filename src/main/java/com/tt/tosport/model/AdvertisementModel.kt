package com.tt.tosport.model

/**
 * Three identifying fields are fixed; the rest are mutable and default to empty, false or zero.
 */
data class AdvertisementModel(
    val ballType: String,
    val ballLocalId: Int,
    val positionId: String,
    var adImg: String = "",
    var linkUrl: String = "",
    var canClose: Boolean = false,
    var coolDownTime: Int = 0,
)
