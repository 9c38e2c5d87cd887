package com.tt.tosport.ui.matchdetail

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.network.AppConfig
import app.network.OddsViewHelper
import com.tt.tosport.R
import com.tt.tosport.SportChitzApplication
import com.tt.tosport.dialog.AiRechargeConfirmDialog
import com.tt.tosport.model.SportType
import com.tt.tosport.testing.GatewayTest
import com.tt.tosport.testing.Screens
import com.tt.tosport.ui.user.MultipleLoginActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import standin.server.Owners
import standin.server.areas.AiArea

/** The AI prediction and AI chat tabs of a match, opened as the app opens them, against the stand-in gateway. */
class AiTest : GatewayTest() {

    private fun openMatch(matchId: String, home: String, away: String): MatchDetailActivity {
        Screens.startSession()
        AppConfig.currentSportType = SportType.FOOTBALL // the football side of home, where these matches are
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        OddsViewHelper.startMatchDetailActivity(from, matchId, home, away)
        val activity = Screens.follow(from, MatchDetailActivity::class.java)
        Screens.waitUntil("the match's tabs") { activity.binding.tabLayout.tabCount > 0 }
        return activity
    }

    private inline fun <reified T : Fragment> showTab(activity: MatchDetailActivity, title: Int): T {
        val titles = (0 until activity.binding.tabLayout.tabCount).map {
            activity.binding.tabLayout.getTabAt(it)!!.customView!!.findViewById<TextView>(R.id.txtTitle).text.toString()
        }
        val index = titles.indexOf(activity.getString(title))
        assertTrue("no tab ${activity.getString(title)}", index >= 0)
        activity.binding.viewPager.setCurrentItem(index, false)
        var fragment: T? = null
        Screens.waitUntil("the ${T::class.java.simpleName}") {
            fragment = activity.supportFragmentManager.fragments.filterIsInstance<T>().firstOrNull { it.view != null }
            fragment != null
        }
        return fragment!!
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun ask(chat: AIChatFragment, question: String) {
        chat._binding.txtMsg.setText(question)
        chat._binding.imgSend.performClick()
    }

    private fun answered(chat: AIChatFragment) = !chat.messageSent && chat.messages.last().user == 0 && !chat.messages.last().inputStatus

    @Test
    fun withNoAiUsesLeftTheStreamSaysSoAndARefillForPointsRaisesThem() {
        val user = loginAs("ai@example.com")
        val owner = Owners.user(user)
        gateway.state.points.add(owner, 100, "test", "start")
        gateway.area<AiArea>().setRemainingUses(owner, 0)
        val activity = openMatch("500006", "Southfield Albion", "Harbor City FC")
        val app = activity.application as SportChitzApplication
        app.globalBetViewModel.getAiBalance()
        Screens.waitUntil("the AI balance") { app.globalBetViewModel.balanceAIInfo.value?.remainingUsage == 0 }

        AiRechargeConfirmDialog.newInstance().show(activity.supportFragmentManager, "AiRechargeConfirmDialog")
        Screens.waitUntil("the dialog") { activity.supportFragmentManager.findFragmentByTag("AiRechargeConfirmDialog")?.view != null }
        val dialog = activity.supportFragmentManager.findFragmentByTag("AiRechargeConfirmDialog") as AiRechargeConfirmDialog
        dialog.requireView().findViewById<View>(R.id.tvRightBtn).performClick()
        Screens.waitUntil("the refill") { app.globalBetViewModel.aiReloadResult.value == true }
        assertEquals(AiArea.USAGE_LIMIT, gateway.area<AiArea>().remainingUses(owner))
        assertEquals(100L - AiArea.USAGE_LIMIT * AiArea.CREDITS_PER_USE, gateway.state.points.balance(owner))
    }

    @Test
    fun aRefillWithTooFewPointsIsRefused() {
        val user = loginAs("poor@example.com")
        val owner = Owners.user(user)
        gateway.area<AiArea>().setRemainingUses(owner, 0)
        val activity = openMatch("500006", "Southfield Albion", "Harbor City FC")
        val app = activity.application as SportChitzApplication
        app.globalBetViewModel.getAiReload(hashMapOf("creditAmount" to AiArea.USAGE_LIMIT))
        Screens.waitUntil("the refusal") { app.globalBetViewModel.aiReloadResult.value == false }
        assertEquals(0, gateway.area<AiArea>().remainingUses(owner))
    }
}
