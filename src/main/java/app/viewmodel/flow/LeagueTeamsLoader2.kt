/*
 * Loads a league's teams and reports each stage to the view model's flow as events tagged with
 * leagueKey: loading on, then success or error, then loading off.
 */
package app.viewmodel.flow

import com.tt.tosport.sealed.Event
import com.tt.tosport.viewmodel.LeagueTeamManagerViewModel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.first

suspend fun loadLeagueTeams(
    viewModel: LeagueTeamManagerViewModel,
    leagueKey: String,
    competitionId: String,
    seasonId: String?
) {
    val state = viewModel._allCountryLeagueTeamsFlow
    state.emit(CountryLeaguesEvent(leagueKey, Event.LoadingEvent(true)))
    try {
        val response =
            withContext(Dispatchers.IO) {
                // A null seasonId is sent as an empty string, and first() keeps only the first
                // string the emitter sends, on the IO dispatcher.
                flow<String> { LeagueTeamsRequestEmitter(
                    mapOf(
                        "competitionId" to competitionId,
                        "seasonId" to seasonId.orEmpty()
                    )
                ).emit(this) }.first()
            }
        state.emit(CountryLeaguesEvent(leagueKey, Event.SuccessEvent(response)))
    } catch (e: CancellationException) {
        // Cancellation is rethrown so the coroutine still stops, and the finally block still emits
        // loading off.
        throw e
    } catch (e: Throwable) {
        state.emit(CountryLeaguesEvent(leagueKey, Event.ErrorEvent(e.message.orEmpty())))
    } finally {
        state.emit(CountryLeaguesEvent(leagueKey, Event.LoadingEvent(false)))
    }
}
