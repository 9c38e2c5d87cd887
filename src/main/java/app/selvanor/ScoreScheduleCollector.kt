package app.selvanor

import com.tt.tosport.R
import com.tt.tosport.response.MatchResponse
import com.tt.tosport.response.ScoreSchedule
import com.tt.tosport.sealed.Event
import com.tt.tosport.ui.BaseActivity
import com.tt.tosport.ui.selvanor.ScoreScheduleFragment
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects deleteFavourite events. Any value that is not an Event fails the cast below with
 * ClassCastException.
 */
class ScoreScheduleCollector(private val fragment: ScoreScheduleFragment) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        when (val event = value as Event) {
            is Event.LoadingEvent -> if (event.bool) fragment.progressDialog.show() else if (!event.bool) fragment.progressDialog.dismiss()

            is Event.SuccessEvent -> {
                // This always toggles the first match of the first group, so both lists must be
                // non-empty, and that match must be the row at adapter position 0.
                val matchVo =  (fragment.matchGroups[0] as ScoreSchedule.MatchGroupInfos)
                    .matchInfos[0] as MatchResponse.MatchVo
                matchVo.bookmark = !matchVo.bookmark
                fragment.dataMatchAllLeagueListingAdapter.notifyItemChanged(0)
                (fragment.activity as? BaseActivity)?.handleErrorMessage(
                    null, fragment.resources.getString(R.string.favorite_removed),
                )
            }

            is Event.ErrorEvent -> (fragment.activity as? BaseActivity)?.handleErrorMessage(null, event.error)

            else -> {}
        }
    }
}
