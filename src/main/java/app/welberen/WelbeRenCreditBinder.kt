/*
 * Shows the user's credit from an odds response in the coin label, defaulting to 0.00 when the
 * response or its credit is null; nothing happens without a binding.
 */
package app.welberen

import android.widget.TextView
import com.tt.tosport.response.OddsResponse
import com.tt.tosport.ui.welberen.WelbeRenBetFragment
import parcel.ComparisonHelper.Companion.formatCredit

internal class WelbeRenCreditBinder(private val fragment: WelbeRenBetFragment) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        val data = it as OddsResponse.BetOddsTypes?
        val tvCoin: TextView? = fragment.binding?.tvCoin
        tvCoin?.text = formatCredit(data?.myCredit ?: "0.00")
    }
}
