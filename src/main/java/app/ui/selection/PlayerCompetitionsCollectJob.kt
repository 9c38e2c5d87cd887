/*
 * Feeds every competitions event from the view model into a collector bound to this fragment.
 */
package app.ui.selection

import com.tt.tosport.ui.basketball.playerdetail.BBPlayerStatisticsFragment

suspend fun BBPlayerStatisticsFragment.playerCompetitionsCollectJob() {
    // collect job
    viewModel.playerAllCompetitions.collect(PlayerCompetitionsCollector(this))
}
