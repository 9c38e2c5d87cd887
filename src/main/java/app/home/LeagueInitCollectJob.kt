package app.home

import app.points.RedeemEntryTransform
import com.tt.tosport.ui.home.FirstLaunchLeagueActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

internal suspend fun collectLeagueInit(activity: FirstLaunchLeagueActivity) {
    val pageHolder = activity
    // Upstream work runs on IO; the start handler, completion transform and collector run in the
    // caller's context.
    pageHolder.scheduleViewModel.initScheduleAPI()
        .flowOn(Dispatchers.IO)
        .onStart(FirstLaunchLeagueErrorHandler(pageHolder))
        .onCompletion(RedeemEntryTransform())
        .collect(AppUpdateCollector(pageHolder))
}
