/*
 * Wraps the activity in a no-argument function that builds the view model factory from the
 * activity's args only when invoked.
 */
package app.teamdetail3

import androidx.lifecycle.ViewModelProvider
import com.tt.tosport.ui.teamdetail.TeamDetailActivity
import com.tt.tosport.viewmodel.TeamDetailViewModel

/**
 * 提供创建 TeamDetailViewModel 所需的工厂
 */
class TeamDetailViewModelFactory(
    private val activity: TeamDetailActivity
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory =
        TeamDetailViewModel.factory(activity.args)
}
