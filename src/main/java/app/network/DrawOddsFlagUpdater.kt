/*
 * Callback run after a draw-odds bet that redraws the odds cell's parent background from the
 * latest main-market drawShopFlag.
 */
package app.network

import android.view.View
import android.widget.TextView
import com.tt.tosport.response.MatchResponse

/**
 * 下注回调后，按主盘口赔率的 drawShopFlag 刷新赔率所在父布局的背景。
 */
internal class DrawOddsFlagUpdater(
    val matchVo: MatchResponse.MatchVo,
    val textView: TextView,
    val betLayoutSelectedTextColor: Int,
    val betLayoutTextColor: Int,
) : (Boolean, String) -> Unit {
    override fun invoke(success: Boolean, message: String) {
        // Reads the last entry of the first main odds result; a null anywhere in that chain, or a
        // null flag, gives hasMark false.
        val markInfo = OddsFlagUtils.findMainOddsResults(matchVo)?.firstOrNull()?.odds?.lastOrNull()
        OddsFlagUtils.setBetTextViewBackground(
            parent = textView.parent as View,
            hasMark = markInfo?.drawShopFlag == true,
            betLayoutSelectedTextColor = betLayoutSelectedTextColor,
            betLayoutTextColor = betLayoutTextColor
        )
    }
}
