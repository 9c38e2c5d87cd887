/*
 * Publishes each emitted string to the chat box model's grade count as a success event, and a null
 * emission throws.
 */
package app.viewmodel.flow

import com.tt.tosport.sealed.Event
import com.tt.tosport.viewmodel.ChatBoxViewModel
import kotlinx.coroutines.flow.FlowCollector

class GradeCountCollector(private val mModel: ChatBoxViewModel) : FlowCollector<String?> {
    override suspend fun emit(value: String?) {
        mModel._gradeCount.value = Event.SuccessEvent(value!!)
    }
}
