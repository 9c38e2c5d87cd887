/*
 * Applies view model events to an OddsDetailDialog. A success body is parsed with Gson into odds
 * rows, which are stored reversed in the dialog's oddsList, used to rebuild the handicap choices
 * for odds types 2 and 3, and then filtered onto the adapter. Loading events do nothing, and
 * errors go to the BaseActivity found beneath the dialog's context.
 */
package app.odds.ui

import android.content.Context
import android.content.ContextWrapper
import android.view.View
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.tt.tosport.R
import com.tt.tosport.response.OddsResponse
import com.tt.tosport.sealed.Event
import com.tt.tosport.ui.BaseActivity
import kotlinx.coroutines.flow.FlowCollector

class OddsDetailFlowCollector(private val dialog: OddsDetailDialog) : FlowCollector<Event> {
    override suspend fun emit(value: Event) {
        val event = value
        when (event) {
            is Event.LoadingEvent -> {}
            is Event.SuccessEvent -> {
                val body = event.result
                val type = object : TypeToken<ArrayList<OddsResponse.OddsInfo>>() {}.type
                val histories: ArrayList<OddsResponse.OddsInfo>? = Gson().fromJson(body, type)
                // A null or empty result leaves the previous rows, choices and selection on
                // screen.
                if (!histories.isNullOrEmpty()) {
                    dialog.oddsList.clear()
                    dialog.oddsList.addAll(histories)
                    // Reversed so the rows appear in the opposite of the order received.
                    dialog.oddsList.reverse()

                    if (dialog.oddsType == "2" || dialog.oddsType == "3") {
                        dialog.handicapOptions.clear()
                        val handicaps = dialog.oddsList.map { it.handicap.toString() }
                        // distinct keeps the first occurrence of each value, in list order.
                        dialog.handicapOptions.addAll(handicaps.distinct())
                        dialog._binding.linSelectPk.visibility = View.VISIBLE
                        // A selection missing from the new choices is cleared: with "0.5" selected
                        // and choices "1" and "1.5", the label falls back to "all" and no filter
                        // is applied.
                        if (dialog.selectedHandicap.isNotEmpty() && !dialog.handicapOptions.contains(dialog.selectedHandicap)) {
                            dialog.selectedHandicap = ""
                        }
                        dialog._binding.tvMarketLine.text =
                            dialog.selectedHandicap.ifEmpty { dialog.context.getString(R.string.str_bet_type_all) }
                    }
                    // Runs for every odds type; with an empty selection it shows every row.
                    OddsDetailDialog.filterByHandicap(dialog, dialog.selectedHandicap)
                }
            }
            is Event.ErrorEvent -> {
                var ctx: Context? = dialog.context
                // Unwraps ContextWrapper layers until it reaches a BaseActivity or a context that
                // is not a wrapper.
                while (ctx is ContextWrapper && ctx !is BaseActivity) ctx = ctx.baseContext
                (ctx as? BaseActivity)?.let {
                    // Errors are only shown when the dialog's context wraps a BaseActivity;
                    // otherwise they are dropped.
                    it.handleErrorMessage(dialog.context, event.error)
                }
            }
        }
    }
}
