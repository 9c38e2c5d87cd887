/*
 * Loads the point balance and the daily reward tasks for the odds point dialog and fills in its
 * views. Each value emitted by pointDisplay is a list: its first element is balance JSON and its
 * second is reward-list JSON, and Gson parses both. Each matching task sets up a claim button that
 * calls claimReward when tapped.
 */
package app.matchdetail2

import com.google.gson.Gson
import app.util.showToast
import com.tt.tosport.R
import com.tt.tosport.response.PointBalanceResponse
import com.tt.tosport.response.PointRewardResponse
import com.tt.tosport.ui.matchdetail.OddsPointDialog
import com.tt.tosport.ui.matchdetail.OddsPointDialogLoadPointDataRewardTypeClosure1x3x1
import com.tt.tosport.viewmodel.MatchDetailsViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion

class OddsPointDisplayLoader(
    private val dialog: OddsPointDialog,
    private val map: Map<String, Int?>
) {
    suspend fun load() {
        (dialog.viewModel as MatchDetailsViewModel).pointDisplay(map)
            .flowOn(Dispatchers.IO)
            .catch { e ->
                val errorText = e.message.toString()
                showToast(dialog.requireContext(), errorText)
            }
            .onCompletion { }
            .collect { value ->
                val list = value as List<*>
                val balance = Gson().fromJson(list[0] as String, PointBalanceResponse.Result::class.java)
                // Gson parses the second element into the list type taken from this object.
                val rewardType = OddsPointDialogLoadPointDataRewardTypeClosure1x3x1().type
                val dailyList: ArrayList<PointRewardResponse.Result>? =
                    Gson().fromJson(list[1] as String, rewardType)

                dialog._binding.txtPointBalance.text = balance.balance

                // An empty or null list yields null and skips the block.
                val daily = dailyList?.getOrNull(0)
                // Only a first entry with taskType "1" fills the first row. If it was received,
                // the button shows the claimed label and is disabled; otherwise it stays enabled
                // with the claim label.
                if (daily?.taskType == "1") {
                    dialog._binding.txtDailyPointReward.text = "+" + daily.taskAmount
                    val button = dialog._binding.btnConfirm
                    button.isChecked = daily.hasReceivedStatus
                    button.isEnabled = !daily.hasReceivedStatus
                    button.text = dialog.getString(
                        if (daily.hasReceivedStatus) R.string.btn_claimed else R.string.btn_claim
                    )
                    button.setOnClickListener {
                        OddsPointDialog.claimReward(button, daily, dialog)
                    }
                }

                // A list shorter than two elements yields null and skips the block.
                val dailySecond = dailyList?.getOrNull(1)
                // The second row is filled only when the second entry has taskType "2".
                if (dailySecond?.taskType == "2") {
                    dialog._binding.txtDailyPointReward2.text = "+" + dailySecond.taskAmount
                    val numberOfCoffee = dialog._binding.btnConfirm2
                    numberOfCoffee.isChecked = dailySecond.hasReceivedStatus
                    numberOfCoffee.isEnabled = !dailySecond.hasReceivedStatus
                    numberOfCoffee.text = dialog.getString(
                        if (dailySecond.hasReceivedStatus) R.string.btn_claimed else R.string.btn_claim
                    )
                    numberOfCoffee.setOnClickListener {
                        OddsPointDialog.claimReward(numberOfCoffee, dailySecond, dialog)
                    }
                    // For example, a taskParameter of 3 is shown as "x3".
                    dialog._binding.txtDailyPointReward3.text =
                        String.format("x%s", dailySecond.taskParameter)
                }
            }
    }
}
