/*
 * Collects the view model's SSE flow into an ActivityEventCollector built with this fragment and
 * 16.
 */
package app.matchdetail2

import app.errors.ActivityEventCollector
import com.tt.tosport.ui.matchdetail.TeamLineUpFragment

suspend fun LineUpSseCollector(fragment: TeamLineUpFragment) {
    with(fragment) {
        viewModel.getSseFlow().collect(ActivityEventCollector(this as Any, 16))
    }
}
