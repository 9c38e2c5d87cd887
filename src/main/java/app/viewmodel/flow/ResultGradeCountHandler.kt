/*
 * Passes a grade-count event through ResultGradeCountFlow into GradeCountCollector, and the
 * loading handler runs once collection ends.
 */
package app.viewmodel.flow

import com.tt.tosport.response.MessageStream
import com.tt.tosport.viewmodel.ChatBoxViewModel
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.onCompletion

suspend fun ResultGradeCountHandler(event: MessageStream.ResultGradeCountEvent, mModel: ChatBoxViewModel) {
    // There is no flowOn or catch here, so the flow runs in the caller's context and any exception
    // reaches the caller.
    flow {
        ResultGradeCountFlow(event, this)
    }.onCompletion(GradeCountLoadingHandler(mModel, null) as suspend FlowCollector<Any?>.(Throwable?) -> Unit)
        .collect(GradeCountCollector(mModel) as FlowCollector<Any?>)
}
