/*
 * Handles a click on the away-win odds cell with the "away" key, using the same guards as the draw
 * and home cells. The callback bases the parent background on awayShopFlag from the last entry of
 * the first main odds.
 */
package com.tt.tosport.util

import android.view.View
import android.widget.TextView
import com.tt.tosport.response.MatchResponse
import com.tt.tosport.response.OddsResponse
import com.tt.tosport.ui.odds.ShowOddsDialogListener
import java.util.concurrent.atomic.AtomicReference

internal class MatchUtilsGetOddsTxtCharClosure3(
    private val tvAwayWin: TextView,
    private val showOdds: ShowOddsDialogListener?,
    private val item: MatchResponse.MatchVo,
    private val result: AtomicReference<OddsResponse.OddsInfo?>,
    private val checkRes: Int,
    private val defRes: Int
) : (View) -> Unit {

    override fun invoke(view: View) {
        if (tvAwayWin.text.toString() != "-") {
            // 如果正在修改投注单 直接返回
            if (showOdds?.globalBetViewModel?.betIsChanging() == true) {
                return
            }
            showOdds?.norneVio(
                item,
                result.get() ?: return,
                "away"
            ) { _, _ ->
                val currentOdds = MatchUtils.getMainOdds(item)?.firstOrNull()?.odds?.lastOrNull()

                // The parent view is recoloured, not the text view. Any null or empty step in the
                // odds chain counts as unselected.
                MatchUtils.changeBetBg(
                    tvAwayWin.parent as View,
                    currentOdds?.awayShopFlag == true,
                    checkRes,
                    defRes
                )
            }
        }
    }
}
