/*
 * Shows an author's expert profile from the match plans, and stops that list's controller only
 * when ExpertProfileFragment.show returns true.
 */
package com.tt.tosport.ui.welberen

import app.welberen.WelbeRenAuthor

class MatchExpertProfileLauncher(
    private val fragment: MatchFollowPlansFragment,
) : Function1<WelbeRenAuthor, Unit> {
    override fun invoke(author: WelbeRenAuthor) {
        if (ExpertProfileFragment.show(fragment, author)) {
            fragment.controller.stop()
        }
    }
}
