package app.viewmodel.flow

import com.tt.tosport.response.MessageStream
import com.tt.tosport.viewmodel.ChatBoxViewModel
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onStart

/**
 * No flowOn or catch here, so ResultGradeCountFlow runs in the caller's context and its exceptions
 * reach the caller.
 */
suspend fun ResultGradeCountHandler(event: MessageStream.ResultGradeCountEvent, mModel: ChatBoxViewModel) {
    flow {
        ResultGradeCountFlow(event)
    }.onStart(GradeCountLoadingHandler(mModel))
        .collect(GradeCountCollector(mModel))
}
