package app.home

import com.tt.tosport.ui.home.NewHomeFragment

/** Collects the bookmark-commit flow into the fragment; never returns. */
suspend fun NewHomeFragment.startBookmarkCommits() {
    // The 1 passed to HomeFragmentCollector selects how it handles each commit.
    matchViewModel.matchBookmarkCommits.collect(HomeFragmentCollector(this, 1))
}
