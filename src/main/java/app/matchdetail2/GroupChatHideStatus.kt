/*
 * Hides the connection status label 1.5 seconds after the call, unless the view has been destroyed
 * in the meantime.
 */
package app.matchdetail2

import android.view.View
import com.tt.tosport.ui.matchdetail.GroupChatFragment
import kotlinx.coroutines.delay

class GroupChatHideStatus(
    private val fragment: GroupChatFragment
) {
    suspend fun hide() {
        delay(1500)
        if (fragment.view == null) return
        fragment.binding.tvConnectStatus.visibility = View.GONE
    }
}
