/*
 * Collector that, whatever AddBetResult arrives, applies the match's items as the home fragment's
 * bet selection and then reports success to onDone with a null payload.
 */
package app.home

import app.welberen.asItems
import com.tt.tosport.response.MatchResponse
import com.tt.tosport.ui.home.NewHomeFragment
import com.tt.tosport.ui.matchdetail.daltavo.AddBetResult
import kotlinx.coroutines.flow.FlowCollector

class AddBetResultCollector(
    private val fragment: NewHomeFragment,
    private val match: MatchResponse.MatchVo,
    private val onDone: (Boolean, Any?) -> Unit
) : FlowCollector<AddBetResult> {
    override suspend fun emit(value: AddBetResult) {

        fragment.applyBetSelection(match.asItems())
        onDone(true, null)

    }


}
