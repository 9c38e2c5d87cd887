/*
 * Drives the profile settings screens through Robolectric against the gateway that GatewayTest
 * provides, and checks both what the screens show and what the gateway or the preferences
 * recorded. Each test starts a session with Screens.startSession. It then opens screens either
 * directly with Screens.open or by clicking and following the started intent with Screens.follow,
 * and waits on asynchronous results with Screens.waitUntil. The language test changes the app-wide
 * AppConfig.defaultLanguage, which the terms test also reads to build its expected page address.
 */
package com.tt.tosport.ui.profile

import android.view.View
import android.webkit.WebView
import android.widget.TextView
import app.network.AppConfig
import com.tt.tosport.testing.GatewayTest
import com.tt.tosport.testing.Screens
import com.tt.tosport.ui.MainActivity
import com.tt.tosport.ui.home.NewHomeFragment
import com.tt.tosport.util.MatchUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import standin.server.Owners
import standin.server.areas.ProfileArea

/** Jobs M2-M5: language, notification settings, feedback, About with the legal pages. */
class SettingsTest : GatewayTest() {
    @Test
    fun portugueseIsStoredAndScreensComeUpInIt() {
        Screens.startSession()
        // Home -> its menu -> Profile -> Language -> the Portuguese row, as a user goes.
        val home = Robolectric.buildActivity(MainActivity::class.java).setup()
        // The postponed status code depends on the sport AppConfig selects. The same code is read
        // again after the switch, so only the language differs between the two reads.
        val postponed = if (AppConfig.isBasketBall) 2 else AppConfig.MatchStatus.DELAY
        // This is read before any language change. It pins the English label, so the Portuguese
        // label later shows the switch and not a different status.
        val status = TextView(home.get()).also { MatchUtils.setStatusName(postponed, it) }
        assertEquals("Postponed", status.text)
        // The profile is reached only through the home fragment's menu button. The single() call
        // fails the test if the main activity hosts no home fragment or more than one.
        home.get().supportFragmentManager.fragments.filterIsInstance<NewHomeFragment>().single().binding!!.btnMenu.performClick()
        // Robolectric only records the intent the click started, so the profile activity is built
        // from that intent by hand.
        val profile = Robolectric.buildActivity(ProfileActivity::class.java, shadowOf(home.get()).nextStartedActivity).setup()
        val shownProfile = profile.get()
        // The profile is kept in shownProfile so that the recreation below can be detected by
        // identity.
        shownProfile.fragment._binding.clLanguage.performClick()
        val language = Screens.follow(shownProfile, ChangeLanguageActivity::class.java)
        language.binding.containerPt.performClick()
        assertEquals("pt", Screens.prefs().getString("language", null))
        assertEquals("pt", AppConfig.defaultLanguage)
        assertTrue(language.binding.cbPt.isChecked)
        // The screens below are recreated in Portuguese and show its strings.
        Screens.waitUntil("the recreated profile") { profile.get() !== shownProfile }
        assertTrue(Screens.texts(profile.get().fragment._binding.root).contains("Idioma"))
        // A match status label, read before in English, comes up in Portuguese on a recreated screen.
        val shown = TextView(profile.get()).also { MatchUtils.setStatusName(postponed, it) }
        assertEquals("Adiada", shown.text)
        // A screen opened only after the switch must also start with Portuguese as its first
        // configured locale.
        val about = Screens.open(AboutActivity::class.java)
        assertEquals("pt", about.resources.configuration.locales[0].language)
    }

    @Test
    fun turningANotificationTypeOffIsSentAndKept() {
        val user = loginAs("ana@example.com")
        Screens.startSession()
        val settings = Screens.open(NotifySetActivity::class.java)
        val goal = settings.findViewById<com.google.android.material.materialswitch.MaterialSwitch>(com.tt.tosport.R.id.ivGoal)
        // The goal switch is checked once the settings have loaded, so this wait keeps the click
        // from coming too early.
        Screens.waitUntil("the settings") { goal.isChecked }
        goal.performClick()
        val owner = Owners.user(user)
        // There are two waits. The first is for the gateway to store false for goal under the
        // user's owner key. The second is for the view model's channel list to mark the Goal
        // channel off, after which the switch state is settled.
        Screens.waitUntil("the update") { gateway.area<ProfileArea>().settings[owner]?.get("goal") == false }
        Screens.waitUntil("the answer") {
            settings.notificationViewModel.getChannelIds.value.first { it.channelId == "Goal" }.toggle == false
        }
        assertFalse(goal.isChecked)
    }

    @Test
    fun feedbackIsSentAndAnEmptyOneIsNot() {
        val user = loginAs("ana@example.com")
        Screens.startSession()
        val screen = Screens.open(FeedbackActivity::class.java)
        // The text box is still empty here, so this submit must neither reach the gateway nor
        // close the screen.
        screen.binding.btnSubmit.performClick()
        assertTrue(gateway.area<ProfileArea>().feedback.isEmpty())
        assertFalse(screen.isFinishing)

        screen.binding.txtFeedback.setText("Live scores are great")
        screen.binding.btnSubmit.performClick()
        // The screen finishing marks a successful send. The gateway then holds exactly one pair:
        // the user's owner key and the text.
        Screens.waitUntil("the feedback") { screen.isFinishing }
        assertEquals(listOf(Owners.user(user) to "Live scores are great"), gateway.area<ProfileArea>().feedback)
    }

    @Test
    fun aboutShowsTheVersionAndOpensTheTermsPage() {
        Screens.startSession()
        val about = Screens.open(AboutActivity::class.java)
        // Only the end of the version text is checked, so a label in front of the number does not
        // matter.
        assertTrue(about.binding.tvVersion.text.toString().endsWith("2.0.7"))
        about.binding.llTermsAndCon.performClick()
        val terms = Screens.follow(about, TermAndConditionActivity::class.java)
        // The page's WebView shadow records the last URL it loaded. The expected URL embeds the
        // current AppConfig.defaultLanguage, so the check follows whichever language is active.
        val page = terms.findViewById<WebView>(com.tt.tosport.R.id.webView)
        assertEquals(
            "https://legal-pages.example/${AppConfig.defaultLanguage}/terms-and-conditions?app=1",
            shadowOf(page).lastLoadedUrl
        )
        assertEquals(View.VISIBLE, terms.binding.toolbar.txtToolBarTitle.visibility)
    }
}
