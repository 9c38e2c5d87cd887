/*
 * Robolectric tests of the debug tools reached from the profile screen. One test checks that, in
 * this build, the request-log switch stays hidden and no floating log button is attached to the
 * content view. The other checks that an open request detail dialog shows the same record after
 * its activity is recreated. Each test starts a session through Screens before the profile screen
 * opens.
 */
package com.tt.tosport.alpha

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.tt.tosport.testing.GatewayTest
import com.tt.tosport.testing.Screens
import com.tt.tosport.ui.profile.ProfileActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric

/** Job P1 in this build: the profile's request-log switch and the floating buttons stay hidden (the version check). */
class DebugToolsTest : GatewayTest() {

    @Test
    fun inThisBuildTheDebugSwitchAndFloatingButtonsAreHidden() {
        Screens.startSession()
        val profile = Screens.open(ProfileActivity::class.java)
        assertEquals(View.GONE, profile.fragment._binding.clApiRequestDebug.visibility)

        // The floating layer is asked to show, so the null checks prove that neither button gets
        // attached even on request; both buttons are found by their tags.
        FloatingLevelManager.show(profile)
        val content = profile.findViewById<ViewGroup>(android.R.id.content)
        assertNull(content.findViewWithTag<View>("api_request_log_floating_button"))
        assertNull(content.findViewWithTag<View>("sse_log_floating_button"))
    }

    @Test
    fun anOpenRequestDetailComesBackAfterRecreation() {
        Screens.startSession()
        val controller = Robolectric.buildActivity(ProfileActivity::class.java).setup()
        // The record has no request body, so the last line of the detail text is the response
        // body.
        val record = ApiRequestRecord(1, "GET", "https://gateway.example/app/v1/x", "app/v1/x", 0L, httpCode = 200, responseBody = "{\"ok\":true}")
        ApiRequestDetailDialog(record).show(controller.get().supportFragmentManager, "api_request_detail")
        Screens.waitUntil("the detail") { controller.get().supportFragmentManager.findFragmentByTag("api_request_detail") != null }
        // Recreation builds a new dialog instance; its record can come only from the saved
        // arguments.
        controller.recreate()
        val detail = controller.get().supportFragmentManager.findFragmentByTag("api_request_detail") as ApiRequestDetailDialog
        val text = detail.requireDialog().findViewById<TextView>(android.R.id.message).text.toString()
        // Both ends of the text are checked: the method and URL open it, and the response body
        // closes it.
        assertTrue(text.startsWith("GET https://gateway.example/app/v1/x") && text.endsWith("{\"ok\":true}"))
    }
}
