/*
 * Sends an add-bet request built from the payload, parses the reply into an AddBetResult, posts
 * its cart count, then updates the bet selection store and emits the result. When the reply has a
 * cart id and the payload holds every needed field, a selection is merged into the store at once
 * under the store lock. Otherwise a fresh authoritative shop history is requested for the
 * payload's ball type. The payload map is changed in place, so the caller sees any sportsType
 * added here.
 */
package app.viewmodel.flow

import app.bet.BetSelectionFactory
import app.bet.BetSelectionUidKey
import app.network.AppConfig
import app.util2.JsonRequestHelper
import com.tt.tosport.ui.matchdetail.daltavo.AddBetResult
import com.tt.tosport.viewmodel.GlobalBetViewModel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.FlowCollector
import java.util.Locale

class AddBetCollector(
    private val payload: HashMap<String, String>,
    private val viewModel: GlobalBetViewModel,
    private val userId: String,
) {
    suspend operator fun invoke(collector: FlowCollector<AddBetResult>) {
        // Filling sportsType before the request means both the request and the later selection
        // build see the current sport's ball type.
        if (payload["sportsType"] == null) {
            payload["sportsType"] = AppConfig.currentSportType.ballType
        }

        val response = coroutineScope(NorneVioShopAddFlow(payload))
        val result = JsonRequestHelper.fromJson(AddBetResult::class.java, response)
        // A missing count is posted as 0, and postValue lets this run off the main thread.
        viewModel.cartCount.postValue(result.count ?: 0)

        // Without a cart id there is nothing to key a selection on, so the code falls back to the
        // authoritative history request.
        val optimisticId = result.id
        if (optimisticId != null) {
            // Build the selection from the request payload; any missing or invalid field gives null
            val optimistic = run {
                val effectiveBallType = AppConfig.currentSportType.ballType
                val sportsType = BetSelectionFactory.normalize(payload["sportsType"]) ?: effectiveBallType
                val matchId = BetSelectionFactory.normalize(payload["matchId"]) ?: return@run null
                val oddsFactor = BetSelectionFactory.normalize(payload["companyId"]) ?: return@run null
                val marketTypeRaw = BetSelectionFactory.normalize(payload["oddsType"]) ?: return@run null
                // For example, oddsType "2" gives 2, while "abc" makes toIntOrNull return null and
                // the whole selection null.
                val marketType = marketTypeRaw.toIntOrNull() ?: return@run null
                val playTypeRaw = BetSelectionFactory.normalize(payload["betTeamSide"]) ?: return@run null
                val playType = playTypeRaw.toIntOrNull() ?: return@run null
                // The odds key is put into one form: "2.500" becomes "2.5", and "100" stays "100"
                // because toPlainString avoids the 1E+2 form. Non-numeric text is lowercased with
                // Locale.ROOT, and blank or "null" text counts as missing.
                val oddsKey = BetSelectionFactory.normalize(payload["newTeamBetSide"])
                    ?.let {
                        val value = it.trim()
                        if (value.isEmpty() || value.equals("null", ignoreCase = true)) {
                            null
                        } else {
                            value.toBigDecimalOrNull()
                                ?.stripTrailingZeros()
                                ?.toPlainString()
                                ?: value.lowercase(Locale.ROOT)
                        }
                    }
                    ?: return@run null
                BetSelectionFactory.build(
                    ballType = sportsType,
                    matchId = matchId,
                    oddsFactor = oddsFactor,
                    oddsKey = oddsKey,
                    cartId = optimisticId,
                    userId = userId,
                    marketType = marketType,
                    playType = playType,
                )
            }
            if (optimistic != null) {
                // Put the new selection into the store, replacing entries with the same cart id or outcome uid
                val store = viewModel.betSelectionStore
                // Reading the snapshot, editing it and rebuilding happen as one step for any other
                // code that holds the same lock.
                synchronized(store.lock) {
                    val currentSnapshot = store.state.value
                    val newBySelectionKey = currentSnapshot.bySelectionKey.toMutableMap()
                    val existingCart = currentSnapshot.byCartId[optimistic.cartId]
                    // If this cart id already maps to a different selection key, that older entry
                    // is dropped so the cart id's old selection does not linger.
                    if (existingCart != null && existingCart.key != optimistic.key) {
                        newBySelectionKey.remove(existingCart.key)
                    }
                    // A missing or blank outcome uid skips this check. Otherwise another selection
                    // with the same ball type and trimmed uid is removed.
                    optimistic.outcomeUid
                        ?.let { it.trim() }
                        ?.takeIf { it.isNotEmpty() }
                        ?.let { normalizedUid ->
                        val existingByUid = currentSnapshot.byOutcomeUid[
                            BetSelectionUidKey(optimistic.key.match.ballType, normalizedUid)
                        ]
                        if (existingByUid != null && existingByUid.key != optimistic.key) {
                            newBySelectionKey.remove(existingByUid.key)
                        }
                    }
                    newBySelectionKey[optimistic.key] = optimistic
                    // The new key leaves removedKeys and only its ball type is marked affected; the
                    // other authoritative ball types carry over unchanged.
                    store.rebuild(
                        snapshot = currentSnapshot,
                        newBySelectionKey = newBySelectionKey,
                        newRemovedKeys = currentSnapshot.removedKeys - optimistic.key,
                        newAuthoritativeBallTypes = currentSnapshot.authoritativeBallTypes,
                        authoritativeAffectedBallTypes = setOf(optimistic.key.match.ballType),
                    )
                }
            } else {
                // The selection could not be built from the payload, so the store is refreshed
                // from the authoritative history instead.
                viewModel.requestAuthoritativeShopHistory(
                    ballType = viewModel.selectionBallType(payload),
                )
            }
        } else {
            viewModel.requestAuthoritativeShopHistory(
                ballType = viewModel.selectionBallType(payload),
            )
        }

        // The result is emitted in every branch, after the cart count and store work.
        collector.emit(result)
    }
}
