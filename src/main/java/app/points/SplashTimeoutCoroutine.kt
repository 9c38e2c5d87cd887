package app.points

import com.tt.tosport.ui.SplashActivity
import kotlinx.coroutines.delay

/**
 * After a 3 second delay, calls [SplashActivity.startAppFlow].
 */
suspend fun SplashActivity.splashTimeoutCoroutine() {
    // The next screen is opened after three seconds whatever else has finished by then.
    delay(3000L)
    SplashActivity.startAppFlow(this)
}
