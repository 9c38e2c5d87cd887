/*
 * Appends transfer history results to the player summary list. Errors go to the hosting activity's
 * error handler, and loading events are ignored. Success events parse JSON and add the rows to the
 * fragment's items. Because rows are appended rather than replaced, repeated success events extend
 * the list, and the container is shown whenever rows arrive.
 */
package app.ui.selection

import android.view.View
import com.google.gson.Gson
import com.tt.tosport.sealed.Event
import com.tt.tosport.ui.BaseActivity
import com.tt.tosport.ui.basketball.playerdetail.BBPlayerSummaryFragment
import com.tt.tosport.ui.basketball.playerdetail.TransferListTypeToken
import kotlinx.coroutines.flow.FlowCollector

@Suppress("UNCHECKED_CAST")
class TransferHistoryCollector(private val fragment: BBPlayerSummaryFragment) :
    FlowCollector<Event> {
    override suspend fun emit(value: Event) {
        when (value) {
            is Event.ErrorEvent -> onErrorEvent(
                (value as Event.ErrorEvent).error,
                fragment
            )

            is Event.LoadingEvent -> {}
            is Event.SuccessEvent -> onSuccessEvent(
                (value as Event.SuccessEvent).result,
                fragment
            )
        }
    }

    /**
     * Nothing is shown when the host activity is not a BaseActivity.
     */
    private fun onErrorEvent(errorMessage: String, fragment: BBPlayerSummaryFragment) {
        if (fragment.activity is BaseActivity) {
            (fragment.activity as BaseActivity).handleErrorMessage(
                fragment.requireContext(),
                errorMessage
            )
        }
    }

    /**
     * A null parse result is treated like an empty one.
     */
    private fun onSuccessEvent(result: String, fragment: BBPlayerSummaryFragment) {
        val list: ArrayList<*>? = Gson().fromJson(result, TransferListTypeToken().type)
        if (list != null && list.any()) {
            // The old size is taken before adding, so with 5 existing rows and 3 new ones the
            // adapter is told about rows 5 to 7.
            val position = fragment.items.size
            (fragment.items as MutableList<Any?>).addAll(list)
            fragment.adapter?.notifyItemRangeInserted(position, list.size)
            fragment.binding.containerList.visibility = View.VISIBLE
        } else if (fragment.items.isEmpty()) {
            // An empty result hides the list only when no items were added earlier.
            fragment.binding.containerList.visibility = View.GONE
        }
    }
}
