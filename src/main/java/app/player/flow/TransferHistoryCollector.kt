package app.player.flow

import android.view.View
import com.google.gson.Gson
import com.tt.tosport.sealed.Event
import com.tt.tosport.ui.BaseActivity
import com.tt.tosport.ui.player.PlayerSummaryFragment
import com.tt.tosport.ui.player.PlayerSummaryFragmentInitViewModelTypeClosure1x1x1x1
import kotlinx.coroutines.flow.FlowCollector

/**
 * Adds transfer history items to the fragment's list and shows the container only when a non-empty
 * page arrives.
 */
class TransferHistoryCollector(
    private val fragment: PlayerSummaryFragment
) : FlowCollector<Event> {

    override suspend fun emit(value: Event) {
        when (value) {
            is Event.LoadingEvent -> Unit
            is Event.SuccessEvent -> {
                val type = PlayerSummaryFragmentInitViewModelTypeClosure1x1x1x1().type
                // The elements are only counted here and handed on to the fragment's list; a null
                // parse result is treated like an empty one.
                val list = Gson().fromJson<ArrayList<Nothing>>(value.result, type) ?: arrayListOf()
                if (list.isNotEmpty()) {
                    // The insert position is the old size, so the adapter animates only the added
                    // range: with 3 items and 2 new, it inserts at 3 with a count of 2.
                    val start = fragment.items.size
                    fragment.items.addAll(list)
                    fragment.adapter?.notifyItemRangeInserted(start, list.size)
                    fragment.binding.containerList.visibility = View.VISIBLE
                } else {
                    // An empty page hides the container only when no items were added earlier.
                    if (fragment.items.isEmpty()) {
                        fragment.binding.containerList.visibility = View.GONE
                    }
                }
            }
            is Event.ErrorEvent -> {
                (fragment.activity as? BaseActivity)?.handleErrorMessage(
                    fragment.requireContext(),
                    value.error
                )
            }
            else -> Unit
        }
    }
}
