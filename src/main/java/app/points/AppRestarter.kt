/*
 * Restarts the app from a coroutine: after a three-second delay it starts the package's launch
 * intent in a cleared new task, finishes this task's activities and ends the process.
 */
package app.points

import android.content.Intent
import com.tt.tosport.ui.BaseActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

// Pause briefly before restarting the launcher activity.
class AppRestarter(private val activity: BaseActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(3000L)
        val context = activity.baseContext
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)
        intent?.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
        activity.startActivity(intent)
        activity.finishAffinity()
        // Exiting after the intent is handed off means no in-memory state carries over to the
        // relaunched activity.
        Runtime.getRuntime().exit(0)
    }
}
