/*
 * Handles a click on the home-win odds cell in the same way as the draw cell, but with the "home"
 * key. The guards are the "-" text and a bet change in progress. After the norneVio call, the
 * cell's parent background follows homeShopFlag.
 */
package com.tt.tosport.util

import android.view.View
import android.widget.TextView
import com.tt.tosport.response.MatchResponse
import com.tt.tosport.response.OddsResponse
import com.tt.tosport.ui.odds.ShowOddsDialogListener
import java.util.concurrent.atomic.AtomicReference

internal class MatchUtilsGetOddsTxtCharClosure2(
    private val tvHomeWin: TextView,
    private val showOdds: ShowOddsDialogListener?,
    private val item: MatchResponse.MatchVo,
    private val result: AtomicReference<OddsResponse.OddsInfo?>,
    private val checkRes: Int,
    private val defRes: Int
) : (View) -> Unit {

    override fun invoke(view: View) {
        if (tvHomeWin.text.toString() != "-") {
            // 如果正在修改投注单 直接返回
            if (showOdds?.globalBetViewModel?.betIsChanging() == true) {
                return
            }
            showOdds?.norneVio(
                item,
                result.get() ?: return,
                "home"
            ) { _, _ ->
                val currentOdds = MatchUtils.getMainOdds(item)?.firstOrNull()?.odds?.lastOrNull()

                // The selected state is true only when the last entry of the first main odds has
                // homeShopFlag set. Missing main odds, an empty list or a null flag all pass
                // false, so defRes applies.
                MatchUtils.changeBetBg(
                    tvHomeWin.parent as View,
                    currentOdds?.homeShopFlag == true,
                    checkRes,
                    defRes
                )
            }
        }
    }
}
