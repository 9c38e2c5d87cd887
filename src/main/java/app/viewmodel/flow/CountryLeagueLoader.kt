/*
 * Loads one country's leagues on the IO dispatcher and reports progress on the view model's shared
 * flow, tagging every event with the request key. On success the order is loading true, success,
 * loading false; on failure it is loading true, error, loading false.
 */
package app.viewmodel.flow

import com.tt.tosport.sealed.Event
import com.tt.tosport.viewmodel.LeagueTeamManagerViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.concurrent.CancellationException

/**
 * Loads league data for a specific country.
 */
class CountryLeagueLoader(
    private val viewModel: LeagueTeamManagerViewModel,
    private val requestKey: String,
    private val countryId: String,
    private val type: Int
) {
    suspend fun load() {
        // Emit loading state
        viewModel._countryLeagueFlow.emit(
            CountryLeaguesEvent(requestKey, Event.LoadingEvent(true))
        )

        try {
            // The type is sent as text, so type 2 becomes "2".
            val params = mapOf("countryId" to countryId, "type" to type.toString())
            
            val response = withContext(Dispatchers.IO) {
                LeagueCountryIdRequester(params).request()
            }

            // Emit success state
            viewModel._countryLeagueFlow.emit(
                CountryLeaguesEvent(requestKey, Event.SuccessEvent(response))
            )
        } catch (e: CancellationException) {
            // Cancellation is passed on without an error event
            throw e
        } catch (e: Throwable) {
            viewModel._countryLeagueFlow.emit(
                CountryLeaguesEvent(
                    requestKey,
                    Event.ErrorEvent(e.message ?: "")
                )
            )
        } finally {
            // The finally block ends loading on every path, including after an error or a rethrown
            // cancellation.
            viewModel._countryLeagueFlow.emit(
                CountryLeaguesEvent(requestKey, Event.LoadingEvent(false))
            )
        }
    }
}
