package app.teamdetail2

import com.tt.tosport.R
import com.tt.tosport.sealed.Event
import com.tt.tosport.ui.basketball.teamdetail.BBTeamDetailActivity
import kotlinx.coroutines.flow.FlowCollector

/**
 * Applies the bookmark-cancel results of the basketball team page (as app/teamdetail3's collectors
 * do for the football one): errors are shown, loading is ignored, success sets the team's
 * bookmark and the icon.
 */
class TravellerCancelCollector(private val activity: BBTeamDetailActivity) : FlowCollector<Any?> {
    /**
     * Any value that is not an Event, not only the first null, returns here without touching the
     * page. LoadingEvent and other events fall through to the empty branch.
     */
    override suspend fun emit(value: Any?) {
        // The flow starts at null, before any request: nothing to apply.
        when (val event = value as? Event ?: return) {
            is Event.ErrorEvent -> activity.handleErrorMessage(null, event.error)
            is Event.SuccessEvent -> {
                // With no team detail loaded yet, only the icon changes.
                activity.teamDetail?.bookmark = false
                activity.binding.imgCollect.setImageResource(R.mipmap.home_sc_bs)
            }
            else -> {}
        }
    }
}
