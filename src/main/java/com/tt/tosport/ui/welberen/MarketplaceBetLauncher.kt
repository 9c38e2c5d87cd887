/*
 * Hands a marketplace plan, unchanged, to WelbeRenBetFragment.show on the marketplace fragment.
 */
package com.tt.tosport.ui.welberen

import app.welberen.WelbeRen

class MarketplaceBetLauncher(
    private val fragment: WelbeRenMarketplaceFragment,
) : Function1<WelbeRen, Unit> {
    override fun invoke(plan: WelbeRen) {
        WelbeRenBetFragment.show(fragment, plan)
    }
}
