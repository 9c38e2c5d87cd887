package app.network

import android.view.View
import android.widget.ImageView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.tt.tosport.response.MatchResponse
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MatchHeaderLoader(
    private val lifecycleOwner: LifecycleOwner,
    private val rootView: View,
    private val imageView: ImageView,
    private val sourceKey: String,
    private val listener: SportMatchKey,
    private val tag: String,
    private val matchVo: MatchResponse.MatchVo,
    private val showDetails: Boolean,
    private val isPrimary: Boolean,
    private val highlight: Boolean,
    private val compact: Boolean,
    private val block: Function1<Any?, *>?,
    private val onComplete: Function1<Any?, *>?,
) {
    suspend fun load() {
        // Starts as not responded, so a cancelled request still hands a defined state to complete.
        val resultHolder = Ref.ObjectRef<CollectRequestState>().apply {
            element = CollectRequestState(respond = false, backMsg = null)
        }
        try {
            // The blocking network call runs off the main thread; the result comes back only
            // through resultHolder.
            withContext(Dispatchers.IO) {
                BizRequestCoroutine(
                    resultHolder = resultHolder,
                    bizId = sourceKey,
                    useAltGateway = isPrimary,
                    bizType = tag,
                ).run()
            }
        } finally {
            // Runs in finally, so the UI is updated even when the load is cancelled or throws,
            // using the lifecycle state at that moment.
            complete(resultHolder)
        }
    }

    private fun complete(resultHolder: Ref.ObjectRef<CollectRequestState>) {
        val lifecycleState = lifecycleOwner.lifecycle.currentState
        // Parameter names here do not match the values passed in, so keep the argument order as
        // written when changing either side.
        MatchCollectUtils.completeMatchCollect(
            resultState = resultHolder.element,
            lifecycleState = lifecycleState,
            v = rootView,
            collectIndicatorView = imageView,
            showDetails = sourceKey,
            identity = listener,
            userInfo = tag,
            matchVo = matchVo,
            showTime = showDetails,
            isContentClick = isPrimary,
            isSkeletonView = highlight,
            isSkeletonSquareView = compact,
            callback = block,
            callback2 = onComplete,
        )
    }
}
