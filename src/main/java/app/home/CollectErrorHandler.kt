package app.home

import android.util.Log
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
