package app.dravaren

import app.collectors.DravaRenCollector
import app.viewmodel.flow.BetComboPagingFlow
import com.tt.tosport.ui.matchdetail.bet.DravaRenDialogFragment

internal class DravaRenLoader(
    private val fragment: DravaRenDialogFragment,
    private val params: HashMap<String, Any>,
    private val type: Int
) {
    /**
     * Suspends until the combined flow finishes collecting.
     */
    suspend fun load() {
        // The first flow is collected through BetComboPagingFlow, and each emission goes to
        // DravaRenCollector with this type.
        kotlinx.coroutines.flow.q_2(
            kotlinx.coroutines.flow.a0.p(fragment.viewModel.matchBetV2(params), d3.F_2.b),
            BetComboPagingFlow(fragment, type, null)
        ).collect(DravaRenCollector(type, 1, fragment))
    }
}
