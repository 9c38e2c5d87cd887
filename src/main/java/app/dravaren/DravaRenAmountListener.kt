package app.dravaren

import com.tt.tosport.response.OddsResponse
import com.tt.tosport.ui.matchdetail.bet.DravaRenDialogFragment

/** What the cart's adapter reports after its list, mode or a row's check changed: (list, single mode, position). */
typealias BetCartTitleUpdater = (List<OddsResponse.BetInfo>, Boolean, Int) -> Unit

/** Updates the cart's header (bets in the list) and its stake and reward labels after the adapter changed. */
class DravaRenAmountListener(private val fragment: DravaRenDialogFragment) : BetCartTitleUpdater {
    override fun invoke(list: List<OddsResponse.BetInfo>, singleMode: Boolean, position: Int) {
        fragment.binding.tvTotalOdds.visibility = if (singleMode) android.view.View.GONE else android.view.View.VISIBLE
        fragment.updateRewardDisplay(false)
        DravaRenStateHandler(fragment, 1)(list.size)
    }
}
