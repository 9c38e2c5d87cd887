package app.selvanor

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.tt.tosport.ui.selvanor.PointsFragment

suspend fun PointsFragment.leaguePointsRepeat() {
    // Collection is cancelled below STARTED and restarted when the fragment is started again.
    repeatOnLifecycle(Lifecycle.State.STARTED) {
        viewModel.leaguePoints.collect(LeaguePointsCollector(this@leaguePointsRepeat))
    }
}

suspend fun PointsFragment.cupPointsRepeat() {
    // The cup tables of the same tab, collected the same way.
    repeatOnLifecycle(Lifecycle.State.STARTED) {
        viewModel.leagueCupPoints.collect(CupPointsCollector(this@cupPointsRepeat))
    }
}
