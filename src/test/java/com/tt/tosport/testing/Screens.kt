package com.tt.tosport.testing

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.network.AppConfig
import com.google.android.material.tabs.TabLayout
import com.tt.tosport.R
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.junit.Assert.assertTrue
import org.robolectric.shadows.ShadowToast

/** Driving the app's screens in tests: waiting for their requests, and reading what they show or store. */
object Screens {
    /** Runs the main looper until [done] holds: the app's requests answer on background threads. */
    fun waitUntil(what: String = "the screen", timeoutMs: Long = 60_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            // Each round runs the main-thread callbacks that the background answers have posted.
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            // The last toast goes in the message, since it often names the error the screen hit.
            check(System.currentTimeMillis() < end) { "timed out waiting for $what (last message shown: ${toastText()})" }
            // Gives the background threads time between rounds.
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
        // Fails when the app opened another screen, rather than opening the wrong class.
        check(started.component?.className == type.name) { "started ${started.component?.className}, not ${type.name}" }
        return open(type, started)
    }

    /** The titles of a screen's tabs (each tab's view holds its title in R.id.txtTitle). */
    fun tabTitles(tabs: TabLayout): List<String> = (0 until tabs.tabCount).map {
        tabs.getTabAt(it)!!.customView!!.findViewById<TextView>(R.id.txtTitle).text.toString()
    }

    /** Shows the tab titled [title] and gives its fragment once it has its view. */
    inline fun <reified T : Fragment> showTab(activity: FragmentActivity, tabs: TabLayout, pager: ViewPager2, title: Int): T {
        val index = tabTitles(tabs).indexOf(activity.getString(title))
        // indexOf gives -1 when no tab has the title.
        assertTrue("no tab ${activity.getString(title)}", index >= 0)
        // Without the scroll animation the page changes at once.
        pager.setCurrentItem(index, false)
        return fragment(activity)
    }

    /** The fragment [T] of [activity] once it has its view. */
    inline fun <reified T : Fragment> fragment(activity: FragmentActivity): T {
        var fragment: T? = null
        waitUntil("the ${T::class.java.simpleName}") {
            // A fragment that is added but has no view yet does not count.
            fragment = activity.supportFragmentManager.fragments.filterIsInstance<T>().firstOrNull { it.view != null }
            fragment != null
        }
        return fragment!!
    }

    /** Every text under [view], in order (only those shown when [shownOnly]). */
    fun texts(view: View, shownOnly: Boolean = false): List<String> = when {
        // A hidden group hides everything under it, so none of its texts are read.
        shownOnly && !view.isShown -> emptyList()
        // Buttons and edit texts are TextViews, so their texts are read too.
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it), shownOnly) }
        else -> emptyList()
    }

    /** The row at [position] of [list], once the list has scrolled to it and bound it. */
    fun row(list: RecyclerView, position: Int): View {
        list.scrollToPosition(position)
        // Scrolling binds the row only on a later layout pass, so this waits for it.
        waitUntil("row $position") { list.findViewHolderForAdapterPosition(position) != null }
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** [list] measured and laid out on a tall screen, so that it binds its rows. */
    fun laidOut(list: RecyclerView): RecyclerView = list.apply { measure(0, 0); layout(0, 0, 1080, 5000) }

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
        // A missing token reads as empty, which makes the session a guest's.
        val token = prefs.getString("token", "").orEmpty()
        AppConfig.loggedIn = token.isNotEmpty()
        AppConfig.token = token
        AppConfig.userId = prefs.getString("userId", "").orEmpty()
        AppConfig.placeholder = prefs.getString("avatar_id", "").orEmpty()
        // The device's FCM token, which the start obtains on a device and sends as the device token.
        AppConfig.savedUsername = PushHost.deviceToken
    }
}
