package app.home

import com.tt.tosport.ui.home.MyTeamEditListActivity

/** Collects the traveller-collect events into the activity. */
suspend fun MyTeamEditListActivity.startTravellerCollect() {
    // Suspends for as long as the flow runs, so callers must launch it in its own coroutine.
    viewModel.travellerCollectFlow.collect(TravellerCollectEventCollector(this))
}
