/*
 * Replaces only the roll matches in the loaded API state and tags the change as RollOnly. When the
 * current state is not a LoadedState, it does nothing.
 */
package app.viewmodel.flow

import com.tt.tosport.viewmodel.GlobalBetViewModel

class RollOnlyUpdater(
    private val viewModel: GlobalBetViewModel,
    private val rollMatches: ArrayList<Any>,
) {
    suspend operator fun invoke() {
        val current = viewModel._apiDataState.value as? LoadedState ?: return
        viewModel._apiDataState.value = current.copy(
            rollMatches = rollMatches,
            contentUpdate = ContentUpdateType.RollOnly,
        )
    }
}
