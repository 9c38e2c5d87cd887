/*
 * Shows the face panel 100 ms after the call, provided the fragment's view still exists by then.
 */
package app.matchdetail2

import android.view.View
import com.tt.tosport.ui.matchdetail.GroupChatFragment
import kotlinx.coroutines.delay

class GroupChatShowFace(
    private val fragment: GroupChatFragment
) {
    suspend fun show() {
        delay(100)
        if (fragment.view == null) return
        fragment.binding.constraintFace.visibility = View.VISIBLE
    }
}
