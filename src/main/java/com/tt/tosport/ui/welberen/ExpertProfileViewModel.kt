/*
 * Keeps one profile controller per view model and swaps it when a different author id is asked
 * for.
 */
package com.tt.tosport.ui.welberen

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import experts.ExpertRepository
import welberen.ExpertProfileController

class ExpertProfileViewModel : ViewModel() {
    private var profile: ExpertProfileController? = null
    private var profileAuthorId: String? = null

    /**
     * Returns the cached controller for a matching id; for a new id, e.g. "a" then "b", the old
     * controller is stopped before a new one on viewModelScope replaces it.
     */
    fun controller(authorId: String): ExpertProfileController {
        val current = profile
        if (current != null && profileAuthorId == authorId) return current
        current?.stop()
        return ExpertProfileController(
            planId = authorId,
            repository = ExpertRepository(),
            scope = viewModelScope,
        ).also {
            profile = it
            profileAuthorId = authorId
        }
    }
}
