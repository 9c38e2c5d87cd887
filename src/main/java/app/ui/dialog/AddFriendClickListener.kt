/*
 * Click listener that reports a choice to the dialog's confirmation listener: index 0 passes 0,
 * and any other index passes 1.
 */
package app.ui.dialog

import android.view.View
import com.tt.tosport.dialog.AddFriendConfirmationDialog

class AddFriendClickListener(
    private val dialog: AddFriendConfirmationDialog,
    private val index: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (index) {
            0 -> {
                dialog.confirmationClickListener.onAddFriendConfirmed(0)
            }

            else -> {
                dialog.confirmationClickListener.onAddFriendConfirmed(1)
            }
        }
    }
}
