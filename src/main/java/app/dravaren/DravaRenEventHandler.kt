package app.dravaren

import com.tt.tosport.R
import com.tt.tosport.response.OddsResponse
import com.tt.tosport.sealed.EventResponse
import com.tt.tosport.ui.matchdetail.bet.DravaRenDialogFragment

internal class DravaRenEventHandler(private val fragment: DravaRenDialogFragment) : (Any?) -> Unit {
    override fun invoke(response: Any?) {
        when (val event = response as? EventResponse) {
            is EventResponse.LoadingEvent -> {
                fragment.setLoading(event.bool)
            }

            is EventResponse.SuccessEvent<*> -> {
                // Results may be null; the list is still posted, as an empty list.
                val results = (event.result as OddsResponse.BetShopListResponse).results
                // Bets without odds or with betting stopped are shown as closed
                results?.forEach { betInfo ->
                    if (betInfo.oddsMap == null || betInfo.stopBet == true) {
                        // Flags are set on the response items themselves before they reach the
                        // list.
                        betInfo.error = true
                        betInfo.errorStr = fragment.resources.getString(R.string.str_bet_match_is_closed)
                    }
                }
                // Posting defers the list update to the view's message queue, after this handler
                // returns.
                fragment._binding.rcView.post { fragment.adapter.updateData(results.orEmpty()) }
                // The list is there: the initial spinner goes and the list shows (no load-end event follows a success).
                fragment.setLoading(false)
            }

            is EventResponse.ErrorEvent -> {
                // Reset so the next load is treated as an initial load again.
                fragment.initialLoading = true
                fragment.setLoading(false)
            }

            // The view model's starting value (no load asked for yet).
            null -> Unit
        }
    }
}
