package app.basketball.knockout

import com.google.gson.Gson
import com.tt.tosport.response.LeagueBestLineUpResponse
import com.tt.tosport.sealed.Event
import com.tt.tosport.ui.BaseActivity
import com.tt.tosport.ui.basketball.selvanor.LeagueSummaryFragment
import kotlinx.coroutines.flow.FlowCollector

/**
 * Best line-up events of the basketball league summary, as the football summary handles them
 * (app/selvanor/LineUpEventCollector): an answer is read, an error shown under a BaseActivity.
 */
class LeagueBestLineUpFlowCollector(private val fragment: LeagueSummaryFragment) : FlowCollector<Event> {
    /**
     * requireContext is reached only when the host is a BaseActivity, so a detached fragment shows
     * nothing. Loading needs no action.
     */
    override suspend fun emit(value: Event) {
        when (value) {
            is Event.SuccessEvent -> Gson().fromJson(value.result, LeagueBestLineUpResponse.Result::class.java)
            is Event.ErrorEvent -> (fragment.activity as? BaseActivity)?.handleErrorMessage(fragment.requireContext(), value.error)
            is Event.LoadingEvent -> Unit
        }
    }
}
