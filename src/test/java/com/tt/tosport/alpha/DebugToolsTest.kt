package com.tt.tosport.alpha

import android.view.View
import android.view.ViewGroup
import com.tt.tosport.testing.GatewayTest
import com.tt.tosport.testing.Screens
import com.tt.tosport.ui.profile.ProfileActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** Job P1 in this build: the profile's request-log switch and the floating buttons stay hidden (the version check). */
class DebugToolsTest : GatewayTest() {

    @Test
    fun inThisBuildTheDebugSwitchAndFloatingButtonsAreHidden() {
        // Loads the stored session as the splash screen would, since the profile is opened without
        // going through the start.
        Screens.startSession()
        val profile = Screens.open(ProfileActivity::class.java)
        // The switch stays in the layout but is gone, so it takes no space.
        assertEquals(View.GONE, profile.fragment._binding.clApiRequestDebug.visibility)

        // Asked to show even though the version check hides them, so the missing tags prove the
        // gate holds.
        FloatingLevelManager.show(profile)
        val content = profile.findViewById<ViewGroup>(android.R.id.content)
        assertNull(content.findViewWithTag<View>("api_request_log_floating_button"))
        assertNull(content.findViewWithTag<View>("sse_log_floating_button"))
    }
}
