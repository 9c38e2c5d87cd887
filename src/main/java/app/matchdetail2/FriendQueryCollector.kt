/*
 * Handles friend-lookup events for the group chat. On success, it parses a JSON list of results
 * and opens a confirmation dialog for the first result, showing its avatar, username and an action
 * label. On error, it shows the message through a shared SnackbarHelper, which is created on first
 * use.
 */
package app.matchdetail2

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.tt.tosport.R
import com.tt.tosport.dialog.AddFriendConfirmationDialog
import com.tt.tosport.response.FriendQueryByName
import com.tt.tosport.sealed.Event
import com.tt.tosport.ui.matchdetail.GroupChatFragment
import app.network.SnackbarHelper
import kotlinx.coroutines.flow.FlowCollector
import java.util.ArrayList

class FriendQueryCollector(
    private val fragment: GroupChatFragment
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        val status: Event = value as Event
        when (status) {
            is Event.LoadingEvent -> {
            }
            is Event.SuccessEvent -> {
                val type = object : TypeToken<ArrayList<FriendQueryByName.Result>>() {}.type
                val results = Gson().fromJson<ArrayList<FriendQueryByName.Result>>(status.result, type)
                // A null or empty result list shows no dialog.
                if (results.isNullOrEmpty()) return

                // The label defaults to adding a friend; if the first result is already a friend,
                // the label switches to private chat and the view model records the friend state.
                var actionText = fragment.requireContext().resources.getString(R.string.s_group_chat_online_add_friend)
                // Only results[0] is used.
                if (results[0].isFriend) {
                    actionText = fragment.requireContext().resources.getString(R.string.s_group_chat_online_private_chat)
                    fragment.viewModel.setIsFriend(results[0].isFriend)
                }

                // Stored on the fragment, which dismisses it when either button is tapped.
                fragment.addFriendConfirmationDialog = AddFriendConfirmationDialog(
                    this@FriendQueryCollector.fragment,
                    results[0].avatorId,
                    results[0].username,
                    actionText
                )
                fragment.addFriendConfirmationDialog.show(fragment.parentFragmentManager, "AddFriendConfirmationDialog")
            }
            is Event.ErrorEvent -> {
                // Reuses the stored SnackbarHelper instance, or creates one and stores it for
                // later calls.
                val snackbarHelper = SnackbarHelper.instance ?: SnackbarHelper().also { SnackbarHelper.instance = it }
                snackbarHelper.showMessage(fragment.requireActivity(), status.error)
            }
        }
    }
}
