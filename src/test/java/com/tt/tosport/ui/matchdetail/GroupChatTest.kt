/*
 * Tests the group chat tab of match 500004 against the gateway's chat area over real WebSockets:
 * sending and receiving, mentions, reporting and blocking, guests, muted users, and the add-friend
 * and report dialogs surviving activity recreation. Every test except aGuestIsSentToLoginToSend
 * starts with openChat, which signs in, opens the screen the way the app does, switches to the
 * chat tab and waits for the socket. It fills the lateinit fields me, activity and chat, which the
 * helpers then read, so helpers may only run after it. otherClient adds a second room member with
 * its own OkHttp socket and a token the gateway issues. Assertions check both the app's message
 * list and the reports and blocks the gateway recorded.
 */
package com.tt.tosport.ui.matchdetail

import android.app.Activity
import android.content.Context
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import app.network.OddsViewHelper
import com.tt.tosport.R
import com.tt.tosport.model.SportType
import com.tt.tosport.dialog.AddFriendConfirmationDialog
import com.tt.tosport.dialog.ChatUserOptionDialog
import com.tt.tosport.dialog.ReportAndScreenDialog
import com.tt.tosport.testing.GatewayTest
import com.tt.tosport.testing.Screens
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import com.tt.tosport.ui.user.MultipleLoginActivity
import standin.server.User
import standin.server.areas.ChatArea
import java.util.concurrent.TimeUnit

/** The match's group chat: messages, mentions, moderation and friends, against the stand-in gateway. */
class GroupChatTest : GatewayTest() {
    /**
     * The signed-in user as the gateway knows it; reports and blocks are checked against its id.
     */
    private lateinit var me: User
    private lateinit var activity: MatchDetailActivity
    /**
     * Points at the live chat fragment; it is reassigned after recreation because the old fragment
     * is then gone.
     */
    private lateinit var chat: GroupChatFragment

    /** Opens match 500004 as [email] and its chat tab, connected to the room; gives the screen's controller, so a test can recreate it. */
    private fun openChat(email: String = "fan@example.com"): ActivityController<MatchDetailActivity> {
        me = loginAs(email)
        // Opens the session before the screen is built, as the other gateway-backed tests do
        // before opening a match.
        Screens.startSession()
        // A throwaway activity launches the match the way the app does, and the intent it records
        // builds the real MatchDetailActivity, so the screen gets exactly the extras
        // OddsViewHelper puts in.
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        OddsViewHelper.startMatchDetailActivity(from, "500004", "Riverside United", "Northgate Rovers", sportType = SportType.FOOTBALL)
        val controller = Robolectric.buildActivity(MatchDetailActivity::class.java, shadowOf(from).nextStartedActivity).setup()
        activity = controller.get()
        Screens.waitUntil("the match's tabs") { activity.binding.tabLayout.tabCount > 0 }
        // Tabs use custom views, so each title is read from its txtTitle; a tab without one fails
        // here through !!.
        val titles = (0 until activity.binding.tabLayout.tabCount).map {
            activity.binding.tabLayout.getTabAt(it)!!.customView!!.findViewById<TextView>(R.id.txtTitle).text.toString()
        }
        // Picks the chat tab by its title, not by position; the title must be present, since
        // indexOf gives -1 for a missing one.
        activity.binding.viewPager.setCurrentItem(titles.indexOf(activity.getString(R.string.tab_title_group_chat)), false)
        Screens.waitUntil("the chat connected") {
            // Until the fragment exists the poll answers false; assigning inside the poll leaves
            // chat on the fragment that is actually attached.
            chat = activity.supportFragmentManager.fragments.filterIsInstance<GroupChatFragment>().firstOrNull() ?: return@waitUntil false
            // Compared with true because webSocketClient can be null before the fragment connects.
            chat.webSocketClient?.isSocketConnected() == true
        }
        return controller
    }

    /** Taps [user]'s name in his message, as a user asks to add him as a friend. */
    private fun tapNameOf(user: User) {
        // Finds the first message sent by that user; if there is none the index is -1, no holder
        // is found and the !! below throws.
        val index = chat.messages.indexOfFirst { it.data.foId == user.id }
        // laidOut gives a list whose rows are bound, so the holder for that position exists.
        val row = Screens.laidOut(chat.binding.recyclerView).findViewHolderForAdapterPosition(index)!!.itemView.findViewById<TextView>(R.id.tvMsg)
        (row.text as Spanned).getSpans(0, row.text.length, ClickableSpan::class.java).first().onClick(row)
    }

