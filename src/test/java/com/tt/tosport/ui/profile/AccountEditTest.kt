/*
 * These tests check that account edits land both in the test gateway's user records and in the
 * app's local state: shared preferences and AppConfig. The @Before step logs in as a fixed address
 * and starts a session, so every test begins from an open session. The UI tests open
 * AccountSafeActivity, click through to the next screen with Screens.follow, and wait until that
 * screen is finishing before checking results. The avatar upload test skips the screens and drives
 * ChangeAvatarViewModel directly, collecting its events. The deletion tests confirm through the
 * "TipsDialog" fragment, once normally and once after the activity is recreated with the question
 * open.
 */
package com.tt.tosport.ui.profile

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.network.AppConfig
import com.tt.tosport.R
import com.tt.tosport.dialog.DeactivateDialog
import com.tt.tosport.sealed.Event
import com.tt.tosport.testing.GatewayTest
import com.tt.tosport.testing.Screens
import com.tt.tosport.ui.user.LoginActivity
import com.tt.tosport.viewmodel.ChangeAvatarViewModel
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** Jobs L7, L8 and L10 from the account screen: nickname, avatar, deleting the account. */
class AccountEditTest : GatewayTest() {
    @Before
    fun loggedIn() {
        // Runs before each test: it logs in first, then starts the session.
        loginAs("ana@example.com")
        Screens.startSession()
    }

    @Test
    fun aNewNicknameReachesTheServerAndIsKept() {
        val account = Screens.open(AccountSafeActivity::class.java)
        account.editBinding.llNickName.performClick()
        val edit = Screens.follow(account, ModifyNickNameActivity::class.java)
        edit.binding.etNickName.setText("AnaMaria7")
        edit.binding.tvSave.performClick()
        // isFinishing is the signal that the save finished and the edit screen closed itself.
        Screens.waitUntil("the update") { edit.isFinishing }
        assertEquals("AnaMaria7", gateway.state.users.byEmail("ana@example.com")!!.nickname)
        // The new name is also stored locally under the "user_nickname" preference.
        assertEquals("AnaMaria7", Screens.prefs().getString("user_nickname", null))
        // The edit screen reports RESULT_OK to whichever screen started it.
        assertEquals(Activity.RESULT_OK, shadowOf(edit).resultCode)
    }

    @Test
    fun aPresetAvatarIsChosenAndKept() {
        val account = Screens.open(AccountSafeActivity::class.java)
        account.editBinding.ivHead.performClick()
        val choice = Screens.follow(account, ChoiceHeaderActivity::class.java)
        val list: RecyclerView = choice.binding.rvHeader
        // More than two items are needed so that position 2, clicked below, exists.
        Screens.waitUntil("the preset avatars") { (list.adapter?.itemCount ?: 0) > 2 }
        // Measuring and laying out by hand at 1080x1920 creates view holders; without it,
        // findViewHolderForAdapterPosition returns null.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        choice.binding.tvSave.performClick()
        Screens.waitUntil("the update") { choice.isFinishing }
        // The id is read from the screen's own list at the clicked index, so the test does not
        // hard-code avatar ids.
        val chosen = choice.headerList[2].headerId
        assertEquals(chosen, gateway.state.users.byEmail("ana@example.com")!!.headUrl)
        // The same id must appear in three places: the server's headUrl, AppConfig.placeholder and
        // the "avatar_id" preference.
        assertEquals(chosen, AppConfig.placeholder)
        assertEquals(chosen, Screens.prefs().getString("avatar_id", null))
    }

