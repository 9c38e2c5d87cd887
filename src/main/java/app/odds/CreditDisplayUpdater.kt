package app.odds

import com.tt.tosport.response.OddsResponse
import com.tt.tosport.ui.matchdetail.odds.OddsFragmentNew
import parcel.ComparisonHelper

/**
 * Shows the user's credit from the odds types ("0" when missing)
 * and then lets the odds fragment react to the new credit.
 */
internal class CreditDisplayUpdater(
    private val fragment: OddsFragmentNew,
) : Function1<OddsResponse.BetOddsTypes?, Unit> {
    override fun invoke(creditBalance: OddsResponse.BetOddsTypes?) {
        // A null response or a null credit both show as "0", so the label is never left holding a
        // stale value.
        val myCredit = creditBalance?.myCredit ?: "0"
        fragment.binding.tvCoin.setText(ComparisonHelper.formatCredit(myCredit))
        // The fragment is told only after the label is set, so its reaction sees the new credit on
        // screen.
        OddsFragmentNew.onCreditUpdated(fragment)
    }
}
