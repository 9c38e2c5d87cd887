/*
 * Exercises the messages screens and pushes end to end. It covers the message tabs and paging, a
 * message's detail and gift claim, the support chat with text, photo and older history, and pushes
 * that become notifications or in-app alerts. Most tests log in with loginAs and start a session
 * with Screens.startSession. They then open a screen or deliver a push through PushHost, and check
 * both what the app shows and what the gateway state recorded. Robolectric shadows supply the
 * system side: notifications are read from the NotificationManager shadow, the picked photo
 * arrives through receiveResult, and frames come from idling the main looper.
 */
package com.tt.tosport.ui.messages

import android.Manifest
import android.app.Activity
import android.app.ActivityManager
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonObject
import com.tt.tosport.R
import com.tt.tosport.service.MatchResultReceiver
import com.tt.tosport.testing.GatewayTest
import com.tt.tosport.testing.PushHost
import com.tt.tosport.testing.Screens
import com.tt.tosport.ui.basketball.matchdetail.BallMatchDetailActivity
import com.tt.tosport.ui.messages.data.ChatAttachment
import com.tt.tosport.ui.messages.data.ChatItem
import com.tt.tosport.ui.messages.data.MessageTab
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import standin.server.Owners
import standin.server.areas.MessagesArea
import java.awt.image.BufferedImage
import java.io.File
import java.time.Duration
import javax.imageio.ImageIO

