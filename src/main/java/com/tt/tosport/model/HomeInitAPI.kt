/*
 * Bundles four read-only references to java.util.ArrayList results; banners and rolls share
 * MatchVo elements, while recommends and hots use separate Result types.
 */
package com.tt.tosport.model

import com.tt.tosport.response.HotMatchResponse
import com.tt.tosport.response.MatchResponse
import com.tt.tosport.response.RecommendMatchResponse

import java.util.ArrayList

data class HomeInitAPI(
    val banners: ArrayList<MatchResponse.MatchVo>,
    val recommends: ArrayList<RecommendMatchResponse.Result>,
    val hots: ArrayList<HotMatchResponse.Result>,
    val rolls: ArrayList<MatchResponse.MatchVo>
)
