package app.debugtools

import android.content.DialogInterface
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.tt.tosport.ui.matchdetail.bet.DravaRenDialogFragment

/**
 * What a dialog does once it shows; [kind] 2 is the bet cart: its sheet opens fully and the cart
 * keeps the sheet's behaviour (the amount keypad makes it not hideable while it is open).
 */
class ShowListener(private val target: Any, private val kind: Int) : DialogInterface.OnShowListener {
    override fun onShow(dialog: DialogInterface?) {
        // Kinds other than 2 do nothing when the dialog shows.
        when (kind) {
            2 -> {
                val fragment = target as DravaRenDialogFragment
                // A dialog that is not a BottomSheetDialog, or one without a sheet view, returns
                // here and leaves fragment.behavior unset.
                val sheet = (dialog as? BottomSheetDialog)
                    ?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet) ?: return
                val behavior = BottomSheetBehavior.from(sheet)
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
                // With skipCollapsed set, hiding goes from expanded straight to hidden without
                // stopping at collapsed.
                behavior.skipCollapsed = true
                fragment.behavior = behavior
            }
        }
    }
}
