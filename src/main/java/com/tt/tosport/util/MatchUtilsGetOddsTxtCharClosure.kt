/*
 * Handles a click on the draw odds cell. Unless the cell shows "-" or the global bet view model
 * reports a bet being changed, it hands the match, the shared odds info and the "draw" key to
 * norneVio. It also passes a callback that sets the cell's parent background from the draw flag of
 * the current main odds.
 */
package com.tt.tosport.util

import android.view.View
import android.widget.TextView
import com.tt.tosport.response.MatchResponse
import com.tt.tosport.response.OddsResponse
import com.tt.tosport.ui.odds.ShowOddsDialogListener
import java.util.concurrent.atomic.AtomicReference

internal class MatchUtilsGetOddsTxtCharClosure(
    private val tvDraw: TextView,
    private val showOdds: ShowOddsDialogListener?,
    private val item: MatchResponse.MatchVo,
    private val result: AtomicReference<OddsResponse.OddsInfo?>,
    private val checkRes: Int,
    private val defRes: Int
) : (View) -> Unit {

    override fun invoke(view: View) {
        if (tvDraw.text.toString() != "-") {
            // 如果正在修改投注单 直接返回
            if (showOdds?.globalBetViewModel?.betIsChanging() == true) {
                return
            }
            // The odds info is read from the AtomicReference at click time, so a value set after
            // this listener was built is used. A null value returns from invoke before norneVio
            // runs. A null showOdds also makes the click do nothing.
            showOdds?.norneVio(
                item,
                result.get() ?: return,
                "draw"
            ) { _, _ ->
                val currentOdds = MatchUtils.getMainOdds(item)?.firstOrNull()?.odds?.lastOrNull()

                // Runs after norneVio; the highlight follows the draw flag on the last entry of
                // the first main odds, and clears when there is none.
                MatchUtils.changeBetBg(
                    tvDraw.parent as View,
                    currentOdds?.drawShopFlag == true,
                    checkRes,
                    defRes
                )
            }
        }
    }
}
