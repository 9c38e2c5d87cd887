/*
 * Shows balance, settled bets, win rate and average odds on the profile, falling back to zero text
 * when the info or a field is null.
 */
package app.profile

import com.tt.tosport.response.OddsResponse
import com.tt.tosport.ui.profile.ProfileFragment

class ProfileBalanceBinder(
    private val fragment: ProfileFragment
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        val info = value as OddsResponse.BalanceInfo?
        fragment.binding.tvCoin.text = info?.balance ?: "0.00"
        fragment.binding.tvBets.text = info?.settleBetCount ?: "0"
        // A percent sign is appended only when missing: "55" becomes "55%", "55%" stays the same,
        // and null becomes "0%".
        if (info != null &&
            info.winRate?.contains("%", false) == true
        ) {
            fragment.binding.tvWinRate.text = info.winRate ?: "0%"
        } else {
            fragment.binding.tvWinRate.text = (info?.winRate ?: "0") + "%"
        }
        fragment.binding.tvAveOdds.text = info?.avgOdds ?: "0.00"
    }
}
