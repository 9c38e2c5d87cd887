package app.league.knockout

import android.view.View
import app.ui.callbacks.StageLookupCallback
import com.tt.tosport.response.LeagueKnockoutResponse

/**
 * mode 0 comes from the first constructor and mode 1 from the second, which have the same
 * parameters in swapped order. Watch the argument order when calling them.
 */
class NavCupRoundClickListener private constructor(
	private val mode: Int,
	private val itemData: LeagueKnockoutResponse.MatchVo,
	private val navCupRound: StageLookupCallback
) : View.OnClickListener {
	// Opens the link of this match, or of its away leg when only that one has a parent
	constructor(itemData: LeagueKnockoutResponse.MatchVo, navCupRound: StageLookupCallback) : this(0, itemData, navCupRound)

	// Opens this match's own link, only while the clicked view is visible
	constructor(navCupRound: StageLookupCallback, itemData: LeagueKnockoutResponse.MatchVo) : this(1, itemData, navCupRound)

	override fun onClick(view: View?) {
		when (mode) {
			0 -> navCupRound.invoke(
				if (itemData.hasParent) {
					itemData.link
				} else {
					if (itemData.cupAwayMatch?.hasParent == true) {
						itemData.cupAwayMatch?.link
					} else {
						null
					}
				},
				false
			)
			else -> if (view!!.visibility == View.VISIBLE) {
				navCupRound.invoke(itemData.link, true)
			}
		}
	}
}
