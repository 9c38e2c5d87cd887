/*
 * Suspends while collecting the traveller flow into a BookmarkAddCollector for this activity.
 */
package app.selvanor

import com.tt.tosport.ui.selvanor.SelvaNorActivity

suspend fun SelvaNorActivity.travellerCollect() {
    viewModel.travellerCollectFlow.collect(BookmarkAddCollector(this))
}
