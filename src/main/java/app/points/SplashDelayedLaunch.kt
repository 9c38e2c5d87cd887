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
    if (mainHandler.isActive && !navigationStarted && !isFinishing && !isDestroyed && contentReady && !launchHandled) {
        // The launch is tied to the activity lifecycle, so it is cancelled with the activity.
        lifecycleScope.launch {
            continueLaunch()
        }
    }
}
