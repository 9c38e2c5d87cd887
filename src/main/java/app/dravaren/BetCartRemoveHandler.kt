/*
 * Builds the delete parameters from the row's bet and launches the delete in the fragment's
 * lifecycle scope. The request runs on the IO dispatcher and failures go to the shared flow error
 * handler. Each emitted result reloads the cart history for the fragment's current ballType.
 */
package app.dravaren

import androidx.lifecycle.lifecycleScope
import app.errors.FlowErrorHandler
import com.tt.tosport.response.OddsResponse
import com.tt.tosport.ui.matchdetail.bet.DravaRenDialogFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

/** A row's delete button: removes the selection from the server's cart, then reloads the cart. */
class BetCartRemoveHandler(private val fragment: DravaRenDialogFragment) : (OddsResponse.BetInfo) -> Unit {
    override fun invoke(betInfo: OddsResponse.BetInfo) {
        val params = hashMapOf<String, Any>(
            "id" to betInfo.id,
            "matchId" to betInfo.matchId,
            "sportsType" to betInfo.sportsType,
        )
        fragment.lifecycleScope.launch {
            fragment.viewModel.deleteBetShopF(params)
                .flowOn(Dispatchers.IO)
                .catch { FlowErrorHandler(13, fragment)(this, it) }
                .collect { fragment.viewModel.getShopHistory(fragment.ballType) }
        }
    }
}
