package com.tt.tosport.ui.welberen

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import welberen.WelbeRenBetRepository
import app.welberen.WelbeRenStore
import app.welberen.WelbeRenBetRequest

class WelbeRenBetViewModel : ViewModel() {
    /**
     * The store runs in viewModelScope, so its work is cancelled when this ViewModel is cleared.
     */
    val controller = WelbeRenStore(WelbeRenBetRepository(), viewModelScope)

    /**
     * Kept as text and starts at "0".
     */
    var amount: String = "0"

    fun updateAmount(text: String) {
        amount = text
    }

    /** Follows the plan with [request]; nothing is sent when the amount or plan gave no request. */
    internal fun submit(request: WelbeRenBetRequest?) {
        controller.submit(request ?: return)
    }
}
