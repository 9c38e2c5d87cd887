package app.bet

data class BetSelectionState(
    val byKey: Map<BetSelectionKey, BetSelection> = emptyMap(),
    val byCartId: Map<String, BetSelection> = emptyMap(),
    val byOutcomeUid: Map<BetSelectionUidKey, BetSelection> = emptyMap(),
    val removedKeys: Set<BetSelectionKey> = emptySet(),
    val loadedBallTypes: Set<String> = emptySet(),
    val revisionByBallType: Map<String, Long> = emptyMap(),
) {
    /**
     * Ball types never replaced start at revision 0.
     */
    fun revisionOf(ballType: String): Long = revisionByBallType[ballType] ?: 0L

    /** Changes whenever a ball type's cart is replaced or changed. */
    val listDataVersion: Long get() = revisionByBallType.values.sum()

    /** The selections held now. */
    val selectedLocalKeys: Set<BetSelectionKey> get() = byKey.keys

    /** The held selection of an outcome (see [find]). */
    fun bySelectionId(key: BetSelectionKey, cartId: String?, outcomeUid: String?): BetSelection? = find(key, cartId, outcomeUid)

    // Looks up by outcome uid first, then by cart id, and finally by the exact key.
    fun find(
        key: BetSelectionKey,
        cartId: String?,
        outcomeUid: String?,
    ): BetSelection? {
        // A uid or cart id hit is accepted only if it is the same bet apart from the side string,
        // so a stale id cannot resolve to another bet.
        outcomeUid?.trim()?.takeIf { it.isNotEmpty() }
            ?.let { uid -> byOutcomeUid[BetSelectionUidKey(key.match.ballType, uid)] }
            ?.takeIf { it.matches(key) }
            ?.let { return it }

        cartId?.trim()?.takeIf { it.isNotEmpty() }
            ?.let { byCartId[it] }
            ?.takeIf { it.matches(key) }
            ?.let { return it }

        // Falls back to exact equality, which does compare the new team bet side.
        return byKey[key]
    }

    // The new team bet side is deliberately not compared.
    fun BetSelection.matches(key: BetSelectionKey): Boolean =
        this.key.match == key.match &&
            this.key.companyId == key.companyId &&
            this.key.oddsType == key.oddsType &&
            this.key.teamBetSide == key.teamBetSide
}
