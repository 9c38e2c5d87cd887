/*
 * Routes clicks on the league and team manager screen by an integer code fixed at construction.
 */
package app.home

import android.content.Intent
import android.view.View
import com.tt.tosport.ui.home.LeagueTeamManagerListActivity
import com.tt.tosport.ui.home.SearchActivity
import com.tt.tosport.ui.home.favorite.FavoriteLeaguesSection
import com.tt.tosport.ui.home.favorite.FavoriteTeamsSection

internal class LeagueTeamClickListener(private val activity: LeagueTeamManagerListActivity, private val type: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        // Code 0 opens search, 1 closes the screen, and 2 shows the teams section; any other code,
        // such as 3, shows the leagues section.
        when (type) {
            0 -> {
                activity.startActivity(Intent(activity, SearchActivity::class.java))
            }

            1 -> activity.finish()
            2 -> activity.selectSection(FavoriteTeamsSection)
            else -> activity.selectSection(FavoriteLeaguesSection)
        }
    }

}
