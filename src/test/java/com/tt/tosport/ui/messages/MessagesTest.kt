package com.tt.tosport.ui.messages

import android.Manifest
import android.app.ActivityManager
import android.app.NotificationManager
import android.content.Context
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.tt.tosport.R
import com.tt.tosport.testing.GatewayTest
import com.tt.tosport.testing.PushHost
import com.tt.tosport.testing.Screens
import com.tt.tosport.ui.basketball.matchdetail.BallMatchDetailActivity
import com.tt.tosport.ui.messages.data.ChatItem
import com.tt.tosport.ui.messages.data.MessageTab
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.server.Owners
import standin.server.areas.MessagesArea

/** Jobs O1-O6 and I6: the message tabs, a message and its gift, the support chat, message and match pushes. */
class MessagesTest : GatewayTest() {
    /** The user allowed notifications when the app asked. */
    private fun allowNotifications() = shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)

    @Test
    fun theTabsListTheServersMessagesAndMarkAllReadClearsTheUnread() {
        val owner = Owners.user(loginAs("ana@example.com"))
        Screens.startSession()
        val screen = Screens.open(MessagesActivity::class.java)
        val model = ViewModelProvider(screen)[MessagesViewModel::class.java]
        val list = screen.supportFragmentManager.fragments.filterIsInstance<MessageListFragment>().first { it.tab == MessageTab.ALL }
        Screens.waitUntil("the messages") { list.adapter.itemCount >= 3 }
        assertTrue(model.tabFlows.getValue(MessageTab.ALL).value.items.all { it.unread })
        assertTrue(model.hasUnread.value)

        screen.findViewById<TextView>(R.id.txtMenu).performClick()
        Screens.waitUntil("all read") { !model.hasUnread.value }
        assertTrue(gateway.state.messages.inbox(owner).all { it.get("readFlag").asInt == 1 })
    }

    @Test
    fun aMessagePushShowsANotificationWhoseTapOpensAndReadsThatMessage() {
        val owner = Owners.user(loginAs("ana@example.com"))
        Screens.startSession()
        allowNotifications()
        PushHost.deliver(mapOf("channelId" to "Allow Push Notice Msg", "messageId" to "m-9003", "title" to "New: AI match reports", "body" to "Open a match"))
        val app = RuntimeEnvironment.getApplication()
        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val shown = shadowOf(manager).allNotifications.single()
        val tap = shadowOf(shown.contentIntent).savedIntents.last()
        assertEquals(MessageDetailActivity::class.java.name, tap.component?.className)

        val detail = Screens.open(MessageDetailActivity::class.java, tap)
        Screens.waitUntil("the message") { detail.findViewById<TextView>(R.id.tvTitle).text.toString() == "New: AI match reports" }
        Screens.waitUntil("marked read") { gateway.state.messages.isRead(owner, "9003") }
    }

    @Test
    fun aGiftMessagesPointsAreClaimedOnce() {
        val owner = Owners.user(loginAs("ana@example.com"))
        Screens.startSession()
        val app = RuntimeEnvironment.getApplication()
        val detail = Screens.open(MessageDetailActivity::class.java, MessageDetailActivity.intent(app, "m-9002"))
        val claim = detail.findViewById<TextView>(R.id.btnClaim)
        Screens.waitUntil("the gift") { claim.isEnabled && claim.text.toString() == app.getString(R.string.claim_now) }
        assertEquals("50", detail.findViewById<TextView>(R.id.tvClaimAmount).text.toString())
        claim.performClick()
        Screens.waitUntil("the claim") { claim.text.toString() == app.getString(R.string.btn_claimed) }
        assertEquals(false, claim.isEnabled)
        assertEquals(setOf("9002"), gateway.area<MessagesArea>().claimedGifts[owner])
    }

    @Test
    fun theSupportChatSendsATextAndShowsTheDesksAnswer() {
        loginAs("ana@example.com")
        Screens.startSession()
        val chat = Screens.open(CustomerServiceChatActivity::class.java)
        Screens.waitUntil("the chat to connect") { chat.viewModel.readyToSend.value }
        chat.binding.etInput.setText("How do I get points?")
        chat.binding.btnSend.performClick()
        Screens.waitUntil("the desk's answer") {
            chat.viewModel.chatItems.value.any { it is ChatItem.Incoming && it.text.startsWith("Points come from daily tasks") }
        }
        assertTrue(chat.viewModel.chatItems.value.any { it is ChatItem.Outgoing && it.text == "How do I get points?" })
    }

    @Test
    fun aBasketballPushWhileAwayShowsANotificationThatOpensTheBasketballMatch() {
        val app = RuntimeEnvironment.getApplication()
        allowNotifications()
        shadowOf(app.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).setProcesses(emptyList())
        PushHost.deliver(mapOf("channelId" to "Goal", "matchId" to "7701", "sportType" to "basketball", "title" to "Goal", "body" to "Lakers 88 - 80 Celtics"))
        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        Screens.waitUntil("the notification") { shadowOf(manager).allNotifications.isNotEmpty() }
        val tap = shadowOf(shadowOf(manager).allNotifications.single().contentIntent).savedIntent
        assertEquals(BallMatchDetailActivity::class.java.name, tap.component?.className)
        assertEquals("7701", tap.getStringExtra("match_id"))
    }
}
