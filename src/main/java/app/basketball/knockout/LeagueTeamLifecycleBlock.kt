package app.basketball.knockout

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.tt.tosport.ui.basketball.selvanor.LeagueTeamFragment

suspend fun LeagueTeamFragment.collectLeagueTeamLifecycle() {
    // Team events are collected only while started, restarting on each return to foreground.
    repeatOnLifecycle(Lifecycle.State.STARTED) {
        viewModel.leagueTeam.collect(LeagueTeamFlowCollector(this@collectLeagueTeamLifecycle))
    }
}
