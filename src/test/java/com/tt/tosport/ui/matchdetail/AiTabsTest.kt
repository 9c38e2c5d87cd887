/*
 * Drives a match's AI prediction and AI chat tabs through their real views and checks what they
 * show, what they store and which screen they start. Each test that uses the gateway opens match
 * 500006 with MatchScreens.openInSession, picks a tab with showTab, then polls with
 * Screens.waitUntil until the tab's asynchronous loading has landed before asserting. Chat tests
 * send through ask and detect the end of a reply through answered. The last two tests need no
 * gateway: they host the chat's list adapters in a bare RecyclerView to check the expand and
 * collapse rows.
 */
package com.tt.tosport.ui.matchdetail

import android.app.Activity
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tt.tosport.R
import com.tt.tosport.SportChitzApplication
import com.tt.tosport.response.MatchResult
import com.tt.tosport.response.MatchSearch
import com.tt.tosport.response.MessageStream
import com.tt.tosport.response.RankResult
import com.tt.tosport.ui.matchdetail.adapter.ExpandViewHolder
import com.tt.tosport.ui.matchdetail.adapter.GameModelAdapter
import com.tt.tosport.ui.matchdetail.adapter.MatchListingAdapter
import com.tt.tosport.ui.matchdetail.adapter.MatchPlayerStatListingAdapter
import com.tt.tosport.ui.matchdetail.adapter.MatchRankListingAdapter
import com.tt.tosport.ui.matchdetail.adapter.MatchResultListingAdapter
import com.tt.tosport.testing.GatewayTest
import com.tt.tosport.testing.Screens
import com.tt.tosport.ui.user.MultipleLoginActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** The AI prediction and AI chat tabs of a match, opened as the app opens them, against the stand-in gateway. */
class AiTabsTest : GatewayTest() {

    /**
     * Fills the input and taps send, the path a user takes, so the fragment's own send handling
     * runs rather than a direct call into it.
     */
    private fun ask(chat: AIChatFragment, question: String) {
        chat._binding.txtMsg.setText(question)
        chat._binding.imgSend.performClick()
    }

    /**
     * Poll condition for a finished reply: nothing is flagged as in flight, the last entry has
     * user 0 (the side that answers, as the stored pairs below show), and its inputStatus is
     * false.
     */
    private fun answered(chat: AIChatFragment) = !chat.messageSent && chat.messages.last().user == 0 && !chat.messages.last().inputStatus

    @Test
    fun thePredictionTabShowsTheMatchReport() {
        val activity = MatchScreens.openInSession(gateway, "500006")
        val tab = MatchScreens.showTab<AiPredictionFragment>(activity, R.string.tab_title_ai_prediction)
        // The report arrives after the tab is shown, so the container's children are polled
        // instead of being read straight after showTab.
        Screens.waitUntil("the report") { tab._binding.reportContainer.childCount > 0 }
        val shown = Screens.texts(tab._binding.reportContainer)
        // The failure message prints every text found; each condition may be met by a different
        // text.
        assertTrue(shown.toString(), shown.any { "Harbor City FC" in it } && shown.any { "favourites" in it })
        // Only checks that an update time was written, not its value.
        assertTrue(tab._binding.tvUpdateTime.text.isNotEmpty())
    }

