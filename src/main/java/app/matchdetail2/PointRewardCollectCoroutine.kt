/*
 * Claims a point reward by requesting it through the dialog's MatchDetailsViewModel and collecting
 * the result into PointRewardClaimObserver, which updates the checkbox and the balance.
 */
package app.matchdetail2

import android.widget.CheckBox
import app.util.showToast
import com.tt.tosport.response.PointRewardResponse
import com.tt.tosport.ui.matchdetail.OddsPointDialog
import com.tt.tosport.viewmodel.MatchDetailsViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn

class PointRewardCollectCoroutine(
    private val dialog: OddsPointDialog,
    private val requestParams: Map<String, String>,
    private val reward: PointRewardResponse.Result,
    private val claimCheckBox: CheckBox,
) : SuspendCallback {
    /**
     * The request flow runs on the IO dispatcher while collection stays in the caller's context.
     * An upstream error shows its message as a toast and ends the flow without any UI update.
     */
    override suspend fun run() {
        (dialog.viewModel as MatchDetailsViewModel)
            .getPointReward(requestParams)
            .flowOn(Dispatchers.IO)
            .catch { showToast(dialog.requireContext(), it.message.toString()) }
            .collect(PointRewardClaimObserver(claimCheckBox, reward, dialog))
    }
}
