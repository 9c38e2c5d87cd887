package app.viewmodel.flow

import com.tt.tosport.sealed.Event
import com.tt.tosport.viewmodel.ChatBoxViewModel
import kotlinx.coroutines.flow.FlowCollector

/**
 * Publishes each received statistics body to `_statistics` as a success event.
 */
internal fun ChatBoxViewModel.ChatBoxStatisticsCollector() = FlowCollector<String> {
    // Every emitted body replaces the previous event, and nothing here marks an error.
    _statistics.value = Event.SuccessEvent(it)
}
