/*
 * Home list item that wraps one WelbeRenUiState and prints itself as FollowPlans(...).
 */
package app.collect

import app.welberen.WelbeRenUiState

import com.tt.tosport.ui.home.adapter.HomeItem

data class FollowPlansItem(
    var state: WelbeRenUiState,
) : HomeItem() {
    override fun toString() = "FollowPlans(state=$state)"
}