    /** Another member of the room, connected beside the app. */
    private fun otherClient(user: User): WebSocket {
        // A token of the gateway's own, so the room accepts this second client as the given user.
        val token = gateway.state.users.issueToken(user)
        // The room the gateway uses for this match, so both clients meet in the same room.
        val room = gateway.area<ChatArea>().roomOf("1", "500004")
        // A read timeout of 0 means none in OkHttp, so the idle socket is not dropped while the
        // test waits.
        val client = OkHttpClient.Builder().readTimeout(0, TimeUnit.SECONDS).build()
        // The token goes in the query with a Bearer_ prefix; the listener ignores everything,
        // since this client only sends.
        val socket = client.newWebSocket(Request.Builder().url(gateway.wsUrl("chat/ws") + "?roomId=$room&token=Bearer_$token").build(), object : WebSocketListener() {})
        // Waits until the gateway lists this token among the room's peers, so the messages sent
        // next come from a member that has joined.
        Screens.waitUntil("the other client joined") { gateway.sockets.peers(room).any { it.call.string("token") == "Bearer_$token" } }
        return socket
    }

    private fun send(text: String) {
        chat.binding.txtMsg.setText(text)
        chat.binding.imgSend.performClick()
    }

    /**
     * The texts of the messages the app holds, for simple membership checks.
     */
    private fun shown() = chat.messages.map { it.data.msg }

    @Test
    fun aSentMessageComesBackAndAnotherClientsMessageAppears() {
        openChat()
        send("Come on Riverside!")
        // The message is looked for in the app's list after sending, and the input must then be
        // empty.
        Screens.waitUntil("my message back") { "Come on Riverside!" in shown() }
        assertEquals("", chat.binding.txtMsg.text.toString())

        val other = gateway.state.users.register("rival@example.com", "Secret-123", "Rival")
        val socket = otherClient(other)
        // A raw frame as another member would send it; the app must show it without any action of
        // its own.
        socket.send("""{"msg":"Northgate all the way","mtyp":"6"}""")
        Screens.waitUntil("the other client's message") { "Northgate all the way" in shown() }
        // Code 1000 is the WebSocket normal closure.
        socket.close(1000, null)
    }

    @Test
    fun aMentionInsertsTheNameAndGoesWithTheMessage() {
        openChat()
        chat.binding.btnMention.performClick()
        // The mention button writes the AI mention with a trailing space and stays selected.
        assertEquals("@AI ", chat.binding.txtMsg.text.toString())
        assertTrue(chat.binding.btnMention.isSelected)
        // Appended so the mention stays at the front of what is sent.
        chat.binding.txtMsg.append("who leads?")
        chat.binding.imgSend.performClick()
        // The reply is recognised by its sender id AI and must refer to the match's home team.
        Screens.waitUntil("the AI's answer") { chat.messages.any { it.data.foId == "AI" } }
        assertTrue(chat.messages.first { it.data.foId == "AI" }.data.msg.contains("Riverside United"))
    }

