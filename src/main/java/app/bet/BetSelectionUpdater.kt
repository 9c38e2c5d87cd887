/*
 * Reconciles one odds row's selected flag and cart id with the current cart state. apply rebuilds
 * the row's key with the same side formatting as stored selections, looks it up through find, and
 * reports any difference through onChange while setting changed.
 */
package app.bet

import com.tt.tosport.response.OddsResponse
import kotlin.jvm.internal.Ref

object BetSelectionUpdater {

    fun apply(
        ballType: String,
        matchId: String,
        companyId: String,
        oddsInfo: OddsResponse.OddsInfo,
        oddsType: Int,
        betSelectionState: BetSelectionState,
        changed: Ref.BooleanRef,
        fallbackSide: String,
        teamBetSide: Int?,
        newTeamBetSide: String?,
        outcomeUid: String?,
        currentSelected: Boolean?,
        currentCartId: String?,
        onChange: (Boolean, String?) -> Unit,
    ) {
        val rawSide = newTeamBetSide ?: fallbackSide
        val side = BetSelectionFactory.formatSide(rawSide) ?: return

        if (teamBetSide == null || side.isBlank()) return

        // The row's oddsTypeCode takes precedence over the oddsType argument.
        val key =
            BetSelectionKey(
                match = SportMatchKey(ballType, matchId),
                companyId = companyId,
                oddsType = oddsInfo.oddsTypeCode ?: oddsType,
                teamBetSide = teamBetSide,
                newTeamBetSide = side,
            )
        val selection = betSelectionState.find(key, currentCartId, outcomeUid)
        // Without a match, a ball type that has not loaded, and a key that was never removed, the
        // row keeps its flags. Otherwise a missing selection clears them, so a removed key turns
        // (true, "c1") into onChange(false, null).
        if (
            selection == null &&
            ballType !in betSelectionState.loadedBallTypes &&
            key !in betSelectionState.removedKeys
        ) {
            return
        }

        val selected = selection != null
        val cartId = selection?.cartId
        if (currentSelected != selected || currentCartId != cartId) {
            onChange(selected, cartId)
            changed.element = true
        }
    }
}
