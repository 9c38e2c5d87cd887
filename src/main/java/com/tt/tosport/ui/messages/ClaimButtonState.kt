package com.tt.tosport.ui.messages

/** The gift button of a message: claimable, or shown disabled (claimed or expired). */
enum class ClaimButtonState {
    ACTIVE,
    /**
     * Also stands for expired gifts, which have no state of their own.
     */
    CLAIMED,
}