/** Jobs O1-O6, I6 and C3: the message tabs and their pages, a message and its gift, the support chat (text, photo, history), message and match pushes, goal and card alerts over an open screen. */
class MessagesTest : GatewayTest() {
    /** The user allowed notifications when the app asked. */
    private fun allowNotifications() = shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)

    @Test
    fun theTabsListTheServersMessagesAndMarkAllReadClearsTheUnread() {
        // Owners.user turns the logged-in account into the key under which the gateway state keeps
        // that user's inbox.
        val owner = Owners.user(loginAs("ana@example.com"))
        // The session is started before any screen opens, so the screen's first requests go out as
        // the logged-in user.
        Screens.startSession()
        val screen = Screens.open(MessagesActivity::class.java)
        val model = ViewModelProvider(screen)[MessagesViewModel::class.java]
        // The activity hosts one list fragment per tab, and this one is the ALL tab's.
        val list = screen.supportFragmentManager.fragments.filterIsInstance<MessageListFragment>().first { it.tab == MessageTab.ALL }
        Screens.waitUntil("the messages") { list.adapter.itemCount >= 3 }
        // Every item on the ALL tab starts unread, which is why hasUnread must be true before the
        // tap.
        assertTrue(model.tabFlows.getValue(MessageTab.ALL).value.items.all { it.unread })
        assertTrue(model.hasUnread.value)

        // txtMenu is the mark-all-read action. The test checks its effect both in the view model
        // and on the gateway.
        screen.findViewById<TextView>(R.id.txtMenu).performClick()
        Screens.waitUntil("all read") { !model.hasUnread.value }
        assertTrue(gateway.state.messages.inbox(owner).all { it.get("readFlag").asInt == 1 })
    }

    @Test
    fun aMessagePushShowsANotificationWhoseTapOpensAndReadsThatMessage() {
        val owner = Owners.user(loginAs("ana@example.com"))
        Screens.startSession()
        // Granted before the push arrives, so the app is allowed to post the notification.
        allowNotifications()
        // The push carries the id "m-9003", and the gateway later records message "9003" as read,
        // so the prefix is stripped on the way.
        PushHost.deliver(mapOf("channelId" to "Allow Push Notice Msg", "messageId" to "m-9003", "title" to "New: AI match reports", "body" to "Open a match"))
        val app = RuntimeEnvironment.getApplication()
        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // single() also asserts that the push posted exactly one notification.
        val shown = shadowOf(manager).allNotifications.single()
        // The tap intent is the last one the PendingIntent saved, which is the activity launched
        // on top.
        val tap = shadowOf(shown.contentIntent).savedIntents.last()
        assertEquals(MessageDetailActivity::class.java.name, tap.component?.className)

        // Opens the detail with the very intent the notification carries, so its extras are tested
        // as well.
        val detail = Screens.open(MessageDetailActivity::class.java, tap)
        Screens.waitUntil("the message") { detail.findViewById<TextView>(R.id.tvTitle).text.toString() == "New: AI match reports" }
        Screens.waitUntil("marked read") { gateway.state.messages.isRead(owner, "9003") }
    }

    @Test
    fun aGiftMessagesPointsAreClaimedOnce() {
        val owner = Owners.user(loginAs("ana@example.com"))
        Screens.startSession()
        val app = RuntimeEnvironment.getApplication()
        // The gift message is opened as "m-9002", and the gateway records the claim under "9002".
        val detail = Screens.open(MessageDetailActivity::class.java, MessageDetailActivity.intent(app, "m-9002"))
        val claim = detail.findViewById<TextView>(R.id.btnClaim)
        // The claim button becomes enabled with the claim-now label only once the gift has loaded.
        Screens.waitUntil("the gift") { claim.isEnabled && claim.text.toString() == app.getString(R.string.claim_now) }
        assertEquals("50", detail.findViewById<TextView>(R.id.tvClaimAmount).text.toString())
        claim.performClick()
        Screens.waitUntil("the claim") { claim.text.toString() == app.getString(R.string.btn_claimed) }
        // After one claim the button stays disabled, so a second claim cannot be made from this
        // screen.
        assertEquals(false, claim.isEnabled)
        // The owner's claimed set must hold exactly this one message id.
        assertEquals(setOf("9002"), gateway.area<MessagesArea>().claimedGifts[owner])
    }

    @Test
    fun theSupportTabsConversationOpensTheChatWhichSendsATextAndShowsTheDesksAnswer() {
        loginAs("ana@example.com")
        Screens.startSession()
        val screen = Screens.open(MessagesActivity::class.java)
        // The tab is chosen by MessageTab.CUSTOMER.typeIndex, which must equal that tab's position
        // in the layout.
        screen.findViewById<TabLayout>(R.id.tabLayout).getTabAt(MessageTab.CUSTOMER.typeIndex)!!.select()
        val support = screen.supportFragmentManager.fragments.filterIsInstance<MessageListFragment>().first { it.tab == MessageTab.CUSTOMER }
        Screens.waitUntil("the desk's conversation") { support.viewModel.tabFlows.getValue(MessageTab.CUSTOMER).value.items.size == 1 }
        // Screens.laidOut lays the list out first so that position 0 has a view holder to click.
        Screens.laidOut(support.binding.rvMessages).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // Picks up the chat activity that the click started from the messages screen.
        val chat = Screens.follow(screen, CustomerServiceChatActivity::class.java)
        // Types only once readyToSend is true, after the chat has connected.
        Screens.waitUntil("the chat to connect") { chat.viewModel.readyToSend.value }
        chat.binding.etInput.setText("How do I get points?")
        chat.binding.btnSend.performClick()
        Screens.waitUntil("the desk's answer") {
            chat.viewModel.chatItems.value.any { it is ChatItem.Incoming && it.text.startsWith("Points come from daily tasks") }
        }
        // The sent text must appear as an outgoing item with exactly the typed text.
        assertTrue(chat.viewModel.chatItems.value.any { it is ChatItem.Outgoing && it.text == "How do I get points?" })
    }

    @Test
    fun aBasketballPushWhileAwayShowsANotificationThatOpensTheBasketballMatch() {
        val app = RuntimeEnvironment.getApplication()
        allowNotifications()
        // An empty process list means no app process is reported as running, so the push is
        // treated as arriving while the app is away.
        shadowOf(app.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).setProcesses(emptyList())
        // sportType "basketball" sends the tap to BallMatchDetailActivity, and matchId becomes the
        // "match_id" extra.
        PushHost.deliver(mapOf("channelId" to "Goal", "matchId" to "7701", "sportType" to "basketball", "title" to "Goal", "body" to "Lakers 88 - 80 Celtics"))
        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // The notification is posted asynchronously, so the test waits for it before reading.
        Screens.waitUntil("the notification") { shadowOf(manager).allNotifications.isNotEmpty() }
        val tap = shadowOf(shadowOf(manager).allNotifications.single().contentIntent).savedIntent
        assertEquals(BallMatchDetailActivity::class.java.name, tap.component?.className)
        assertEquals("7701", tap.getStringExtra("match_id"))
    }

    /** Lays out the screen's lists (draws the next frames). */
    private fun nextFrame() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

    @Test
    fun scrollingToTheListsEndLoadsTheNextPageOfMessages() {
        val owner = Owners.user(loginAs("ana@example.com"))
        // Adds 25 messages, each one minute older than the one before, so "Notice 0" is the
        // newest.
        repeat(25) { n ->
            gateway.state.messages.send(owner, JsonObject().apply {
                addProperty("messageId", "m-p$n"); addProperty("messageType", 1); addProperty("title", "Notice $n")
                addProperty("content", "Paged notice"); addProperty("sendTimeTimestamp", (System.currentTimeMillis() - n * 60_000L).toString())
            })
        }
        Screens.startSession()
        val screen = Screens.open(MessagesActivity::class.java)
        val model = ViewModelProvider(screen)[MessagesViewModel::class.java]
        val all = model.tabFlows.getValue(MessageTab.ALL)
        // The first page holds 20 messages.
        Screens.waitUntil("the first page") { all.value.items.size == 20 }
        val list = screen.supportFragmentManager.fragments.filterIsInstance<MessageListFragment>().first { it.tab == MessageTab.ALL }
        // A load of the tab still running (the refresh on resume) makes loadMore pass: scroll after it.
        Screens.waitUntil("the tab's loads") { !all.value.isLoading }
        // Lets the list lay out its rows, so the scroll below has content to move through.
        nextFrame()
        // A scroll far past the end reaches the last row, which is what triggers loadMore.
        list.binding.rvMessages.scrollBy(0, 100_000)
        // 29 is every message in the inbox, fewer than two pages of 20, so the second page brings
        // the last 9.
        Screens.waitUntil("the second page") { all.value.items.size == 29 }
    }

    @Test
    fun theSupportChatUploadsAPickedPhotoAndSendsIt() {
        loginAs("ana@example.com")
        Screens.startSession()
        val chat = Screens.open(CustomerServiceChatActivity::class.java)
        Screens.waitUntil("the chat to connect") { chat.viewModel.readyToSend.value }
        // Writes a real 40x30 PNG into the cache, so the upload has actual image bytes to read.
        val photo = File(chat.cacheDir, "pitch.png").also { ImageIO.write(BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", it) }
        chat.binding.btnPickImage.performClick()
        // The pick button opens the action panel, and its photo action starts the image picker for
        // a result.
        chat.binding.btnActionPhoto.performClick()
        val picker = shadowOf(chat).nextStartedActivityForResult
        // Returns the file's Uri as a gallery would, through the picker's own intent so the result
        // reaches the right request.
        shadowOf(chat).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        Screens.waitUntil("the desk's answer to the photo") {
            chat.viewModel.chatItems.value.any { it is ChatItem.Incoming && it.text.startsWith("Thanks, we received your picture") }
        }
        // Exactly one outgoing message must carry an image attachment.
        val sent = chat.viewModel.chatItems.value.filterIsInstance<ChatItem.Outgoing>().mapNotNull { it.attachment as? ChatAttachment.Image }.single()
        // The gateway stored the upload under a key starting with "media/chat/", and the sent
        // message's url ends with that key.
        assertTrue(gateway.state.media.keys.any { it.startsWith("media/chat/") && sent.url.endsWith(it) })
    }

    @Test
    fun scrollingUpTheSupportChatLoadsOlderHistory() {
        val user = loginAs("ana@example.com")
        // The support room is keyed by "support-" and the user's id.
        val room = gateway.state.chatRooms.room("support-${user.id}")
        // Seeds 60 messages. Seq 1 is 60 minutes old and seq 60 is one minute old.
        for (seq in 1..60) room.messages += JsonObject().apply {
            addProperty("id", "h$seq"); addProperty("msgId", "h$seq"); addProperty("seq", seq.toString()); addProperty("ty", 1)
            // Sent from MessagesArea.DESK, so they appear as incoming items.
            addProperty("foId", MessagesArea.DESK); addProperty("foName", "Support"); addProperty("msg", "Earlier answer $seq")
            addProperty("time", (System.currentTimeMillis() - (61 - seq) * 60_000L).toString())
        }
        Screens.startSession()
        // Frames only when the test moves the clock on: the chat's scroll to its end waits until the list is shown.
        ShadowChoreographer.setPaused(true)
        val chat = Screens.open(CustomerServiceChatActivity::class.java)
        val texts = { chat.viewModel.chatItems.value.filterIsInstance<ChatItem.Incoming>().map { it.text } }
        Screens.waitUntil("the last 50 messages") { "Earlier answer 60" in texts() }
        // The first load is the newest 50, seqs 11 to 60, so seq 10 must still be missing.
        assertTrue("Earlier answer 10" !in texts())
        // Scrolls to the end and lets a frame pass, so the chat starts from the bottom as a user
        // would.
        chat.binding.rvChat.scrollToPosition(chat.chatAdapter.itemCount - 1)
        nextFrame()
        // A large upward scroll reaches the top row, which asks for the older history until seq 1
        // arrives.
        chat.binding.rvChat.scrollBy(0, -100_000)
        Screens.waitUntil("the older messages") { "Earlier answer 1" in texts() }
    }

    @Test
    fun goalAndCardPushesWhileAScreenIsOpenShowTheInAppAlerts() {
        loginAs("ana@example.com")
        Screens.startSession()
        val app = RuntimeEnvironment.getApplication()
        val screen = Screens.open(MessagesActivity::class.java)
        // A device hands a registered receiver the context that registered it (the open screen);
        // Robolectric hands it the sender's, so the host delivers the app's broadcasts as the device does.
        val receiver = shadowOf(app).registeredReceivers.single { it.broadcastReceiver is MatchResultReceiver }.broadcastReceiver
        // Unregistered so the app's real broadcast does not also reach the receiver with the wrong
        // context; the test calls onReceive itself.
        app.unregisterReceiver(receiver)
        // Delivers the push, then hands the newest broadcast of that action to the receiver with
        // the open screen as its context.
        fun push(action: String, data: Map<String, String>) {
            PushHost.deliver(data)
            receiver.onReceive(screen, shadowOf(app).broadcastIntents.last { it.action == action })
        }
        // The goal alert shows zdName, zdScore and time on the card, checked below.
        push("com.bbscore.goal", mapOf("channelId" to "Goal", "matchId" to "7702", "time" to "67'", "zdName" to "Arsenal", "kdName" to "Chelsea",
            "zdScore" to "2", "kdScore" to "1", "isZdGoal" to "true"))
        // The safe calls are needed because the card's views do not exist until the alert has been
        // inflated.
        Screens.waitUntil("the goal card") { screen.findViewById<TextView>(R.id.txtZdName)?.text?.toString() == "Arsenal" }
        assertEquals("2", screen.findViewById<TextView>(R.id.txtZdScore).text.toString())
        assertEquals("67'", screen.findViewById<TextView>(R.id.txtMatchTime).text.toString())

        // The alert joins team and cardIssued with nothing between them, so the leading space in
        // cardIssued supplies the gap.
        push("com.bbscore.notification.card", mapOf("channelId" to "Yellow Card", "matchId" to "7702", "time" to "70'", "team" to "Chelsea", "cardIssued" to " yellow card"))
        Screens.waitUntil("the card alert") { screen.findViewById<TextView>(R.id.txtYellow)?.text?.toString() == "Chelsea yellow card" }
    }
}
