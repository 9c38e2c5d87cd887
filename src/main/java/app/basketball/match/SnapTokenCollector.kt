/*
 * Sends each snapToken value to EventLogger.INSTANCE; collect returns only when that flow ends or
 * is cancelled.
 */
package app.basketball.match

import com.tt.tosport.ui.basketball.matchdetail.BallMatchDetailActivity

class SnapTokenCollector(
    val activity: BallMatchDetailActivity
) {

    suspend fun collect() {
        activity.getMatchDetailsViewModel().snapToken
            .collect(EventLogger.INSTANCE)
    }
}
