package com.tt.tosport.viewmodel

import com.tt.tosport.response.MatchResponse

/** Turns a parsed match-list answer into match rows. */
object MatchListPipeline {
    /** The roll (live) list as [app.viewmodel.flow.RollMatchesFetch] parses it: its match rows, in order. */
    fun extractRollMatches(list: ArrayList<Any>): ArrayList<MatchResponse.MatchVo> =
        list.filterIsInstanceTo(ArrayList())
}
