/*
 * Tests the routing of the launcher splash. Each test first prepares the device: an FCM token
 * through PushHost, a stored traveller token in prefs, permissions, connectivity, or a browser
 * that can open links. It then opens SplashActivity and reads which screen the splash started from
 * Robolectric's queue of started intents. With no stored traveller token the guest goes to
 * onboarding; with one, the guest goes straight to MainActivity. A match link opens
 * MatchDetailActivity and any other link opens a browser. Further tests cover the no-network
 * screen, the home ad, and push-token registration for a logged-in user.
 */
package com.tt.tosport.ui

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.Uri
import android.os.Looper
import android.view.View
import com.tt.tosport.testing.GatewayTest
import com.tt.tosport.testing.PushHost
import com.tt.tosport.testing.Screens
import com.tt.tosport.ui.home.FirstLaunchLeagueActivity
import com.tt.tosport.ui.matchdetail.MatchDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetwork
import org.robolectric.shadows.ShadowNetworkInfo
import standin.server.Owners
import java.time.Duration

/** The start (jobs A1, A2, A3, A6, B11): the launcher splash routes a device to onboarding, home or a match. */
class SplashActivityTest : GatewayTest() {
    /**
     * A getter, so every use reads the application of the current test run.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Granted before every test so that a start does not stop at the permission request; only the
     * test that denies the permission sees the request.
     */
    @Before
    fun notificationsAllowed() = shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)

    /** Starts the splash with [intent] and returns the intent of the screen it opens. */
    private fun start(intent: Intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!): Intent {
        Screens.open(SplashActivity::class.java, intent)
        // Peeks first and then takes the intent, which consumes it, so a later start or check in
        // the same test sees only screens started after this one.
        Screens.waitUntil("the splash's next screen") { shadowOf(app).peekNextStartedActivity() != null }
        return shadowOf(app).nextStartedActivity
    }

    /** A device with FCM token [device] whose guest got a traveller token on an earlier start. */
    private fun returningGuest(device: String) = gateway.state.travellers.forDevice(device).also {
        PushHost.deviceToken = device
        // commit writes synchronously, so the token is already stored when the splash reads it on
        // its first start.
        Screens.prefs().edit().putString("traveller_token", it.token).commit()
    }

    /**
     * Registers an app that resolves browsable VIEW links, so a link the app does not handle
     * itself has somewhere to open.
     */
    private fun browserInstalled() = shadowOf(app.packageManager).addResolveInfoForIntent(
        Intent(Intent.ACTION_VIEW, Uri.parse("https://example.com")).addCategory(Intent.CATEGORY_BROWSABLE),
        ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "org.example.browser"; name = "Browse" } })

    @Test
    fun newGuestGetsATravellerTokenAndSeesOnboarding() {
        // A token arrives but no traveller token is stored, so the splash treats the device as
        // new.
        PushHost.newToken("device-new")

        val next = start()

        assertEquals(FirstLaunchLeagueActivity::class.java.name, next.component?.className)
        // The stored token is the one the gateway issued for this FCM token, which shows the
        // splash asked for it with the device's token.
        assertEquals(gateway.state.travellers.forDevice("device-new").token, Screens.prefs().getString("traveller_token", ""))
    }

    @Test
    fun returningGuestSkipsOnboardingAndTheDevicesTokenReachesTheServer() {
        val guest = returningGuest("device-back")

        val next = start()

        assertEquals(MainActivity::class.java.name, next.component?.className)
        // The mask keeps only the CLEAR_TASK bit, so the check passes whatever other flags the
        // intent also carries.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK, next.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK)
        // The device's push token is sent to the server after the splash has already moved on, so
        // the test waits for it instead of asserting right away.
        Screens.waitUntil("the device's registration") { gateway.state.pushTokens[Owners.traveller(guest)]?.token == "device-back" }
    }

    @Test
    fun theStartAsksForNotificationsAndGoesOnWhenRefused() {
        shadowOf(app).denyPermissions(Manifest.permission.POST_NOTIFICATIONS)
        returningGuest("device-ask")

        val splash = Screens.open(SplashActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        // Robolectric records the permission request, including its request code, which is needed
        // to answer it below.
        val ask = shadowOf(splash).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), ask.requestedPermissions.toList())
        // Asking for the permission starts the system's request screen. Taking that intent and
        // then finding the queue empty shows the splash has not moved on while the request is
        // open.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(app).nextStartedActivity.action)
        assertNull(shadowOf(app).peekNextStartedActivity())

        // Answering the request with a refusal lets the splash continue, and it still routes the
        // returning guest to MainActivity.
        splash.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        Screens.waitUntil("the next screen") { shadowOf(app).peekNextStartedActivity() != null }
        assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
    }

    @Test
    fun numericDeepLinkOpensTheMatch() {
        returningGuest("device-link")

        // The last path segment, 500004, becomes the match id; the splash prefixes it with
        // "sr:sport_event:" as the next assertion shows.
        val next = start(Intent(Intent.ACTION_VIEW, Uri.parse("https://scoreapp.example/en/match/500004")))

        assertEquals(MatchDetailActivity::class.java.name, next.component?.className)
        assertEquals("sr:sport_event:500004", next.getStringExtra("match_id"))
        // Opening the started intent shows that the prefixed id loads the right match and its two
        // teams.
        val match = Screens.open(MatchDetailActivity::class.java, next)
        Screens.waitUntil("the match") { match.binding.txtZdName.text.toString() == "Riverside United" }
        assertEquals("Northgate Rovers", match.binding.txtKdName.text.toString())
    }

    @Test
    fun anotherLinkOpensTheBrowserAndTheSplashCloses() {
        browserInstalled()

        val splash = Screens.open(SplashActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("https://scoreapp.example/en/news")))

        // A link that is not a match is passed on unchanged as a VIEW intent, and the splash
        // finishes itself instead of staying behind it.
        assertEquals("https://scoreapp.example/en/news", shadowOf(app).nextStartedActivity.dataString)
        assertTrue(splash.isFinishing)
    }

    @Test
    fun offlineStartShowsNoNetworkUntilTheConnectionReturns() {
        PushHost.newToken("device-offline")
        val connectivity = shadowOf(app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
        // With no active network info, the device reports itself as offline.
        connectivity.setActiveNetworkInfo(null)
        // No route to the gateway: the gateway setting names a closed port of this machine.
        System.setProperty("tosport.gateway", "http://127.0.0.1:1/")

        val noNetwork = start()
        assertEquals(NoNetworkActivity::class.java.name, noNetwork.component?.className)
        val screen = Screens.open(NoNetworkActivity::class.java, noNetwork)

        // The real gateway is restored before the network returns, so the reload after
        // reconnecting reaches it.
        System.setProperty("tosport.gateway", gateway.baseUrl)
        connectivity.setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
            NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED))
        // The app's registered network callbacks are called by hand to announce that a network is
        // available again.
        connectivity.networkCallbacks.forEach { it.onAvailable(ShadowNetwork.newInstance(1)) }

        Screens.waitUntil("the no-network screen to close") { screen.isFinishing }
        // Advances the main looper by 500 ms so that work the app posts with a delay after the
        // screen closes can run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        Screens.waitUntil("onboarding") { shadowOf(app).peekNextStartedActivity() != null }
        assertEquals(FirstLaunchLeagueActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
    }

    @Test
    fun theHouseAdOfTheAdListShowsOpensItsLinkAndCloses() {
        returningGuest("device-ad")
        browserInstalled()

        // start() returns the intent for MainActivity; opening it gives the home screen whose ad
        // view is checked.
        val ad = Screens.open(MainActivity::class.java, start()).binding.lyAdv
        assertEquals(View.VISIBLE, ad.conAdv.visibility)

        ad.imgAd.performClick()
        // Tapping the image opens the ad's link, resolved against the gateway's base URL, in the
        // browser registered above.
        assertEquals(gateway.resolve("promo/points-shop"), shadowOf(app).nextStartedActivity.dataString)
        ad.imgClose.performClick()
        assertEquals(View.GONE, ad.conAdv.visibility)
        // Closing the ad stores a non-empty value under "adv_111", which the next home screen
        // reads to keep the ad hidden.
        assertTrue(Screens.prefs().getString("adv_111", "")!!.isNotEmpty())
        // Closed, it stays away from the next home screen until its cooldown ends.
        assertEquals(View.GONE, Screens.open(MainActivity::class.java).binding.lyAdv.conAdv.visibility)
    }

    @Test
    fun aNewPushTokenIsRegisteredForTheUser() {
        // A logged-in user, so the new token is registered for the user rather than for a
        // traveller.
        val user = loginAs("push@example.com")

        PushHost.newToken("fcm-token-2")

        // The app sends the new token without the test opening any screen, so the test can only
        // poll the gateway's state for it.
        Screens.waitUntil("the registration") { gateway.state.pushTokens[Owners.user(user)]?.token == "fcm-token-2" }
    }
}
