/*
 * Fills the avatar picker from a success event whose result is a JSON list of header ids, marking
 * each id equal to AppConfig.placeholder as selected, then attaches the adapter and refreshes it.
 * Loading and error events are ignored.
 */
package app.profile

import com.google.gson.Gson
import com.tt.tosport.data.HeaderImage
import com.tt.tosport.sealed.Event
import com.tt.tosport.ui.profile.ChoiceHeaderActivity
import com.tt.tosport.ui.profile.ChoiceHeaderActivityInitViewModelResultClosure1x1x1
import kotlinx.coroutines.flow.FlowCollector
import app.network.AppConfig

class HeaderListCollector(private val activity: ChoiceHeaderActivity) : FlowCollector<Event?> {
    override suspend fun emit(value: Event?) {
        when (value) {
            is Event.LoadingEvent -> {

            }
            is Event.SuccessEvent -> {
                // Parses value.result as a list of strings, using the type supplied by
                // ChoiceHeaderActivityInitViewModelResultClosure1x1x1.
                var data =
                    Gson().fromJson<List<String>>(value.result, ChoiceHeaderActivityInitViewModelResultClosure1x1x1().type)
                // An empty list leaves headerList unchanged and the adapter unattached.
                if (data.isNotEmpty()) {
                    data.forEach {
                        // Every matching entry is marked, so with P as the placeholder, ["a", P,
                        // "b"] gives selections false, true, false.
                        if (it == AppConfig.placeholder) {
                            activity.headerList.add(HeaderImage(it, true))
                        } else {
                            activity.headerList.add(HeaderImage(it, false))
                        }
                    }
                    // headerList is appended to and never cleared here, so a second success event
                    // adds the ids again before the refresh.
                    activity.binding.rvHeader.adapter = activity.secondaryLazy.value
                    activity.secondaryLazy.value.notifyDataSetChanged()
                }
            }
            is Event.ErrorEvent -> {
            }
            null -> {}
        }
    }

}
