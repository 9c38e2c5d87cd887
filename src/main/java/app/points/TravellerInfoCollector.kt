package app.points

import com.tt.tosport.ui.SplashActivity

/**
 * Collects the traveller info flow and hands each value to [TravellerInfoHandler].
 */
suspend fun SplashActivity.collectTravellerInfo() {
    // Suspends until the flow completes or the calling coroutine is cancelled.
    mainModel.getTravellerInfoFlow().collect(TravellerInfoHandler(this))
}
