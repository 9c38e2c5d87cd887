/*
 * Supplies the ViewModel factory as a no-argument function, so it can be passed wherever a () ->
 * ViewModelProvider.Factory is expected. The activity's sportType is read each time invoke runs,
 * not when the provider is built.
 */
package app.teamdetail2

import com.tt.tosport.ui.basketball.teamdetail.BBTeamDetailActivity
import androidx.lifecycle.ViewModelProvider
import com.tt.tosport.viewmodel.TeamDetailViewModel

class TeamDetailViewModelFactoryProvider(

        private val activity: BBTeamDetailActivity

) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {

        return TeamDetailViewModel.factory(
                activity.sportType
        )

    }
}
