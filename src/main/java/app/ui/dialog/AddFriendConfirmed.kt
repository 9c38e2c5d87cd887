package app.ui.dialog

import com.tt.tosport.listener.ConfirmationClickListener

/** A button of the add-friend dialog: 0 is its first (cancel-side) button, any other its confirm button. */
fun ConfirmationClickListener.onAddFriendConfirmed(position: Int) =
    if (position == 0) onCancelClick(position) else onConfirmClick(position)
