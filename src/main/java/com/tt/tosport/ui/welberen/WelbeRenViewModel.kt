/*
 * Holds one lazily built list controller on viewModelScope, so its work ends when this view model
 * is cleared, and forwards refresh and load-more requests to it.
 */
package com.tt.tosport.ui.welberen

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.domain.FollowPlanUseCase
import app.welberen.WelbeRenDetailViewModel
import app.welberen.WelbeRenScene

class WelbeRenViewModel : ViewModel() {

    private var controller: WelbeRenDetailViewModel? = null

    /**
     * The first call fixes the scene and matchId; later calls return that controller whatever they
     * pass. For example, a MATCH_DETAIL call after a MARKETPLACE one still gets the marketplace
     * controller.
     */
    internal fun controller(
        scene: WelbeRenScene,
        matchId: String? = null,
    ): WelbeRenDetailViewModel {
        val existing = controller
        if (existing != null) return existing
        val created = WelbeRenDetailViewModel(
            scene = scene,
            useCase = FollowPlanUseCase(matchId = matchId),
            scope = viewModelScope,
        )
        controller = created
        return created
    }

    /** The list's actions on its controller, as the screen's buttons, pull-to-refresh and results call them. */
    fun refresh(keepLoading: Boolean = false) {
        controller?.refresh(keepLoading)
    }

    fun load(keepLoading: Boolean) = refresh(keepLoading)

    fun loadMore() {
        // Like refresh, does nothing before controller() has been called.
        controller?.maybeLoadMore()
    }
}
