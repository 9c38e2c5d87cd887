/*
 * Renders a bet-odds update into the AI prediction fragment's binding. It first shows the credit.
 * Then, only when matchStatus parses to 1, it marks the predicted team and fills the three odds
 * fields. The prediction and odds are read from the current value of
 * globalBetViewModel.oddsResult, not from the response passed in, which supplies only the credit.
 */
package app.matchdetail2

import android.view.View
import parcel.ComparisonHelper.Companion.formatCredit
import com.tt.tosport.response.OddsResponse
import com.tt.tosport.ui.matchdetail.AiPredictionFragment

class AiPredictionBindingUpdater(val aiPredictionFragment: AiPredictionFragment) :
    (OddsResponse.BetOddsTypes?) -> Unit {
    override fun invoke(response: OddsResponse.BetOddsTypes?) {
        // A null response or a null credit shows formatCredit("0").
        aiPredictionFragment._binding.tvCoin.setText(formatCredit(response?.myCredit ?: "0"))
        // A matchStatus that is not the number 1, or not numeric, hides the guess panel and skips
        // all odds work.
        val type = aiPredictionFragment.matchStatus.toIntOrNull()
        if (type != 1) {
            aiPredictionFragment._binding.conGuess.setVisibility(View.GONE)
            return
        }

        val value = aiPredictionFragment.globalBetViewModel.oddsResult.value
        // Team 0 shows aiIv1, team 1 shows aiIv3 and team 2 shows aiIv2. Any other value, null
        // included, hides all three markers.
        when (value?.aiPredictionTeam) {
            0 -> aiPredictionFragment._binding.aiIv1.setVisibility(View.VISIBLE)
            1 -> aiPredictionFragment._binding.aiIv3.setVisibility(View.VISIBLE)
            2 -> aiPredictionFragment._binding.aiIv2.setVisibility(View.VISIBLE)
            else -> {
                aiPredictionFragment._binding.aiIv1.setVisibility(View.GONE)
                aiPredictionFragment._binding.aiIv2.setVisibility(View.GONE)
                aiPredictionFragment._binding.aiIv3.setVisibility(View.GONE)
            }
        }

        val odds = value?.odds?.odds

        // A missing odds list hides the panel, just like an empty one.
        if (!odds.isNullOrEmpty()) {
            aiPredictionFragment._binding.conGuess.setVisibility(View.VISIBLE)
            // Only the first OddsInfo is shown, and each missing odd reads "-".
            val oddsInfo = value?.odds?.odds?.let { it.firstOrNull() as OddsResponse.OddsInfo? }

            aiPredictionFragment._binding.tvOdds1.setText(oddsInfo?.homeWinOdds ?: "-")
            aiPredictionFragment._binding.tvOdds2.setText(oddsInfo?.drawOdds ?: "-")
            aiPredictionFragment._binding.tvOdds3.setText(oddsInfo?.awayWinOdds ?: "-")
        } else {
            aiPredictionFragment._binding.conGuess.setVisibility(View.GONE)
        }
    }
}
