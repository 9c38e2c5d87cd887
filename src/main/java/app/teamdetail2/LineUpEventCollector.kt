/*
 * Drives the basketball line-up fragment's UI from a stream of Event values. A loading event shows
 * the initial progress indicator. A success event parses a JSON player list, swaps it into the
 * fragment's items and shows either the list or the no-data view. An error event hides the
 * progress and hands the error to the host activity. Every branch reads or writes the fragment's
 * state and binding directly.
 */
package app.teamdetail2

import android.view.View
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.tt.tosport.sealed.Event
import com.tt.tosport.ui.BaseActivity
import com.tt.tosport.ui.basketball.teamdetail.BBTeamLineUpFragment
import com.tt.tosport.ui.basketball.teamdetail.PlayerResultListTypeToken
import com.tt.tosport.response.PlayerDetail
import views.setProgressVisible
import kotlinx.coroutines.flow.FlowCollector

class LineUpEventCollector(

        private val fragment: BBTeamLineUpFragment

) : FlowCollector<Event> {

    override suspend fun emit(value: Event) {

        value.run {

            if (this is Event.LoadingEvent) {

                // A LoadingEvent with false does nothing here; only a success or an error event
                // hides the progress.
                if (bool) {

                    BBTeamLineUpFragment.run { fragment.binding.progressInitialLoading.setProgressVisible(true, fragment.contentIsReady) }

                }

            } else if (this is Event.SuccessEvent) {

                // The flag is set before the call because setProgressVisible receives it as its
                // second argument.
                fragment.contentIsReady = true

                fragment.binding.progressInitialLoading.setProgressVisible(false, fragment.contentIsReady
                )

                val type = PlayerResultListTypeToken().type
                // Gson returns null for null or empty input, which the next check treats as no
                // data.
                val list = Gson().fromJson<ArrayList<PlayerDetail.Result>>(result, type)

                // Items from an earlier success are not cleared on this path; they are only hidden
                // behind the no-data view.
                if (list != null && list.isNotEmpty()) {

                    // Clearing first replaces the list instead of appending to it, so a repeated
                    // success event does not duplicate players.
                    fragment.items.clear()
                    fragment.items.addAll(list)

                    fragment.teamLineUpAdapter.notifyDataSetChanged()

                    fragment.binding.recyclerView.visibility = View.VISIBLE
                    fragment.binding.noData.visibility = View.GONE

                } else {

                    fragment.binding.recyclerView.visibility = View.GONE
                    fragment.binding.noData.visibility = View.VISIBLE

                }
            } else if (this is Event.ErrorEvent) {

                fragment.contentIsReady = true

                fragment.binding.progressInitialLoading.setProgressVisible(false, fragment.contentIsReady
                )

                val activity = fragment.activity

                // If the host is not a BaseActivity, the error is dropped and only the progress is
                // hidden.
                if (activity is BaseActivity) {

                    activity.handleErrorMessage(fragment.requireContext(),error)

                }
            }
        }
    }
}
