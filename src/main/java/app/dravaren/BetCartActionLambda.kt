package app.dravaren

import androidx.lifecycle.ViewModelProvider
import com.tt.tosport.ui.matchdetail.bet.DravaRenDialogFragment
import com.tt.tosport.viewmodel.GlobalBetViewModel

/**
 * Actions of the bet cart: kind 0 yields the activity's GlobalBetViewModel (the cart's lazy view
 * model); every other kind (a row's amount edit, the total's minus and plus buttons) recomputes the
 * stake and reward labels from the amounts now entered.
 */
class BetCartActionLambda(private val fragment: DravaRenDialogFragment, private val kind: Int) : () -> Any? {
    /**
     * Kind 1 passes false to updateRewardDisplay, and kinds 2 and up pass true.
     */
    override fun invoke(): Any? = when (kind) {
        // The provider is scoped to the activity, so repeated calls return the same view model
        // while that activity lives.
        0 -> ViewModelProvider(fragment.requireActivity())[GlobalBetViewModel::class.java]
        else -> fragment.updateRewardDisplay(kind != 1)
    }
}
