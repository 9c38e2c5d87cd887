package app.home

import android.util.Log
import app.util.showToast
import kotlinx.coroutines.flow.FlowCollector
import com.tt.tosport.ui.home.NewHomeFragment
import com.tt.tosport.ui.profile.NotifySetActivity

// cs is the result callback for 0 and 1, and the channel id otherwise
@Suppress("UNCHECKED_CAST")
suspend fun collectErrorHandler(sid: Int, cs: Any, self: Any, ex: Throwable) {
    // sid picks how cs and self are cast; a wrong pairing throws ClassCastException.
    when (sid) {
        // Reports failure through the callback before showing the toast.
        0, 1 -> {
            (cs as (Boolean, Any?) -> Unit)(false, null)
            showToast(
                (self as NewHomeFragment).requireContext(), ex.message.toString()
            )

        }

        else -> {
            Log.e("NOTIF_DEBUG", "ERROR    <- channelId=${cs as String}, err=${ex.message}")
            val activity = self as NotifySetActivity
            activity.handleErrorMessage(activity, ex.message.toString())

        }
    }
}

/**
 * [collectErrorHandler] as a flow's catch action, the form the callers build: [cs] and [self] as
 * it reads them, the continuation slot unused, [sid] 0 and 1 for the home bet shop, any other
 * (the default) for a notification setting.
 */
class CollectErrorHandler(
    private val cs: Any,
    private val self: Any,
    continuation: Any?,
    private val sid: Int = 2,
) : suspend (FlowCollector<Nothing>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Nothing>, ex: Throwable) = collectErrorHandler(sid, cs, self, ex)
}
