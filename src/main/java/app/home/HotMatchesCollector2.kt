package app.home

import com.tt.tosport.ui.home.LeagueTeamManagerListActivity

// Feeds the view model's hot matches into the activity; collecting the hot flow never completes normally.
internal suspend fun HotMatchesCollector2(activity: LeagueTeamManagerListActivity) {
    // This suspends until the collecting coroutine is cancelled.
    activity.viewModel.hotMatchesFlow.collect(HotMatchesCollector(activity))
}
