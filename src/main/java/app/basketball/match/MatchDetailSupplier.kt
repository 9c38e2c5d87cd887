/*
 * Gives one object per kind: 0 inflates the match detail binding, 1 the application's global bet
 * view model, 2 the view model store, and any other kind the default creation extras.
 */
package app.basketball.match

import com.tt.tosport.SportChitzApplication
import com.tt.tosport.databinding.ActivityBbMatchDetailBinding
import com.tt.tosport.ui.basketball.matchdetail.BallMatchDetailActivity

class MatchDetailSupplier(
    val activity: BallMatchDetailActivity,
    val kind: Int
) : () -> Any? {

    override fun invoke(): Any = when (kind) {
        0 -> ActivityBbMatchDetailBinding.inflate(activity.layoutInflater)
        1 -> (activity.applicationContext as SportChitzApplication).globalBetViewModel
        2 -> activity.viewModelStore
        else -> activity.defaultViewModelCreationExtras
    }
}
