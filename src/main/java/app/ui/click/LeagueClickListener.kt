package app.ui.click

import android.view.View
import com.tt.tosport.data.LeagueTeamManager
import com.tt.tosport.response.CollectResponse
import com.tt.tosport.response.MenuHotLeagueResponse

/**
 * Click handler for a league row. Mode 0 toggles the bookmark (when the adapter is in edit mode),
 * mode 1 opens the league.
 */
class LeagueClickListener private constructor(
    private val mode: Int,
    private val adapter: LeagueTeamAdapter,
    private val result: MenuHotLeagueResponse.Result,
    private val manager: LeagueTeamManager,
) :
    View.OnClickListener {

    /**
     * Mode 0 constructor; position is accepted but never stored, so only adapter, result and
     * manager reach onClick.
     */
    constructor(
        adapter: LeagueTeamAdapter,
        result: MenuHotLeagueResponse.Result,
        position: Int,
        manager: LeagueTeamManager,
    ) : this(0, adapter, result, manager)

    /**
     * Mode 1 constructor, used for rows that open the league rather than toggle a bookmark.
     */
    constructor(
        adapter: LeagueTeamAdapter,
        result: MenuHotLeagueResponse.Result,
        manager: LeagueTeamManager,
    ) : this(1, adapter, result, manager)

    override fun onClick(v: View?) {
        // Any mode other than 0 opens the league and returns without touching the tap throttle.
        if (mode != 0) {
            val listener = adapter.listener
            if (listener != null) {
                val competitionId = result.competitionId
                result.curSeasonId
                listener.openLeague(competitionId, result.logo, result.name, manager.isCollect == true)
            }
            return
        }
        // Throttles taps: a tap within clickInterval milliseconds of the previous one is ignored,
        // e.g. duration 300 and last tap at 1000 drops taps before 1300.
        if (System.currentTimeMillis() - adapter.clickInterval < adapter.lastClickTime) return
        adapter.lastClickTime = System.currentTimeMillis()
        if (adapter.editMode) {
            var collect = result.let {
                CollectResponse.CompetitionVo(
                    it.competitionId,
                    it.name,
                    it.logo,
                    it.countryName,
                    null,
                    null,
                    it.curSeasonId,
                    null,
                    null,
                    null,
                    it.categoryName,
                    null
                )
            }
            // Passes the inverse of the current state, so a null isCollect counts as not collected
            // and requests a bookmark.
            adapter.listener?.bookmarkLeague(collect, manager.isCollect != true)
        }

    }

}
