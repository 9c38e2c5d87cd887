/*
 * Suspends while collecting the traveller cancel flow into a BookmarkRemoveCollector for this
 * activity.
 */
package app.selvanor

import com.tt.tosport.ui.selvanor.SelvaNorActivity

suspend fun SelvaNorActivity.travellerCancelCollect() {
    viewModel.travellerCancelCollectFlow.collect(BookmarkRemoveCollector(this))
}
