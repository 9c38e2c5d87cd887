/*
 * Builds the view model factory for the activity's sportType, which is read each time invoke runs,
 * not when the provider is constructed.
 */
package app.basketball.match

import com.tt.tosport.ui.basketball.matchdetail.BallMatchDetailActivity
import androidx.lifecycle.ViewModelProvider
import com.tt.tosport.viewmodel.MatchDetailsViewModel

class ViewModelFactoryProvider(
    val activity: BallMatchDetailActivity
) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        val sportType = activity.sportType
        return MatchDetailsViewModel.factory(sportType)
    }
}
