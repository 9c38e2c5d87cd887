package com.tt.tosport.ui.matchdetail

import android.view.View
import com.tt.tosport.R
import com.tt.tosport.SportChitzApplication
import com.tt.tosport.dialog.AiRechargeConfirmDialog
import com.tt.tosport.testing.GatewayTest
import com.tt.tosport.testing.Screens
import org.junit.Assert.assertEquals
import org.junit.Test
import standin.server.Owners
import standin.server.areas.AiArea

/** Refilling the AI uses of a match's AI tabs with points, against the stand-in gateway. */
class AiTest : GatewayTest() {

    @Test
    fun withNoAiUsesLeftTheStreamSaysSoAndARefillForPointsRaisesThem() {
        val user = loginAs("ai@example.com")
        val owner = Owners.user(user)
        gateway.state.points.add(owner, 100, "test", "start")
        gateway.area<AiArea>().setRemainingUses(owner, 0)
        val activity = MatchScreens.openInSession(gateway, "500006")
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
        val activity = MatchScreens.openInSession(gateway, "500006")
        val app = activity.application as SportChitzApplication
        app.globalBetViewModel.getAiReload(hashMapOf("creditAmount" to AiArea.USAGE_LIMIT))
        Screens.waitUntil("the refusal") { app.globalBetViewModel.aiReloadResult.value == false }
        assertEquals(0, gateway.area<AiArea>().remainingUses(owner))
    }
}
