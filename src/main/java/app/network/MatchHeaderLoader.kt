/*
 * Runs one favorite request on the IO dispatcher and then hands its result to the shared
 * collect-completion routine, together with the view, key and callbacks it holds. The completion
 * step runs even when the request fails or the coroutine is cancelled.
 */
package app.network

import android.view.View
import android.widget.ImageView
import androidx.lifecycle.LifecycleOwner
import app.bet.SportMatchKey
import com.tt.tosport.response.MatchResponse
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MatchHeaderLoader(
    private val owner: LifecycleOwner,
    private val view: View,
    private val indicator: ImageView,
    private val matchId: String,
    private val key: SportMatchKey,
    private val ballType: String,
    private val entity: MatchResponse.MatchVo?,
    private val wasBookmarked: Boolean,
    private val targetState: Boolean,
    private val collectable: Boolean,
    private val isHistory: Boolean,
    private val onChanged: (Boolean) -> Unit,
    private val onExpandTab: (Boolean) -> Unit,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The holder starts as (false, null). A cancelled request never overwrites it, so
        // completion then sees false.
        val resultHolder = Ref.ObjectRef<CollectRequestState>().apply {
            element = CollectRequestState(false, null)
        }
        try {
            // targetState is passed as useAltGateway, so true requests the add endpoint and false
            // the cancel endpoint.
            withContext(Dispatchers.IO) {
                BizRequestCoroutine(
                    resultHolder = resultHolder,
                    bizId = matchId,
                    useAltGateway = targetState,
                    bizType = ballType,
                ).run()
            }
        } finally {
            // Because this is in finally, completion runs on success, on error and on
            // cancellation.
            complete(resultHolder)
        }
    }

    private fun complete(resultHolder: Ref.ObjectRef<CollectRequestState>) {
        // The lifecycle state is read when completion runs, not when the request started.
        val lifecycleState = owner.lifecycle.currentState
        // Names are mapped on the way through: wasBookmarked becomes fallbackCollected, isHistory
        // becomes showBschoiceIcon, and onExpandTab becomes onComplete.
        MatchCollectUtils.completeMatchCollect(
            result = resultHolder.element,
            ownerState = lifecycleState,
            tagTarget = view,
            triggerView = indicator,
            currentId = matchId,
            pendingKey = key,
            ballType = ballType,
            matchVo = entity,
            fallbackCollected = wasBookmarked,
            targetCollected = targetState,
            collectable = collectable,
            showBschoiceIcon = isHistory,
            onComplete = onExpandTab,
            onCollectChanged = onChanged,
        )
    }
}
