package com.tt.tosport.ui.matchdetail.daltavo.v2

import app.nornevio.ShowMessage

/** One-off events of the guess tab's markets (a message to show). */
interface SessionEvent {
    companion object {
        /**
         * Capitalised like a constructor; returns the shared ShowMessage event carrying [message].
         */
        fun ShowMessage(message: String): ShowMessage = app.nornevio.ShowMessage(message)
    }
}
