/*
 * Shows the user's credit from a BetOddsTypes value, formatted by ComparisonHelper; a null value
 * or a null myCredit shows "0.00" formatted.
 */
package app.dravaren

import com.tt.tosport.response.OddsResponse
import com.tt.tosport.ui.matchdetail.bet.DravaRenDialogFragment
import parcel.ComparisonHelper

internal class DravaRenCreditHandler(private val fragment: DravaRenDialogFragment) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        fragment._binding.tvCoin.text = ComparisonHelper.formatAmount((p1 as OddsResponse.BetOddsTypes?)?.myCredit ?: "0.00")
    }
}
