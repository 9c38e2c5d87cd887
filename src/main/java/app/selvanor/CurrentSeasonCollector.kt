/*
 * Handles the current-season response for SelvaNorActivity. On success it parses the body and
 * starts the league-info request through the view model, using the current season id and the
 * activity's league id. A missing parse result or an error only dismisses the progress dialog, and
 * loading events are ignored.
 */
package app.selvanor

import com.google.gson.Gson
import com.tt.tosport.response.CurrentSeasonResponse
import com.tt.tosport.sealed.Event
import com.tt.tosport.ui.selvanor.SelvaNorActivity
import kotlinx.coroutines.flow.FlowCollector

internal class CurrentSeasonCollector(
    private val activity: SelvaNorActivity,
) : FlowCollector<Event> {
    override suspend fun emit(value: Event) {
        when (value) {
            is Event.LoadingEvent -> {
            }
            is Event.SuccessEvent -> {
                val r = Gson()
                    .fromJson(value.result, CurrentSeasonResponse.Result::class.java)
                // Gson returns null for an empty body, and then there is no season to request.
                if (r == null) {
                    activity.progressDialog.dismiss()
                } else {
                    val curSeasonId = r.curSeasonId
                    val params = HashMap<String, String>()
                    params["competitionId"] = activity.leagueId
                    params["season"] = curSeasonId
                    activity.viewModel.getLeagueInfo(params)
                }
            }
            is Event.ErrorEvent -> {
                activity.progressDialog.dismiss()
            }
        }
    }
}
