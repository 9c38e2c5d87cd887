/*
 * Sends one Unit signal into the global bet view model's forced-logout events.
 */
package app.viewmodel.flow

import com.tt.tosport.viewmodel.GlobalBetViewModel

class ForcedLogoutEmitter(
    private val viewModel: GlobalBetViewModel
) {
    suspend operator fun invoke() {
        viewModel._forcedLogoutEvents.emit(Unit)
    }
}
