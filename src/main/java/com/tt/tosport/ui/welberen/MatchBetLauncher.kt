/*
 * Hands a match plan, unchanged, to WelbeRenBetFragment.show on the match plans fragment.
 */
package com.tt.tosport.ui.welberen

import app.welberen.WelbeRen

class MatchBetLauncher(
    private val fragment: MatchFollowPlansFragment,
) : Function1<WelbeRen, Unit> {
    override fun invoke(plan: WelbeRen) {
        WelbeRenBetFragment.show(fragment, plan)
    }
}
