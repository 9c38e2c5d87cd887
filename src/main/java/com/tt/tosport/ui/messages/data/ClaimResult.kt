package com.tt.tosport.ui.messages.data

/** How a gift-of-points claim of a message ended ([MessageUseCase.claimOrSelect]). */
sealed class ClaimResult {
    /** The gift was chosen for a later draw. */
    object Selected : ClaimResult()

    /** The points were credited. */
    object Drawn : ClaimResult()

    /** The gift had been opened before. */
    object Opened : ClaimResult()

    /** The message carries no points to claim. */
    object GoldNotConfigured : ClaimResult()

    /**
     * These carry the text to show; claimOrSelect itself returns only Drawn, Expired or Failure.
     */
    data class Revoked(val msg: String) : ClaimResult()

    data class RevokedWithAmount(val msg: String) : ClaimResult()

    data class Expired(val msg: String) : ClaimResult()

    data class ActivityFinished(val msg: String) : ClaimResult()

    data class Warning(val msg: String) : ClaimResult()

    data class Failure(val msg: String) : ClaimResult()
}
