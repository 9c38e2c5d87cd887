/*
 * Sealed list-row type; its only case wraps one match record.
 */
package com.tt.tosport.ui.home.adapter

import com.tt.tosport.response.MatchResponse

sealed class HomeLeagueItem {
    data class MatchInfo(val data: MatchResponse.MatchVo) : HomeLeagueItem()
}
