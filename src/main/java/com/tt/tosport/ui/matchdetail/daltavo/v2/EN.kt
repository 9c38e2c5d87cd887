package com.tt.tosport.ui.matchdetail.daltavo.v2

/** The markets' fallback messages when a failure carries none. */
object EN {
    /**
     * Shown when a failed market call gives no message of its own.
     */
    const val TECHNICAL_ERROR = "Technical error, please try again later"
    const val GET_ALLMATCH_FAIL = "Failed to load the markets"
}