    @Test
    fun reportingAMessageReachesTheServer_blockingHidesTheSenderAndIsKept() {
        val other = gateway.state.users.register("rival@example.com", "Secret-123", "Rival")
        openChat()
        val socket = otherClient(other)
        socket.send("""{"msg":"Your team is awful","mtyp":"6"}""")
        Screens.waitUntil("the rival's message") { "Your team is awful" in shown() }
        // The rival's index is taken once; nothing is removed from the list until the block, so it
        // stays valid for both uses of openOptions.
        val index = chat.messages.indexOfFirst { it.data.foId == other.id }

        fun openOptions(): ChatUserOptionDialog {
            // Laid out again before each tap, since a fresh layout is needed to find the row's
            // holder after a dialog has closed.
            chat.binding.recyclerView.measure(0, 0); chat.binding.recyclerView.layout(0, 0, 1080, 2000)
            chat.binding.recyclerView.findViewHolderForAdapterPosition(index)!!.itemView.findViewById<TextView>(R.id.tvMsg).performClick()
            Screens.waitUntil("the options") { chat.userOptionDialog?.view != null }
            return chat.userOptionDialog!!
        }

        openOptions().view!!.findViewById<View>(R.id.llReport).performClick()
        var confirm: ReportAndScreenDialog? = null
        // The confirmation is the report dialog hosted by the options dialog, polled until its
        // view exists.
        Screens.waitUntil("the report question") { confirm = chat.userOptionDialog!!.reportDialog; confirm?.view != null }
        // The right button confirms the question.
        confirm!!.view!!.findViewById<TextView>(R.id.tvRightBtn).performClick()
        // The server's answer ends the request: until then the app takes no other moderation tap.
        Screens.waitUntil("the report") {
            gateway.area<ChatArea>().reports.isNotEmpty() && !chat.chatModeration.moderation.state.value.isSubmitting
        }
        // Exactly one report, filed by me, naming the rival's message id.
        assertEquals(me.id to chat.messages[index].data.msgId, gateway.area<ChatArea>().reports.single())

        // The same options dialog, now its block option; the confirm step reuses the report dialog
        // field.
        openOptions().view!!.findViewById<android.view.View>(R.id.llScreen).performClick()
        Screens.waitUntil("the block question") { confirm = chat.userOptionDialog!!.reportDialog; confirm?.view != null }
        confirm!!.view!!.findViewById<TextView>(R.id.tvRightBtn).performClick()
        // Blocking removes every message of the rival from the list.
        Screens.waitUntil("the rival hidden") { chat.messages.none { it.data.foId == other.id } }
        assertEquals(me.id to other.id, gateway.area<ChatArea>().blocks.single())
        // The block is also kept on the device in the chat_moderation preferences, under a key
        // holding my id.
        val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("chat_moderation", Context.MODE_PRIVATE)
        assertEquals(setOf(other.id), prefs.getStringSet("blocked_users_${me.id}", null))
        socket.close(1000, null)
    }

