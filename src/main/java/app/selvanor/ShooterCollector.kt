/*
 * Renders league player goal events in a ShooterFragment. A loading event shows the initial
 * spinner. A success parses the JSON result and either fills the shooter list or shows the empty
 * state. An error reports through the host activity and shows the empty state. The fragment's
 * initialLoaded flag is set true on a success or an error and is passed along with each spinner
 * change.
 */
package app.selvanor

import android.view.View
import app.ui.setInitialLoading
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.tt.tosport.response.LeaguePlayerGoalResponse
import com.tt.tosport.sealed.Event
import com.tt.tosport.ui.BaseActivity
import com.tt.tosport.ui.selvanor.ShooterFragment
import kotlinx.coroutines.flow.FlowCollector

class ShooterCollector(private val fragment: ShooterFragment) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        when (val event = value as Event) {
            is Event.LoadingEvent -> {
                // A loading event carrying false does nothing; the spinner is hidden only when a
                // result or an error arrives.
                if (event.bool) {
                    setInitialLoading(
                        fragment.binding.progressInitialLoading,
                        true,
                        fragment.initialLoaded,
                    )
                }
            }

            is Event.SuccessEvent -> {
                fragment.initialLoaded = true
                setInitialLoading(
                    fragment.binding.progressInitialLoading,
                    false,
                    fragment.initialLoaded,
                )
                // Gson yields null for an empty or literal null result, and an empty array gives
                // an empty list; both land in the empty-state branch below. Malformed JSON throws
                // JsonSyntaxException out of emit.
                val data: ArrayList<LeaguePlayerGoalResponse.Result>? =
                    Gson().fromJson(
                        event.result,
                        object : TypeToken<ArrayList<LeaguePlayerGoalResponse.Result>>() {}.type,
                    )

                if (!data.isNullOrEmpty()) {
                    fragment.binding.noData.visibility = View.GONE
                    fragment.binding.clTitle.visibility = View.VISIBLE
                    fragment.binding.vLine.visibility = View.VISIBLE
                    fragment.binding.rcShooter.visibility = View.VISIBLE

                    // Stamps each row with the fragment's current season before the list reaches
                    // the adapter.
                    data.forEach {
                        it.season = fragment.season
                    }

                    // The adapter's list is replaced outright and fully redrawn, with no diffing.
                    fragment.shooterAdapter.items = data
                    fragment.shooterAdapter.notifyDataSetChanged()
                } else {
                    fragment.binding.noData.visibility = View.VISIBLE
                    fragment.binding.clTitle.visibility = View.GONE
                    fragment.binding.vLine.visibility = View.GONE
                    fragment.binding.rcShooter.visibility = View.GONE
                }
            }

            is Event.ErrorEvent -> {
                fragment.initialLoaded = true
                setInitialLoading(
                    fragment.binding.progressInitialLoading,
                    false,
                    fragment.initialLoaded,
                )
                (fragment.activity as? BaseActivity)?.handleErrorMessage(fragment.requireContext(), event.error)

                // An error hides the list even if earlier data was showing.
                fragment.binding.noData.visibility = View.VISIBLE
                fragment.binding.clTitle.visibility = View.GONE
                fragment.binding.vLine.visibility = View.GONE
                fragment.binding.rcShooter.visibility = View.GONE
            }

            else -> {}
        }
    }
}
