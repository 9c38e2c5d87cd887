/*
 * Handles the profile tips dialog buttons: left only dismisses it, while right dismisses and
 * clears it, calls logout on the login view model, and resets both balance values to null.
 */
package com.tt.tosport.ui.home

import com.tt.tosport.dialog.TipsDialog

class ProfileFragmentOnViewCreatedClosure15x1 internal constructor(private val fragment: ProfileFragment) : TipsDialog.TipsDialogListener {
    override fun onLeft() {
        fragment.tipsDialog?.dismiss()
    }

    override fun onRight() {
        fragment.tipsDialog?.dismiss()
        fragment.tipsDialog = null
        fragment.loginViewModel.logout()
        fragment.betViewModel.balanceAIInfo.value = null
        fragment.betViewModel.balanceInfo.value = null
    }

}
