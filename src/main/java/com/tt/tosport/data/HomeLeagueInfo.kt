/*
 * Match list for a home league group, plus its expanded state.
 */
package com.tt.tosport.data

import com.tt.tosport.response.MatchResponse

data class HomeLeagueInfo(
    val list:List<MatchResponse.MatchVo> = mutableListOf<MatchResponse.MatchVo>(),
    var isExpanded:Boolean = false,
)
