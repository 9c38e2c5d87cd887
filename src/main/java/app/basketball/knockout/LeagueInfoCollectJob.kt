/*
 * Suspends while passing each value from the view model's leagueInfo flow to a LeagueInfoCollector
 * bound to the activity.
 */
package app.basketball.knockout

import com.tt.tosport.ui.basketball.selvanor.BBSelvaNorActivity

class LeagueInfoCollectJob(private val activity: BBSelvaNorActivity) {
    suspend operator fun invoke() {
        activity.viewModel.leagueInfo.collect(LeagueInfoCollector(activity))
    }
}
