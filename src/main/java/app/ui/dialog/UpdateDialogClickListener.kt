/*
 * Handles both buttons of the update notification dialog. The constructor used picks cancel or
 * confirm behaviour, and the dialog's listener gets 1 when the checkbox is checked and 0
 * otherwise.
 */
package app.ui.dialog

import android.view.View
import android.widget.CheckBox
import com.tt.tosport.dialog.UpdateNotificationDialog

class UpdateDialogClickListener private constructor(
    private val type: Int,
    private val checkBox: CheckBox,
    private val dialogRef: UpdateNotificationDialog
) : View.OnClickListener {

    /**
     * Parameter order picks the mode: dialog first builds the cancel handler (type 0), and
     * checkbox first builds the confirm handler (type 1).
     */
    constructor(dialog: UpdateNotificationDialog, checkBox: CheckBox) : this(0, checkBox, dialog)

    constructor(checkBox: CheckBox, dialog: UpdateNotificationDialog) : this(1, checkBox, dialog)

    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                // Only the cancel path dismisses the dialog here; the confirm path leaves it open.
                dialogRef.dismiss()
                if (checkBox.isChecked) {
                    dialogRef.confirmationClickListener?.onCancelClick(1)
                } else {
                    dialogRef.confirmationClickListener?.onCancelClick(0)
                }
            }

            else -> {
                if (checkBox.isChecked) {
                    dialogRef.confirmationClickListener?.onConfirmClick(1)
                } else {
                    dialogRef.confirmationClickListener?.onConfirmClick(0)
                }
            }
        }
    }
}
