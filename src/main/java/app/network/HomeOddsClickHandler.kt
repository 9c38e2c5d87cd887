/*
 * Click handler for the home odds cell that places a "home" bet through the home callback, passing
 * a HomeOddsFlagUpdater that refreshes the cell background once the bet callback fires.
 */
package app.network

import android.view.View
import android.widget.TextView
import app.home.HomeCallback
import com.tt.tosport.response.MatchResponse
import com.tt.tosport.response.OddsResponse
import com.tt.tosport.ui.home.NewHomeFragment

/**
 * 主队赔率点击：赔率为 "-"、没有回调或投注单正在变更时忽略；否则通过首页下注，
 * 并在回调后刷新选中背景。
 */
internal class HomeOddsClickHandler(
    val textView: TextView,
    val bindCallback: HomeCallback?,
    val matchVo: MatchResponse.MatchVo,
    val oddsInfo: OddsResponse.OddsInfo?,
    val betLayoutSelectedTextColor: Int,
    val betLayoutTextColor: Int,
) : (View) -> Unit {
    override fun invoke(view: View) {
        if (textView.text.toString() == "-") return
        val cbk = bindCallback ?: return
        // The callback is used as a NewHomeFragment; a bet slip that is already changing skips the
        // click, while a null view model lets the click through.
        if ((cbk as NewHomeFragment).getBetViewModel()?.betIsChanging() == true) return
        val flagUpdater = HomeOddsFlagUpdater(matchVo, textView, betLayoutSelectedTextColor, betLayoutTextColor)
        cbk.placeBet(matchVo, oddsInfo, "home", flagUpdater)
    }
}
