/*
 * Shows an author's expert profile from the marketplace, and stops the marketplace controller only
 * when ExpertProfileFragment.show returns true.
 */
package com.tt.tosport.ui.welberen

import app.welberen.WelbeRenAuthor

class MarketplaceExpertProfileLauncher(
    private val fragment: WelbeRenMarketplaceFragment,
) : Function1<WelbeRenAuthor, Unit> {
    override fun invoke(author: WelbeRenAuthor) {
        if (ExpertProfileFragment.show(fragment, author)) {
            fragment.controller.stop()
        }
    }
}
