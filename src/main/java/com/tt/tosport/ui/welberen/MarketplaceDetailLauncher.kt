/*
 * Hands a marketplace plan, unchanged, to WelbeRenDetailFragment.show on the marketplace fragment.
 */
package com.tt.tosport.ui.welberen

import app.welberen.WelbeRen

class MarketplaceDetailLauncher(
    private val fragment: WelbeRenMarketplaceFragment,
) : Function1<WelbeRen, Unit> {
    override fun invoke(plan: WelbeRen) {
        WelbeRenDetailFragment.show(fragment, plan)
    }
}
