/*
 * Collects the odds view model's detail events for the fragment and turns each successful JSON
 * payload into its odds list, handicap selector and filtered view. The fragment's mOddsDetails,
 * marketLineList and selectedHandicap are shared state, updated in that order: the list is
 * refilled, the line list is derived from it, and the selection is checked against those lines.
 * Only then is filterByHandicap run with the selection that survives. Loading events do nothing,
 * and errors show a centred toast.
 */
package com.tt.tosport.ui.matchdetail.odds.child

import android.view.View
import com.google.gson.Gson
import com.tt.tosport.R
import com.tt.tosport.response.OddsResponse
import com.tt.tosport.sealed.Event
import com.tt.tosport.ui.BaseActivity
import kotlinx.coroutines.CoroutineScope

internal class OddsDetailDialogFragmentInitViewModelClosure1x1(
    private val fragment: OddsDetailDialogFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val t=fragment
        t.mOddsViewModel.oddsDetail.collect { event ->
            when (event) {
                is Event.LoadingEvent -> {
                }
                is Event.SuccessEvent -> {
                    val type = OddsDetailDialogFragmentInitViewModelTypeClosure1x1x1x1().type
                    val list = Gson().fromJson<ArrayList<OddsResponse.OddsInfo>>(event.result, type)

                    // A null or empty parse ends handling of this event only, so the earlier odds,
                    // lines and filter stay as they were.
                    if (list.isNullOrEmpty()) return@collect
                    t.mOddsDetails.clear()
                    t.mOddsDetails.addAll(list)
                    // Reversing the list makes a payload of [A, B, C] stored as [C, B, A].
                    t.mOddsDetails.reverse()



                    // For other odds types the line list and its label are left unchanged, but the
                    // filter below still runs with the current selection.
                    if (t.oddsType == "2" || t.oddsType == "3") {
                        t.marketLineList.clear()
                        t.marketLineList.addAll(t.mOddsDetails.map { it.handicap.toString() }.distinct())
                        t._binding.linSelectPk.visibility = View.VISIBLE

                        // Drop a selected line that no longer exists in the new data
                        if(t.selectedHandicap.isNotEmpty()){
                            if(!t.marketLineList.contains(t.selectedHandicap)){
                                t.selectedHandicap=""
                            }
                        }
                        t._binding.tvMarketLine.text = if(t.selectedHandicap.isEmpty()) t.context!!.getString(R.string.str_bet_type_all) else t.selectedHandicap

                    }

                    t.filterByHandicap(t.selectedHandicap)


                }
                is Event.ErrorEvent -> {

                    (t.context as? BaseActivity)?.let { com.tt.tosport.util.ToastUtils.showCenteredToast(event.error, it) }
                }


            }
        }
    }
}
