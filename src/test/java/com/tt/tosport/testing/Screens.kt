package com.tt.tosport.testing

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Looper
import android.widget.TextView
import app.network.AppConfig
import com.tt.tosport.R
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Driving the app's screens in tests: waiting for their requests, and reading what they show or store. */
object Screens {
    /** Runs the main looper until [done] holds: the app's requests answer on background threads. */
    fun waitUntil(what: String = "the screen", timeoutMs: Long = 20_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            check(System.currentTimeMillis() < end) { "timed out waiting for $what (last message shown: ${toastText()})" }
            Thread.sleep(10)
        }
    }

    /** The activity of [intent] (or of its class alone), created, started and resumed. */
    fun <T : Activity> open(type: Class<T>, intent: Intent = Intent(RuntimeEnvironment.getApplication(), type)): T =
        Robolectric.buildActivity(type, intent).setup().get()

    /** The activity [from] started last (the app's own intent), opened as the system would. */
    @Suppress("UNCHECKED_CAST")
    fun <T : Activity> follow(from: Activity, type: Class<T>): T {
        val started = shadowOf(from).nextStartedActivity ?: error("${from.javaClass.simpleName} started nothing")
        check(started.component?.className == type.name) { "started ${started.component?.className}, not ${type.name}" }
        return open(type, started)
    }

    /** The text of the last toast the app showed (BaseActivity's toast layout, or a plain one). */
    fun toastText(): String? = ShadowToast.getLatestToast()?.let { toast ->
        toast.view?.findViewById<TextView>(R.id.toastText)?.text?.toString() ?: ShadowToast.getTextOfLatestToast()
    }

    /** The app's preferences (`sport_review`). */
    fun prefs(): SharedPreferences =
        RuntimeEnvironment.getApplication().getSharedPreferences("sport_review", Context.MODE_PRIVATE)

    /**
     * The session the splash screen loads from the preferences into AppConfig on start (logged in
     * when a token is stored, a guest otherwise); tests that open a screen past the start call this.
     */
    fun startSession() {
        val prefs = prefs()
        val token = prefs.getString("token", "").orEmpty()
        AppConfig.loggedIn = token.isNotEmpty()
        AppConfig.token = token
        AppConfig.userId = prefs.getString("userId", "").orEmpty()
        AppConfig.placeholder = prefs.getString("avatar_id", "").orEmpty()
        // The device's FCM token, which the start obtains on a device and sends as the device token.
        AppConfig.savedUsername = "fcm-token-of-this-device"
    }
}
