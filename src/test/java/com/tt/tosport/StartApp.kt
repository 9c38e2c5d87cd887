package com.tt.tosport

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.tt.tosport.testing.GatewayTest
import com.tt.tosport.testing.PushHost
import com.tt.tosport.testing.Screens
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The README's start command, not a test (surefire runs it only when named: `-Dtest=StartApp`). With
 * the stand-in gateway running, the device does its part (a first FCM token for the app's messaging
 * service, notifications allowed), the launcher activity starts with the launcher intent, and every
 * activity the app then starts is followed: each screen's visible texts (its dialogs' too) are printed
 * and its screenshot saved under target/start/.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp : GatewayTest() {

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        // The token comes before the launch, as the device would have it when the app starts.
        PushHost.newToken("start-device")
        // Granted before the first screen, so no permission prompt stops the run.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        var intent: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)
        var screen = 0
        // Stops when a screen starts nothing more, or after eight screens.
        while (intent != null && screen < 8) {
            @Suppress("UNCHECKED_CAST")
            val activity = Screens.open(Class.forName(intent.component!!.className) as Class<Activity>, intent)
            // The screen's requests answer, or it opens the next one (at most a few seconds).
            val quietUntil = System.currentTimeMillis() + 4_000
            // Ends early as soon as the screen starts another activity. Peeking leaves that intent
            // for the next line to take.
            Screens.waitUntil { shadowOf(app).peekNextStartedActivity() != null || System.currentTimeMillis() > quietUntil }
            show(++screen, activity)
            // Taking the intent removes it from the queue, so the same activity is never opened
            // twice.
            intent = shadowOf(app).nextStartedActivity
        }
    }

    private fun show(number: Int, activity: Activity) {
        val name = activity.javaClass.simpleName
        println("=== Screen $number: $name")
        // The activity's own window first, then each dialog fragment that has a window.
        val windows = listOf(activity.window.decorView) +
            ((activity as? FragmentActivity)?.supportFragmentManager?.fragments.orEmpty()
                .filterIsInstance<DialogFragment>().mapNotNull { it.dialog?.window?.decorView })
        windows.forEachIndexed { i, root ->
            if (i > 0) println("  --- dialog")
            Screens.texts(root, shownOnly = true).filter { it.isNotBlank() }.forEach { println("  $it") }
            // Screen 3 of MainActivity saves "03-MainActivity.png", and its first dialog saves
            // "03-MainActivity-dialog1.png".
            save(root, "%02d-%s%s.png".format(number, name, if (i == 0) "" else "-dialog$i"))
        }
    }


    private fun save(root: View, file: String) {
        // A window that was never laid out has no size, and createBitmap rejects a zero width or
        // height.
        if (root.width <= 0 || root.height <= 0) return
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // Falls back to the working directory when `basedir` is not set.
        val out = File(System.getProperty("basedir", "."), "target/start/$file")
        out.parentFile.mkdirs()
        out.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("  screenshot: ${out.path}")
    }
}