    @Test
    fun aGuestAskingToBetOnThePredictionIsSentToLogin() {
        val activity = MatchScreens.openInSession(gateway, "500006")
        val tab = MatchScreens.showTab<AiPredictionFragment>(activity, R.string.tab_title_ai_prediction)
        // No loginAs here, so the user is a guest and tapping the guess panel must start the login
        // screen instead of betting.
        tab._binding.btnPoint.performClick()
        tab._binding.conGuess.performClick()
        // nextStartedActivity takes the next intent off Robolectric's record of started
        // activities.
        assertEquals(MultipleLoginActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }

    @Test
    fun aMatchNotYetStartedShowsTheGuessPanelWithItsOdds() {
        val activity = MatchScreens.openInSession(gateway, "500006")
        val tab = MatchScreens.showTab<AiPredictionFragment>(activity, R.string.tab_title_ai_prediction)
        // Waits on the shared bet view model, since tvOdds1 can only be checked once odds are
        // there.
        Screens.waitUntil("the match's odds") { tab.globalBetViewModel.oddsResult.value?.odds != null }
        assertTrue(tab._binding.conGuess.isShown)
        val homeOdds = tab._binding.tvOdds1.text.toString()
        // A plain "-" would mean no odds reached the view; the text itself is the failure message.
        assertTrue(homeOdds, homeOdds != "-")
    }

    @Test
    fun aQuestionStreamsAnAnswerThatIsStoredAndThereAgainAfterReopening() {
        // Signed in, unlike the guest tests, and this test expects the question and answer to be
        // written to the chat database and reloaded later.
        loginAs("chat@example.com")
        val activity = MatchScreens.openInSession(gateway, "500006")
        val chat = MatchScreens.showTab<AIChatFragment>(activity, R.string.tab_title_chat)
        // The intro must be in messages before asking, so the later last() checks see entries
        // produced by the question.
        Screens.waitUntil("the intro") { chat.messages.isNotEmpty() }

        ask(chat, "Who will win?")
        Screens.waitUntil("the answer") { answered(chat) }
        val answer = chat.messages.last().msg
        assertTrue(answer, answer.startsWith("Southfield Albion vs Harbor City FC") && "kicks off" in answer)

        // The app stores the answer on the database's own thread, after showing it.
        fun stored() = runBlocking { SportChitzApplication.chatDatabase.chatMessageDao().getMessagesForMatchId(chat.leagueId, "500006") }
            .filter { it.msgType != 10 }.map { it.sender to it.message }
        // Storing happens after the answer is shown, so the database is polled; entries with
        // msgType 10 are filtered out so that only the question and answer are counted.
        Screens.waitUntil("the answer stored") { stored().size >= 2 }
        // Exact order and content: sender 1 with the question, then sender 0 with the full answer,
        // and nothing else.
        assertEquals(listOf(1 to "Who will win?", 0 to answer), stored())

        // A fresh activity after finish means the history has to come from the database, not from
        // the old fragment's list.
        activity.finish()
        val again = MatchScreens.showTab<AIChatFragment>(MatchScreens.openInSession(gateway, "500006"), R.string.tab_title_chat)
        Screens.waitUntil("the history") { again.messages.any { it.msg == answer } }
        assertTrue(again.messages.any { it.user == 1 && it.msg == "Who will win?" })
    }

    @Test
    fun aShortcutChipAsksItsQuestion() {
        val activity = MatchScreens.openInSession(gateway, "500006")
        val chat = MatchScreens.showTab<AIChatFragment>(activity, R.string.tab_title_chat)
        // The shortcut chips are added after the tab shows, so their count is polled.
        Screens.waitUntil("the chips") { chat._binding.linShortcut.childCount > 0 }
        val chip = chat._binding.linShortcut.getChildAt(0) as TextView
        // The first chip carries the same question the other chat test types, so the same gateway
        // answer applies.
        assertEquals("Who will win?", chip.text.toString())
        chip.performClick()
        Screens.waitUntil("the answer") { answered(chat) }
        assertTrue(chat.messages.any { it.user == 1 && it.msg == "Who will win?" })
    }

    @Test
    fun aFixturesQuestionShowsTheMatchesFoundAsACard() {
        val activity = MatchScreens.openInSession(gateway, "500006")
        val chat = MatchScreens.showTab<AIChatFragment>(activity, R.string.tab_title_chat)
        Screens.waitUntil("the intro") { chat.messages.isNotEmpty() }
        ask(chat, "Next fixtures of Harbor City FC")
        // Waits for an entry with user 3, which is the entry holding the found matches.
        Screens.waitUntil("the card") { chat.messages.any { it.user == 3 } }
        val card = chat.messages.first { it.user == 3 }
        // The card holds the gateway's matches in this order.
        assertEquals(listOf(500006, 500007, 500014, 500022), card.gameModel.map { it.matchId })
        // Measuring and laying out over a 1080 by 5000 area makes the list bind its rows, so
        // Screens.texts can read their text.
        chat._binding.recyclerView.measure(0, 0)
        chat._binding.recyclerView.layout(0, 0, 1080, 5000)
        assertTrue(Screens.texts(chat._binding.recyclerView).any { "Real Montaña" in it })
    }

    /**
     * The chat's list cards of eight entries (the sixth flagged as the expand row) in a list as the
     * chat lays them out: expanding shows all eight and a collapse row, collapsing five and the
     * expand row again. No answer of the stand-in builds these adapters, so they are set here.
     */
    @Test
    fun aListCardOfEightExpandsToAllEightAndCollapsesBackToFive() {
        // A bare Activity is enough to host the list; no match screen or gateway is involved.
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        val list = RecyclerView(host).apply { layoutManager = LinearLayoutManager(host) }
        host.setContentView(list)
        // Installs one adapter at a time into the same list and checks collapsed, expanded and
        // collapsed again.
        fun check(adapter: RecyclerView.Adapter<*>, name: (Int) -> String) {
            list.adapter = adapter
            // Each row as the entry it shows, or its own text for the toggle row.
            fun rows() = (0 until adapter.itemCount).map { Screens.texts(Screens.row(list, it)).joinToString(" ") }
                .map { row -> (1..8).map(name).firstOrNull { it in row } ?: row }
            // Collapsed: entries 1 to 5, then the expand label at position 5, the row of the sixth
            // item, which is flagged expand.
            val collapsed = (1..5).map(name) + host.getString(R.string.adapter_expand)
            assertEquals(collapsed, rows())
            // Position 5 is the toggle row; after the tap, entries 1 to 8 fill positions 0 to 7
            // and the collapse row sits at position 8.
            Screens.row(list, 5).performClick()
            assertEquals((1..8).map(name) + host.getString(R.string.adapter_collapse), rows())
            Screens.row(list, 8).performClick()
            assertEquals(collapsed, rows())
        }
        // In each list only item 6 (index 5) has expand set, the flag these adapters are given to
        // place the toggle.
        check(MatchListingAdapter(ArrayList((1..8).map { MatchSearch.GameModel(startDate = "2025-05-10 19:30:00", zdName = "Fixture $it", expand = it == 6) }), null)) { "Fixture $it" }
        check(MatchRankListingAdapter(ArrayList((1..8).map { RankResult.Result(g = "Team $it", jifen = "${30 - it}", expand = it == 6) }))) { "Team $it" }
        check(MatchResultListingAdapter(ArrayList((1..8).map { MatchResult.GameModel(startDate = "2025-05-03 19:30:00", zdName = "Result $it", expand = it == 6) }), null)) { "Result $it" }
        check(MatchPlayerStatListingAdapter(ArrayList((1..8).map { MessageStream.PlayerStat(name = "Player $it", expand = it == 6) }))) { "Player $it" }
    }

    /**
     * The chat's own match card (MessageAdapter's GameModelAdapter) of eight, the sixth flagged as
     * MessageAdapter flags it: the toggle shows all eight and offers collapse, a second tap goes back
     * to five. No answer of the stand-in lists eight matches, so the adapter is set here.
     */
    @Test
    fun theChatsMatchCardOfEightExpandsToAllEightAndCollapsesBackToFive() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        val list = RecyclerView(host).apply { layoutManager = LinearLayoutManager(host) }
        host.setContentView(list)
        // This adapter takes an ArrayList<Any>, so the models are widened to Any.
        val adapter = GameModelAdapter(ArrayList<Any>((1..8).map { MatchSearch.GameModel(startDate = "2025-05-10 19:30:00", zdName = "Fixture $it", expand = it == 6) }), null)
        list.adapter = adapter
        // Each row as the entry it shows, or "toggle" for the expand row.
        fun rows() = (0 until adapter.itemCount).map {
            val row = Screens.row(list, it)
            // The toggle is found by its view holder type, since its label changes and is checked
            // on its own below.
            if (list.getChildViewHolder(row) is ExpandViewHolder) "toggle" else Screens.texts(row).first { "Fixture" in it }
        }
        val collapsed = (1..5).map { "Fixture $it" } + "toggle"
        assertEquals(collapsed, rows())
        // Before expanding, the toggle at position 5 offers the expand label.
        assertTrue(host.getString(R.string.adapter_expand) in Screens.texts(Screens.row(list, 5)))
        Screens.row(list, 5).performClick()
        assertEquals((1..8).map { "Fixture $it" } + "toggle", rows())
        // After expanding, the toggle has moved to position 8 and now offers the collapse label.
        val toggle = Screens.texts(Screens.row(list, 8))
        assertTrue(toggle.toString(), host.getString(R.string.adapter_collapse) in toggle)
        Screens.row(list, 8).performClick()
        assertEquals(collapsed, rows())
    }
}
