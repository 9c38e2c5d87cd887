/*
 * Shows the user's credit from an odds response in the coin label, then has the fragment recompute
 * its odds guess.
 */
package app.basketball.match

import com.tt.tosport.response.OddsResponse
import com.tt.tosport.ui.basketball.matchdetail.BBOddsFragmentNew
import parcel.ComparisonHelper

class CreditTextUpdater(
    private val fragment: BBOddsFragmentNew,
) : Function1<OddsResponse.BetOddsTypes?, Unit> {
    override fun invoke(items: OddsResponse.BetOddsTypes?) {
        // A null response shows as zero credit.
        val myCredit = items?.myCredit ?: "0"
        fragment.binding.tvCoin.text =
            ComparisonHelper.formatCredit(myCredit)
        fragment.updateOddsGuess()
    }
}
