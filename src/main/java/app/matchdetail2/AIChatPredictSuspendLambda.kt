package app.matchdetail2

import com.tt.tosport.ui.matchdetail.AIChatFragment
import kotlinx.coroutines.CoroutineScope

/** Collects the predictions of the AI chat view model into [AIChatPredictCollector]. */
class AIChatPredictSuspendLambda(val fragment: AIChatFragment) : suspend (CoroutineScope) -> Unit {

    /**
     * collect suspends until the flow ends or the scope is cancelled.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.chatBoxViewModel.predict.collect(AIChatEventCollector6(fragment))
    }
}
