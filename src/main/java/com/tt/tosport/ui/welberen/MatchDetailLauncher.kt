/*
 * Hands a match plan, unchanged, to WelbeRenDetailFragment.show on the match plans fragment.
 */
package com.tt.tosport.ui.welberen

import app.welberen.WelbeRen

class MatchDetailLauncher(
    private val fragment: MatchFollowPlansFragment,
) : Function1<WelbeRen, Unit> {
    override fun invoke(plan: WelbeRen) {
        WelbeRenDetailFragment.show(fragment, plan)
    }
}
