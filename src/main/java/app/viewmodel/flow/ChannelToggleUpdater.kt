/*
 * Sets the toggle on the matching channel entry of the notification view model, then emits true if
 * an entry matched or false if none did.
 */
package app.viewmodel.flow

import com.tt.tosport.viewmodel.NotificationViewModel
import kotlinx.coroutines.flow.FlowCollector

class ChannelToggleUpdater(
    private val viewModel: NotificationViewModel,
    private val channelId: String,
    private val toggle: Boolean
){
    suspend operator fun invoke(collector: FlowCollector<Boolean>) {
        // Only the first entry with this id changes; it is mutated in place, and the list itself
        // is not reassigned.
        val channelVo = viewModel._channelIds.value.firstOrNull { it.channelId == channelId }
        if (channelVo == null) {
            collector.emit(false)
        } else {
            channelVo.toggle = toggle
            collector.emit(true)
        }
    }
}