    @Test
    fun anUploadedAvatarIsStoredByTheServer() {
        // A small temporary file whose bytes are compared, byte for byte, with what the gateway
        // stores.
        val image = File.createTempFile("avatar", ".png").apply { writeBytes(byteArrayOf(-119, 80, 78, 71, 1, 2, 3)) }
        val model = ChangeAvatarViewModel()
        val events = ArrayList<Event?>()
        // The collector is launched on Main.immediate before uploadAvatar, so the result event
        // cannot be emitted before collection starts.
        val watching = CoroutineScope(Dispatchers.Main.immediate).launch { model.updateAvatar.collect { events += it } }
        model.uploadAvatar(mapOf("file" to image))
        // Waiting for success or error lets a failure end the wait and fail at the cast below,
        // instead of timing out.
        Screens.waitUntil("the upload") { events.any { it is Event.SuccessEvent || it is Event.ErrorEvent } }
        // Cancels the collector so it does not outlive the test.
        watching.cancel()
        val url = (events.first { it is Event.SuccessEvent || it is Event.ErrorEvent } as Event.SuccessEvent).result
        // The result is a URL that may carry quotes; trimming the quotes and everything up to
        // baseUrl leaves the key the gateway's media map stores the bytes under.
        assertArrayEquals(image.readBytes(), gateway.state.media[url.trim('"').substringAfter(gateway.baseUrl)])
    }

    @Test
    fun theOfflineNoticeShowsAgainOnASecondDisconnect() {
        val account = Screens.open(AccountSafeActivity::class.java)
        // Goes offline, online, then offline again: the notice must reappear on the second
        // disconnect, not only the first.
        account.onNetworkStateChanged(false)
        account.onNetworkStateChanged(true)
        account.onNetworkStateChanged(false)
        val notice = account.getString(com.tt.tosport.R.string.error_internet_connection)
        // shownOnly limits the collected texts to views that are visible.
        assertEquals(true, notice in Screens.texts(account.editBinding.root, shownOnly = true))
    }

    @Test
    fun deletingTheAccountRemovesItAndEndsTheSession() {
        val account = Screens.open(AccountSafeActivity::class.java)
        account.editBinding.llDeleteAccount.performClick()
        // The question is found by the "TipsDialog" tag, although its class is DeactivateDialog.
        Screens.waitUntil("the question") { account.supportFragmentManager.findFragmentByTag("TipsDialog") != null }
        val dialog = account.supportFragmentManager.findFragmentByTag("TipsDialog") as DeactivateDialog
        dialog.requireView().findViewById<View>(R.id.tvRightBtn).performClick()
        Screens.waitUntil("the deletion") { account.isFinishing }
        assertNull(gateway.state.users.byEmail("ana@example.com"))
        // The token preference must read "", and the default here is also "", so a removed key
        // passes too.
        assertEquals("", Screens.prefs().getString("token", ""))
        // nextStartedActivity returns the intent the finishing screen started, which must open
        // LoginActivity.
        assertEquals(LoginActivity::class.java.name, shadowOf(account).nextStartedActivity.component?.className)
    }

    @Test
    fun theDeleteQuestionComesBackAfterRecreationAndStillDeletes() {
        // A controller is kept, rather than using Screens.open, so recreate() can be called on it.
        val controller = Robolectric.buildActivity(AccountSafeActivity::class.java).setup()
        controller.get().editBinding.llDeleteAccount.performClick()
        Screens.waitUntil("the question") { controller.get().supportFragmentManager.findFragmentByTag("TipsDialog") != null }
        // recreate() destroys and rebuilds the activity, so controller.get() must be read again
        // for the new instance.
        controller.recreate()
        val account = controller.get()
        // Waits for the view, not just the fragment, because the button lookup needs the restored
        // dialog's view.
        Screens.waitUntil("the restored question") { account.supportFragmentManager.findFragmentByTag("TipsDialog")?.view != null }
        val dialog = account.supportFragmentManager.findFragmentByTag("TipsDialog") as DeactivateDialog
        dialog.requireView().findViewById<View>(R.id.tvRightBtn).performClick()
        Screens.waitUntil("the deletion") { account.isFinishing }
        assertNull(gateway.state.users.byEmail("ana@example.com"))
    }
}
