/*
 * A suspend function object that collects the view model's allCountryRegionFlow into an
 * AllCountryRegionCollector for this activity, suspending until that collection ends.
 */
package app.home

import com.tt.tosport.ui.home.LeagueTeamManagerListActivity
import kotlinx.coroutines.CoroutineScope

class AllCountryRegionLaunchCollector(
    private val activity: LeagueTeamManagerListActivity,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.viewModel.allCountryRegionFlow.collect(
            AllCountryRegionCollector(activity),
        )
    }
}
