package com.tt.tosport.response

import com.google.gson.annotations.SerializedName

/**
 * One cell of a basketball score table: key is the period ("1".., "OT1".., "T"), key2 the points.
 */
data class ScoreItem(
    @SerializedName("key")
    val key: String,
    @SerializedName("key2")
    val key2: String
)
