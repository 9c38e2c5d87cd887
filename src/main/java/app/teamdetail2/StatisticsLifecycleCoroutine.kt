package app.teamdetail2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.tt.tosport.ui.basketball.teamdetail.BBTeamStatisticsFragment

/**
 * Coroutine that owns the `repeatOnLifecycle(STARTED)` collector on the
 * team-statistics event flow.
 */
internal suspend fun BBTeamStatisticsFragment.observeStatistics() =
    repeatOnLifecycle(Lifecycle.State.STARTED) {
        // The collector is built anew on each STARTED entry; leaving STARTED cancels collection,
        // and returning to it resubscribes.
        viewModelLazy.value.bbTeamStatistics
            .collect(StatisticsEventCollector(fragment = this@observeStatistics))
    }
