/*
 * Base for redeem filter bottom sheets. It builds the dialog with the fragment's theme and, on
 * each start, fixes the sheet's height and opens it fully expanded.
 */
package com.tt.tosport.ui.profile.redeem

import android.app.Dialog
import android.os.Bundle
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.tt.tosport.R

abstract class RedeemFilterBottomSheetDialogFragment : BottomSheetDialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        BottomSheetDialog(requireContext(), theme)

    override fun onStart() {
        super.onStart()
        (dialog as? BottomSheetDialog)
            ?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
            ?.apply {
                // Sheet height comes from a dimension capped at the screen height, so 1800px on a
                // 1600px-tall screen becomes 1600px.
                val targetHeight = this@RedeemFilterBottomSheetDialogFragment.resources.getDimensionPixelSize(R.dimen.redeem_filter_sheet_height)
                    .coerceAtMost(this@RedeemFilterBottomSheetDialogFragment.resources.displayMetrics.heightPixels)
                layoutParams.height = targetHeight
                // A transparent sheet container lets the content layout's own background show.
                setBackgroundResource(android.R.color.transparent)
                BottomSheetBehavior.from(this).apply {
                    // Expanded plus skipCollapsed opens the sheet at full height and skips the
                    // collapsed state when hiding.
                    state = BottomSheetBehavior.STATE_EXPANDED
                    skipCollapsed = true
                }
            }
    }

}
