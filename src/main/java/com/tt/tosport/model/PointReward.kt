/*
 * Pairs a mutable title with a fixed ArrayList reference whose contents stay mutable.
 */
package com.tt.tosport.model

import com.tt.tosport.response.PointRewardResponse

import java.util.ArrayList

data class PointReward(
    var title: String,
    val pointReward: ArrayList<PointRewardResponse.Result>
)
