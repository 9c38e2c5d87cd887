/*
 * Handles a tap on an odds cell. If the cell shows anything but "-" and a callback is present, it
 * places an "away" bet for the match and odds, passing the cell's view and grid position.
 */
package app.network

import android.view.View
import android.widget.TextView
import app.callback.HomeCallback
import com.tt.tosport.response.MatchResponse
import com.tt.tosport.response.OddsResponse
import com.tt.tosport.ui.home.NewHomeFragment

class OddsClickAction(
    private val textView: TextView,
    private val fragment: HomeCallback?,
    private val matchVo: MatchResponse.MatchVo,
    private val oddsInfo: OddsResponse.OddsInfo,
    private val rowIndex: Int,
    private val colIndex: Int
) : Function1<View, Unit> {
    override fun invoke(view: View) {
        // 1. 优先检查文本是否有效
        if (textView.text.toString() != "-") {
            // 2. 安全获取 Fragment 并检查投注状态
            fragment?.let {
                // The callback is cast to NewHomeFragment. A missing bet view model does not block
                // the bet; only one that reports a change in progress does.
                val betViewModel = (it as NewHomeFragment).getBetViewModel()
                if (betViewModel == null || !betViewModel.betIsChanging()) {
                    it.placeBet(matchVo, oddsInfo, "away",
                        OddsFlagSaveImpl(matchVo,textView,rowIndex,colIndex))
                }
            }
        }
    }
}
