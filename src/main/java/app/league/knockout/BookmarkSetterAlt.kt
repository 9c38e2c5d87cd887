package app.league.knockout

import com.tt.tosport.response.LeagueKnockoutResponse

/**
 * Stores the new bookmark state on the match.
 */
class BookmarkSetterAlt(private val match: LeagueKnockoutResponse.MatchVo) : Function1<Boolean, Unit> {
	/**
	 * The new state is written onto the shared MatchVo, so a rebind shows it.
	 */
	override fun invoke(bookmarked: Boolean) {
		match.bookmark = bookmarked
	}
}
