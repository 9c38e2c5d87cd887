/*
 * Runs one of several UI actions on an untyped receiver, chosen by kind, so one class can stand in
 * for many callbacks. ref is cast to the type each kind expects, so a mismatched pair throws
 * ClassCastException. The listed kinds return Unit; the fallback builds and returns a support chat
 * MessageItem.
 */
package app.points

import android.view.View
import com.tt.tosport.R
import com.tt.tosport.SportChitzApplication
import com.tt.tosport.ui.SplashActivity
import com.tt.tosport.ui.home.NewHomeFragment
import com.tt.tosport.ui.home.favorite.HomeFavoriteViewModel
import com.tt.tosport.ui.messages.CustomerChatImagePreviewActivity
import com.tt.tosport.ui.messages.SupportChatMessages
import com.tt.tosport.ui.messages.data.MessageCategory
import com.tt.tosport.ui.messages.data.MessageItem
import app.network.DateFormatter

/**
 * Function reference that runs the action selected by [kind] on [ref].
 */
class ViewActionReference(
    private val ref: Any?,
    private val kind: Int
) : (() -> Any) {
    override fun invoke(): Any {
        when (kind) {
            0, 1 -> SplashActivity.startAppFlow(ref as SplashActivity)
            2, 5 -> NewHomeFragment.flushPendingUpdates(
                ref as NewHomeFragment
            )
            3, 6 -> NewHomeFragment.retryLoading(
                ref as NewHomeFragment
            )
            4, 7 -> (ref as NewHomeFragment).refresh()
            8 -> (ref as HomeFavoriteViewModel).loadNextPage()
            // Kind 11 toggles the preview toolbar: VISIBLE becomes GONE, while GONE or INVISIBLE
            // becomes VISIBLE.
            11 -> {
                val activity = ref as CustomerChatImagePreviewActivity
                val root = activity.binding.toolbar.root
                root.visibility =
                    if (activity.binding.toolbar.root.visibility == View.VISIBLE) View.GONE else View.VISIBLE
            }
            else -> {
                // Every unlisted kind lands here, including 9, 10, anything above 11 and
                // negatives; this cast only checks that ref is a SupportChatMessages.
                ref as SupportChatMessages
                val appContext = SportChitzApplication.appContext
                val currentTimeMillis = System.currentTimeMillis()
                val category = MessageCategory.CUSTOMER
                val latestMessage = appContext.getString(R.string.chat_latest_message)
                val welcome = appContext.getString(R.string.chat_support_welcome)
                // The time text and the timestamp come from the same millisecond reading, so they
                // always agree.
                val time = DateFormatter.format(appContext, currentTimeMillis)
                // Locally built support welcome message with a fixed id
                return MessageItem(
                    -9001L, "", "0", category, "", latestMessage, welcome, time,
                    currentTimeMillis, false
                )
            }
        }
        // All listed kinds fall through to here and yield Unit.
        return Unit
    }
}
