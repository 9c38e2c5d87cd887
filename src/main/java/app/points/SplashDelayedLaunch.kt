package app.points

import androidx.lifecycle.lifecycleScope
import com.tt.tosport.ui.SplashActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * After a short delay: if [mainHandler] is still active and the activity is neither finishing
 * nor destroyed, continues the launch in the lifecycle scope.
 */
suspend fun SplashActivity.splashDelayedLaunch(mainHandler: CoroutineScope) {
    // Wait for the delay to complete (non-blocking)
    delay(400L)

    // Each check must hold after the delay, since the activity may have navigated, finished or
    // handled the launch while waiting.
    if (mainHandler.isActive && !launched && !isFinishing && !isDestroyed && proceeding) {
        // The launch is tied to the activity lifecycle, so it is cancelled with the activity.
        // Setup runs again: a returning user proceeds, a new guest asks for a token once more.
        lifecycleScope.launch(block = SplashSetupCoroutine(this, null) as suspend CoroutineScope.() -> Unit)
    }
}
