package app.dravaren

import app.collectors.DravaRenCollector
import app.viewmodel.flow.BetComboPagingFlow
import com.tt.tosport.ui.matchdetail.bet.DravaRenDialogFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn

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
        fragment.viewModel.matchBetV2(params).flowOn(Dispatchers.IO).catch {
            BetComboPagingFlow(fragment, it, type)
        }.collect(DravaRenCollector(type, 1, fragment))
    }
}