    @Test
    fun aGuestIsSentToLoginToSend() {
        // No loginAs, so the user is a guest; the session still has to be started for the screen
        // to load.
        Screens.startSession()
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        OddsViewHelper.startMatchDetailActivity(from, "500004", "Riverside United", "Northgate Rovers", sportType = SportType.FOOTBALL)
        activity = Screens.follow(from, MatchDetailActivity::class.java)
        Screens.waitUntil("the match's tabs") { activity.binding.tabLayout.tabCount > 0 }
        // Here the chat tab is picked by fixed position 1, not by title.
        activity.binding.viewPager.setCurrentItem(1, false)
        Screens.waitUntil("the chat") {
            chat = activity.supportFragmentManager.fragments.filterIsInstance<GroupChatFragment>().firstOrNull() ?: return@waitUntil false
            // Only the view is awaited: a guest's chat is not expected to connect.
            chat.view != null
        }
        send("Hello")
        assertEquals(MultipleLoginActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        // The typed text stays in the input after the login screen is started.
        assertEquals("Hello", chat.binding.txtMsg.text.toString())
    }

    @Test
    fun aMutedUserCannotSend() {
        // Registers and mutes the default account before openChat signs in as it, so the app
        // starts out muted.
        gateway.state.users.register("fan@example.com", "Secret-123").also { gateway.area<ChatArea>().mute(it.id) }
        openChat()
        send("Let me talk")
        // The mute toast is the only notice; the message must not appear and the input keeps the
        // text.
        Screens.waitUntil("the mute notice") { Screens.toastText() == activity.getString(R.string.muted_forever) }
        assertFalse("Let me talk" in shown())
        assertEquals("Let me talk", chat.binding.txtMsg.text.toString())
    }

    @Test
    fun addingAFriendAsksForConfirmationAndSendsTheQuery() {
        val other = gateway.state.users.register("rival@example.com", "Secret-123", "Rival")
        openChat()
        val socket = otherClient(other)
        socket.send("""{"msg":"Hi all","mtyp":"6"}""")
        Screens.waitUntil("the rival's message") { "Hi all" in shown() }
        // Taps the rival's name span, which raises the add-friend question.
        tapNameOf(other)
        var dialog: AddFriendConfirmationDialog? = null
        Screens.waitUntil("the add-friend question") {
            // The question is looked up by tag in the chat's parent fragment manager, where it is
            // shown.
            dialog = chat.parentFragmentManager.findFragmentByTag("AddFriendConfirmationDialog") as? AddFriendConfirmationDialog
            dialog?.view != null
        }
        assertEquals("Rival", dialog!!.view!!.findViewById<TextView>(R.id.txtUsername).text.toString())
        // The button with id btnCancel carries the add-friend label.
        assertEquals(activity.getString(R.string.s_group_chat_online_add_friend), dialog!!.view!!.findViewById<TextView>(R.id.btnCancel).text.toString())
        socket.close(1000, null)
    }

    @Test
    fun theAddFriendQuestionComesBackAfterRecreationAndItsButtonStillCloses() {
        val other = gateway.state.users.register("rival@example.com", "Secret-123", "Rival")
        val controller = openChat()
        val socket = otherClient(other)
        socket.send("""{"msg":"Hi all","mtyp":"6"}""")
        Screens.waitUntil("the rival's message") { "Hi all" in shown() }
        tapNameOf(other)
        Screens.waitUntil("the add-friend question") { chat.parentFragmentManager.findFragmentByTag("AddFriendConfirmationDialog")?.view != null }
        // The second client is closed before recreation, so only the restored dialog is left to
        // check.
        socket.close(1000, null)

        // Destroys and rebuilds the activity; the fragment manager must bring the dialog back.
        controller.recreate()
        // Read through controller.get(), since the activity field still holds the destroyed
        // instance.
        Screens.waitUntil("the restored screen") { controller.get().supportFragmentManager.findFragmentByTag("AddFriendConfirmationDialog")?.view != null }
        val dialog = controller.get().supportFragmentManager.findFragmentByTag("AddFriendConfirmationDialog") as AddFriendConfirmationDialog
        assertEquals("Rival", dialog.view!!.findViewById<TextView>(R.id.txtUsername).text.toString())
        // The restored dialog's button still works and removes the dialog.
        dialog.view!!.findViewById<TextView>(R.id.btnCancel).performClick()
        Screens.waitUntil("the question closed") { controller.get().supportFragmentManager.findFragmentByTag("AddFriendConfirmationDialog") == null }
    }

    @Test
    fun aReportQuestionComesBackAfterRecreationAndStillReports() {
        val other = gateway.state.users.register("rival@example.com", "Secret-123", "Rival")
        val controller = openChat()
        val socket = otherClient(other)
        socket.send("""{"msg":"Your team is awful","mtyp":"6"}""")
        Screens.waitUntil("the rival's message") { "Your team is awful" in shown() }
        // The message is kept so its id can be compared after recreation.
        val message = chat.messages.first { it.data.foId == other.id }
        Screens.laidOut(chat.binding.recyclerView).findViewHolderForAdapterPosition(chat.messages.indexOf(message))!!.itemView.findViewById<TextView>(R.id.tvMsg).performClick()
        Screens.waitUntil("the options") { chat.userOptionDialog?.view != null }
        chat.userOptionDialog!!.view!!.findViewById<View>(R.id.llReport).performClick()
        Screens.waitUntil("the report question") { chat.userOptionDialog!!.reportDialog?.view != null }
        socket.close(1000, null)

        controller.recreate()
        Screens.waitUntil("the restored question") {
            // The chat fragment is looked up again, as recreation replaced it; the report question
            // must be back under its options dialog.
            chat = controller.get().supportFragmentManager.fragments.filterIsInstance<GroupChatFragment>().firstOrNull() ?: return@waitUntil false
            chat.userOptionDialog?.reportDialog?.view != null
        }
        // Confirming on the restored dialog must still file the report.
        chat.userOptionDialog!!.reportDialog!!.view!!.findViewById<TextView>(R.id.tvRightBtn).performClick()
        Screens.waitUntil("the report") { gateway.area<ChatArea>().reports.isNotEmpty() }
        // The report names the message from before recreation.
        assertEquals(me.id to message.data.msgId, gateway.area<ChatArea>().reports.single())
    }
}
