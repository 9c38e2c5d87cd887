package app.dravaren

import app.network.AppConfig
import com.tt.tosport.ui.matchdetail.bet.DravaRenDialogFragment

class DravaRenDialogRunnable(
    private val fragment: DravaRenDialogFragment,
    private val command: Int
) : Runnable {

    override fun run() {
        when (command) {
            0 -> { // refresh while logged in and the dialog is showing
                // The refresh reschedules itself only while this condition holds. Logging out or
                // closing the dialog therefore ends the repeat.
                val canRefresh = AppConfig.isLoggedIn && fragment.dialog?.isShowing == true
                if (canRefresh) {
                    fragment.viewModel.getShopHistory(fragment.getShopHistoryParams())
                    fragment.scheduleRefresh()
                }
            }
            // Both other commands only make the sheet hideable.
            1 -> { // allow hiding the bottom sheet
                fragment.behavior?.isHideable = true
            }
            else -> { // allow hiding the bottom sheet
                fragment.behavior?.isHideable = true
            }
        }
    }
}
