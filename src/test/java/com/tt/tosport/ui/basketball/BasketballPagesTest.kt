package com.tt.tosport.ui.basketball

import android.content.Intent
import android.view.View
import android.widget.TextView
import app.network.AppConfig
import com.tt.tosport.R
import com.tt.tosport.model.SportType
import com.tt.tosport.testing.GatewayTest
import com.tt.tosport.testing.Screens
import com.tt.tosport.ui.basketball.playerdetail.BBPlayerActivity
import com.tt.tosport.ui.basketball.selvanor.BBSelvaNorActivity
import com.tt.tosport.ui.basketball.selvanor.LeaguePointsFragment
import com.tt.tosport.ui.basketball.teamdetail.BBTeamDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.robolectric.RuntimeEnvironment

/** Jobs I3-I5: the basketball league, team and player pages show the server's data. */
class BasketballPagesTest : GatewayTest() {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun basketball() {
        AppConfig.sportType = SportType.BASKETBALL
        Screens.startSession()
    }

    private fun text(view: View, id: Int) = view.findViewById<TextView>(id).text.toString()

    @Test
    fun aLeaguePageShowsTheLeagueAndItsSeason() {
        val intent = Intent(app, BBSelvaNorActivity::class.java).putExtra("leagueName", "").putExtra("leagueId", "2001")
        val screen = Screens.open(BBSelvaNorActivity::class.java, intent)
        Screens.waitUntil("the league") { screen.binding.tvLeagueName.text.toString() == "National Basketball Circuit" }
        Screens.waitUntil("the season") { screen.binding.txtToolBarTitle.text.isNotEmpty() }
        fun table() = screen.supportFragmentManager.fragments.filterIsInstance<LeaguePointsFragment>().firstOrNull()
        Screens.waitUntil("the table") { (table()?.pointsAdapter?.itemCount ?: 0) > 0 }
    }

    @Test
    fun aTeamPageShowsTheTeam() {
        val intent = Intent(app, BBTeamDetailActivity::class.java)
            .putExtra("teamId", "20011").putExtra("leagueId", "2001").putExtra("season", "2001-2025")
        val screen = Screens.open(BBTeamDetailActivity::class.java, intent)
        Screens.waitUntil("the team") { text(screen.window.decorView, R.id.tvTeamName) == "Metro Hawks" }
    }

    @Test
    fun aPlayerPageShowsThePlayerAndAnUnknownOneTheServersMessage() {
        val intent = Intent(app, BBPlayerActivity::class.java)
            .putExtra("teamId", "20011").putExtra("playerId", "2001101").putExtra("season", "2001-2025")
        val screen = Screens.open(BBPlayerActivity::class.java, intent)
        Screens.waitUntil("the player") { text(screen.window.decorView, R.id.tvPlayerName) == "Felix Zimmer" }
        assertEquals("Metro Hawks", text(screen.window.decorView, R.id.tvPlayerIntro))

        val unknown = Screens.open(BBPlayerActivity::class.java, Intent(intent).putExtra("playerId", "404"))
        Screens.waitUntil("the server's message") { Screens.toastText() == "No such player" }
        assertEquals(null, unknown.binding().viewPager.adapter)
    }
}
