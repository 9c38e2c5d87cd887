package app.home

import app.points.RedeemEntryTransform
import com.tt.tosport.ui.home.FirstLaunchLeagueActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion

internal suspend fun collectLeagueInit(activity: FirstLaunchLeagueActivity) {
    val pageHolder = activity
    // Upstream work runs on IO; the error handler, completion transform and collector run in the
    // caller's context.
    pageHolder.scheduleViewModel.initScheduleAPI()
        .flowOn(Dispatchers.IO)
        .catch(FirstLaunchLeagueErrorHandler(pageHolder, null, 0) as suspend FlowCollector<String>.(Throwable) -> Unit)
        .onCompletion(RedeemEntryTransform(3, null, 0) as suspend FlowCollector<String>.(Throwable?) -> Unit)
        .collect(AppUpdateCollector(pageHolder))
}
