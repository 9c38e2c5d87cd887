/*
 * Handles taps on league and team rows, choosing the action by type and applying it to one
 * LeagueTeamManager through the adapter's shared state. Type 0 toggles the manager's sub-list and
 * redraws the whole list. Type 1 returns a favorite section to the listener's activity or finishes
 * the activity. Type 2 bookmarks the team in edit mode, throttled by the adapter's lastClickTime
 * and clickInterval. Any other type returns a team result. Types 1 and 2 and the default case do
 * nothing while the adapter has no listener.
 */
package app.ui.click

import android.view.View
import com.tt.tosport.data.LeagueTeamManager
import com.tt.tosport.response.TeamResponse
import com.tt.tosport.ui.home.LeagueTeamManagerListActivity
import com.tt.tosport.ui.home.favorite.FavoriteLeaguesSection
import com.tt.tosport.ui.home.favorite.FavoriteMatchesSection
import com.tt.tosport.ui.home.favorite.FavoriteSectionKey
import com.tt.tosport.ui.home.favorite.FavoriteTeamsSection
import com.tt.tosport.ui.home.favorite.FavoriteTeam

class ItemClickListener(
    val adapter: LeagueTeamAdapter,
    val manager: LeagueTeamManager,
    val type: Int
) : View.OnClickListener {

    constructor(adapter: LeagueTeamAdapter, manager: LeagueTeamManager, position: Int, type: Int) : this(
        adapter,
        manager,
        type
    )

    override fun onClick(view: View) {
        // This is fetched once because both type 1 (manager type 22) and the default branch can
        // return the teams section.
        val teamsSection: FavoriteSectionKey = FavoriteTeamsSection.INSTANCE
        val data = manager
        val adapter = adapter
        when (type) {
            0 -> {
                // notifyDataSetChanged rebinds every row, so the flipped isShowSub is picked up on
                // the next bind.
                data.isShowSub = !data.isShowSub
                adapter.notifyDataSetChanged()
            }

            1 -> {
                val listener = adapter.listener
                if (listener != null) {
                    val managerType = data.type
                    val activity2 = listener.activity
                    // Manager type 11 returns the leagues section, 22 the teams section and 33 the
                    // matches section. Any other manager type closes the activity without
                    // returning a section.
                    if (managerType != 11) {
                        if (managerType != 22) {
                            if (managerType != 33) {
                                activity2.finish()
                            } else {
                                activity2.returnFavoriteResult(FavoriteMatchesSection.INSTANCE)
                            }
                        } else {
                            activity2.returnFavoriteResult(teamsSection)
                        }
                    } else {
                        activity2.returnFavoriteResult(FavoriteLeaguesSection.INSTANCE)
                    }
                }
            }

            2 -> {
                // Taps within clickInterval of the last accepted tap are ignored. lastClickTime also
                // advances outside edit mode.
                if (System.currentTimeMillis() - adapter.clickInterval >= adapter.lastClickTime) {
                    // For example, with a clickInterval of 500 and a lastClickTime of 1000, a tap
                    // at 1400 fails the check, while a tap at 1500 passes and stores about 1500.
                    adapter.lastClickTime = System.currentTimeMillis()
                    if (adapter.editMode) {
                        val listener2 = adapter.listener
                        if (listener2 != null) {
                            LeagueTeamManagerListActivity.bookmarkTeam(
                                listener2.activity,
                                data,
                                false
                            )
                        }
                    }
                }
            }
            else -> {
                val listener3 = adapter.listener
                if (listener3 != null) {
                    val itemData = data.data
                    // Managers whose data is not a TeamResponse.Result are ignored by this branch.
                    val openTeamDetail = itemData as? TeamResponse.Result
                    if (openTeamDetail != null) {
                        val teamId = openTeamDetail.teamId
                        if (teamId != null) {
                            // An id made only of spaces counts as missing, so nothing is returned.
                            val teamId2: String? = if (!teamId.isBlank()) teamId else null
                            if (teamId2 != null) {
                                val activity3 = listener3.activity
                                // A team whose id is already in the activity's teamResultsById is
                                // not returned again.
                                if (!activity3.teamResultsById.containsKey(teamId2)) {
                                    val name = openTeamDetail.name ?: ""
                                    val teamLogo = openTeamDetail.teamLogo
                                    // Only an isCollect of exactly true returns the teams section.
                                    // False or null returns a FavoriteTeam built from the id, the
                                    // name (null passed as empty) and the logo.
                                    activity3.returnFavoriteResult(
                                        if (data.isCollect != true) FavoriteTeam(
                                            teamId2,
                                            name,
                                            teamLogo
                                        ) else teamsSection
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
