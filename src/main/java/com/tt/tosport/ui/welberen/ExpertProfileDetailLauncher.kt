/*
 * Opens WelbeRenDetailFragment for a plan from the expert profile; a null plan author is replaced
 * by the author in the profile controller's current UI state.
 */
package com.tt.tosport.ui.welberen

import app.welberen.WelbeRen

class ExpertProfileDetailLauncher(
    private val fragment: ExpertProfileFragment,
) : Function1<WelbeRen, Unit> {
    override fun invoke(plan: WelbeRen) {
        WelbeRenDetailFragment.show(
            fragment,
            WelbeRen.withAuthor(
                plan,
                plan.author ?: fragment.profileController.uiState.value.author
            )
        )
    }
}
