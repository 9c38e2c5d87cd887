/*
 * Collects current-season events from the activity's view model. A success result is parsed with
 * Gson; when that yields an object, its current season id is paired with the activity's league id
 * to request league info. A null parse or an error event dismisses the progress dialog, and
 * loading events read their flag without acting on it.
 */
package app.basketball.knockout

import com.google.gson.Gson
import com.tt.tosport.response.CurrentSeasonResponse
import com.tt.tosport.sealed.Event
import com.tt.tosport.ui.basketball.selvanor.BBSelvaNorActivity
import kotlinx.coroutines.flow.FlowCollector

class CurrentSeasonCollector(
    private val activity: BBSelvaNorActivity,
) : FlowCollector<Event> {
    override suspend fun emit(value: Event) {
        when (value) {
            is Event.LoadingEvent -> value.bool

            is Event.SuccessEvent -> {
                val result = value.result
                val parsed = Gson().fromJson(result, CurrentSeasonResponse.Result::class.java)
                if (parsed != null) {
                    // Load the league info for the current season.
                    val curSeasonId = parsed.curSeasonId
                    val params = HashMap<String, String?>()
                    params["competitionId"] = activity.leagueId
                    params["season"] = curSeasonId
                    activity.viewModel.getLeagueInfo(params)
                } else {
                    // A null parse means no league-info request is made, so the dialog is closed
                    // here instead.
                    activity.progressDialog.dismiss()
                }
            }

            is Event.ErrorEvent -> activity.progressDialog.dismiss()
            else -> Unit
        }
    }
}
