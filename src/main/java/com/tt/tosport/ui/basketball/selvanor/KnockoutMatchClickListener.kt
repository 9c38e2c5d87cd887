package com.tt.tosport.ui.basketball.selvanor

import com.tt.tosport.response.LeagueKnockoutResponse

/**
 * The click on a basketball knockout round cell: KnockoutAdapter / MatchSingleViewHolder hold it,
 * ClickHandler kind 11 invokes it with the cell's bean, KnockoutMatchClickHandler implements it.
 */
typealias KnockoutMatchClickListener = (LeagueKnockoutResponse.BBSeasonLinkVoBean?) -> Unit

/** The name ClickHandler kind 11 casts the same listener to. */
typealias SeasonClickListener = KnockoutMatchClickListener
