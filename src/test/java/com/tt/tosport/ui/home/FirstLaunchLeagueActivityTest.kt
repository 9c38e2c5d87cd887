/*
 * Covers the first-launch onboarding and the update check. The guest path bookmarks the first
 * league, then the first team, and then goes home. Each bookmark is checked by name in the
 * gateway's data, and the traveller's favourites must contain it. The team screen is started for a
 * result, and that result is handed back to the league screen so it can open MainActivity. Release
 * and announcement answers are set on StartArea before a screen opens, so its first check sees
 * them: a forced update dialog during onboarding, or an optional offer and then an announcement on
 * home.
 */
package com.tt.tosport.ui.home

import android.app.Activity
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.tt.tosport.R
import com.tt.tosport.dialog.AnnouncementDialog
import com.tt.tosport.dialog.UpdateForceNotificationDialog
import com.tt.tosport.dialog.UpdateNotificationDialog
import com.tt.tosport.sealed.Event
import com.tt.tosport.testing.GatewayTest
import com.tt.tosport.testing.PushHost
import com.tt.tosport.testing.Screens
import com.tt.tosport.ui.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import standin.server.Favourite
import standin.server.Owners
import standin.server.areas.StartArea
import java.time.LocalDate

/** Onboarding (jobs A4, A5) and the update check (B10) of the first launch and of home. */
class FirstLaunchLeagueActivityTest : GatewayTest() {

    /**
     * Creates a traveller for this device's FCM token and stores its token, so the screens act as
     * that guest. It returns the owner key used to look up favourites.
     */
    private fun guest(): String {
        PushHost.newToken("device-onboarding")
        val traveller = gateway.state.travellers.forDevice("device-onboarding")
        Screens.prefs().edit().putString("traveller_token", traveller.token).commit()
        return Owners.traveller(traveller)
    }

    /** Taps the first row of the screen's list once it shows, and returns the row's name. */
    private fun bookmarkFirst(activity: Activity): String {
        // Rows only exist after the list has loaded and been laid out, so the test waits for a
        // first child.
        val list = activity.findViewById<RecyclerView>(R.id.rcView)
        Screens.waitUntil("the list") { list.childCount > 0 }
        val row = list.getChildAt(0)
        // Tapping the info area of the row bookmarks it. The displayed name is returned so the
        // test can find the row's id in the gateway data.
        row.findViewById<View>(R.id.conInfo).performClick()
        return row.findViewById<TextView>(R.id.ivTxt).text.toString()
    }

    @Test
    fun newGuestBookmarksALeagueAndATeamThenGoesHome() {
        val owner = guest()
        val leagues = Screens.open(FirstLaunchLeagueActivity::class.java)

        val league = gateway.data.find("leagues", "competitionName", bookmarkFirst(leagues))!!.get("competitionId").asString
        Screens.waitUntil("the league bookmark") { gateway.state.favourites.contains(owner, Favourite(Favourite.LEAGUE, "1", league)) }
        // Waiting for loading to end shows the bookmark request has finished before the test moves
        // to the next step.
        Screens.waitUntil("the league answer") { leagues.viewModel.travellerCollectFlow.value == Event.LoadingEvent(false) }

        leagues.findViewById<View>(R.id.btn_next).performClick()
        // The league screen starts the team screen for a result, and the test opens that same
        // intent itself.
        val teamIntent = shadowOf(leagues).nextStartedActivityForResult.intent
        val teams = Screens.open(FirstLaunchTeamActivity::class.java, teamIntent)
        val team = gateway.data.find("teams", "teamName", bookmarkFirst(teams))!!.get("teamId").asString
        Screens.waitUntil("the team bookmark") { gateway.state.favourites.contains(owner, Favourite(Favourite.TEAM, "1", team)) }
        Screens.waitUntil("the team answer") { teams.viewModel.travellerCollectFlow.value == Event.LoadingEvent(false) }

        teams.findViewById<View>(R.id.btn_next).performClick()
        // Robolectric does not return results between activities on its own, so the team screen's
        // result is handed back by hand. On getting it, the league screen opens home.
        shadowOf(leagues).receiveResult(teamIntent, shadowOf(teams).resultCode, shadowOf(teams).resultIntent)
        Screens.follow(leagues, MainActivity::class.java)
    }

    @Test
    fun forcedUpdateShowsItsDialog() {
        guest()
        // This release answer, a status of 3 with version 2.1.0, is what brings up the forced
        // dialog.
        gateway.area<StartArea>().release.apply { addProperty("status", 3); addProperty("version", "2.1.0") }

        val leagues = Screens.open(FirstLaunchLeagueActivity::class.java)
        Screens.waitUntil("the update dialog") {
            leagues.supportFragmentManager.fragments.any { it is UpdateForceNotificationDialog }
        }

        val dialog = leagues.supportFragmentManager.fragments.filterIsInstance<UpdateForceNotificationDialog>().single()
        assertEquals(leagues.getString(R.string.s_home_update_version_name, "2.1.0"),
            dialog.requireView().findViewById<TextView>(R.id.txtVersionName).text.toString())
        // A forced update cannot be dismissed with back or by tapping outside.
        assertFalse(dialog.isCancelable)
    }

    @Test
    fun homeOffersAnOptionalUpdateThatCanWaitADayThenShowsTheAnnouncement() {
        guest()
        // A status of 2 gives the optional offer. The announcement is turned on too, so the test
        // can check it appears after the offer.
        gateway.area<StartArea>().release.apply { addProperty("status", 2); addProperty("version", "2.1.0") }
        gateway.area<StartArea>().announcement.addProperty("status", 1)
        Screens.startSession()

        val home = Screens.open(MainActivity::class.java)
        Screens.waitUntil("the update offer") { home.supportFragmentManager.fragments.any { it is UpdateNotificationDialog } }
        val offer = home.supportFragmentManager.fragments.filterIsInstance<UpdateNotificationDialog>().single().requireView()
        // Ticking the box before cancelling stores today's date in home.dateFormatter's format
        // under "app_update_date", which puts the offer off for that day.
        offer.findViewById<CheckBox>(R.id.checker).isChecked = true
        offer.findViewById<View>(R.id.btnCancel).performClick()

        assertEquals(LocalDate.now().format(home.dateFormatter), Screens.prefs().getString("app_update_date", null))
        // The announcement only appears once the update offer has been dismissed.
        Screens.waitUntil("the announcement") { home.supportFragmentManager.fragments.any { it is AnnouncementDialog } }
        val notice = home.supportFragmentManager.fragments.filterIsInstance<AnnouncementDialog>().single().requireView()
        assertEquals("Server maintenance", notice.findViewById<TextView>(R.id.txtNotice).text.toString())
    }
}
