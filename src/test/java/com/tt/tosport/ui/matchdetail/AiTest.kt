/*
 * Tests a match's AI chat against the gateway's AiArea. Each test first sets the user's remaining
 * AI uses to zero, then opens match 500006 in a session. One sends a chat message and checks the
 * last reply and the input state; the other calls the global bet view model's refill with
 * AiArea.USAGE_LIMIT credits and checks the refusal and the unchanged count.
 */
package com.tt.tosport.ui.matchdetail

import com.tt.tosport.R
import com.tt.tosport.SportChitzApplication
import com.tt.tosport.testing.GatewayTest
import com.tt.tosport.testing.Screens
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import standin.server.Owners
import standin.server.areas.AiArea

/** The AI uses of a match's AI chat (spent, refilled with points), against the stand-in gateway. */
class AiTest : GatewayTest() {

    @Test
    fun withNoAiUsesLeftTheChatSaysSo() {
        val user = loginAs("ai@example.com")
        // Set before the match opens, so the chat starts out with no uses.
        gateway.area<AiArea>().setRemainingUses(Owners.user(user), 0)
        val activity = MatchScreens.openInSession(gateway, "500006")
        val chat = MatchScreens.showTab<AIChatFragment>(activity, R.string.tab_title_chat)
        Screens.waitUntil("the intro") { chat.messages.isNotEmpty() }
        chat._binding.txtMsg.setText("Who will win?")
        chat._binding.imgSend.performClick()
        // messageSent is true while the reply streams, so waiting for false waits for the end of
        // the stream.
        Screens.waitUntil("the stream's end") { !chat.messageSent }
        val answer = chat.messages.last()
        // Compares sender and text as one pair: sender 0 with the no-usage text.
        assertEquals(0 to activity.getString(R.string.str_ai_no_usage), answer.user to answer.msg)
        assertTrue(chat._binding.txtMsg.isEnabled)
    }

    @Test
    fun aRefillWithTooFewPointsIsRefused() {
        val user = loginAs("poor@example.com")
        val owner = Owners.user(user)
        gateway.area<AiArea>().setRemainingUses(owner, 0)
        val activity = MatchScreens.openInSession(gateway, "500006")
        val app = activity.application as SportChitzApplication
        // The refill is asked for directly, for a user who has been given no points.
        app.globalBetViewModel.getAiReload(hashMapOf("creditAmount" to AiArea.USAGE_LIMIT))
        Screens.waitUntil("the refusal") { app.globalBetViewModel.aiReloadResult.value == false }
        // A refused refill must leave the remaining uses at 0.
        assertEquals(0, gateway.area<AiArea>().remainingUses(owner))
    }
}
