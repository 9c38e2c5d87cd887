/*
 * Click handler for knockout navigation that calls a CupHighlightUpdater with a season link bean.
 * The constructor's parameter order fixes the mode.
 */
package app.knockout

import android.view.View
import app.basketball.knockout.CupHighlightUpdater
import com.tt.tosport.response.LeagueKnockoutResponse.BBSeasonLinkVoBean

class NavClickListener : View.OnClickListener {
    private val mode: Int
    private val navCupRound: CupHighlightUpdater
    private val itemData: BBSeasonLinkVoBean

    constructor(navCupRound: CupHighlightUpdater, itemData: BBSeasonLinkVoBean) {
        this.mode = 1
        this.navCupRound = navCupRound
        this.itemData = itemData
    }

    constructor(itemData: BBSeasonLinkVoBean, navCupRound: CupHighlightUpdater) {
        this.mode = 0
        this.navCupRound = navCupRound
        this.itemData = itemData
    }

    override fun onClick(view: View?) {
        when (mode) {
            // Mode 0 (bean passed first) passes the bean if it has a next round, otherwise its cup
            // away match if that one does, otherwise null, and always with false.
            0 -> {
                var clickTarget: BBSeasonLinkVoBean? = itemData
                if (!itemData.hasNextRound) {
                    val away = itemData.cupAwayMatch
                    clickTarget = if (away != null && away.hasNextRound) itemData.cupAwayMatch else null
                }
                navCupRound(clickTarget, false)
            }
            else -> {
                if (view!!.visibility == View.VISIBLE) {
                    navCupRound(itemData, true)
                }
            }
        }
    }

}
