/*
 * Submits an add-bet request, parses the JSON reply into an AddBetResult, posts its count to the
 * cart count, prunes the bet selection store and then emits the result. A usable id in params
 * picks a selection by cart id, which is removed with its match marked pending. If none is found,
 * the selection for key, when given, is removed instead. Each store update reads a snapshot and
 * rebuilds from it under the store lock.
 */
package app.viewmodel.flow

import androidx.lifecycle.MutableLiveData
import com.tt.tosport.ui.matchdetail.daltavo.AddBetResult
import com.tt.tosport.viewmodel.GlobalBetViewModel
import app.bet.BetSelection
import app.bet.BetSelectionKey
import app.bet.BetSelectionState
import app.bet.BetSelectionStore
import app.util2.JsonRequestHelper
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.FlowCollector

suspend fun GlobalBetAddFlow(
    collector: FlowCollector<AddBetResult>,
    viewModel: GlobalBetViewModel,
    params: Map<String, Any>,
    key: BetSelectionKey?
) {
    // coroutineScope supplies the scope that AddBetSubmitSuspend runs the submit in; the cast
    // throws ClassCastException if the submit returns anything other than a String.
    val string: String = coroutineScope {
        AddBetSubmitSuspend(this, params)
    } as String
    val result: AddBetResult = JsonRequestHelper.fromJson(AddBetResult::class.java, string)
    val mutableState: MutableLiveData<Int> = viewModel.cartCount
    val count: Int? = result.count
    // A reply without a count posts 0, and postValue allows this to run off the main thread.
    mutableState.postValue(if (count != null) count else 0)
    val value: Any? = params["id"]
    val cartItemId: String?
    if (value == null) {
        cartItemId = null
    } else {
        // For example, an id of 42 gives "42", while "", "  " or "NULL" give no cart item id.
        val normalizedKey: String = value.toString()
        cartItemId = if (!normalizedKey.isBlank() &&
            !normalizedKey.equals("null", ignoreCase = true)
        ) {
            normalizedKey
        } else {
            null
        }
    }
    // Drop the selection that the server-side cart item replaced
    val replacedSelection: BetSelection?
    var selectionKey: BetSelection? = null
    if (cartItemId != null) {
        val store: BetSelectionStore = viewModel.betSelectionStore
        // Reading the snapshot and rebuilding under one lock keeps another store update from
        // landing between the two steps.
        synchronized(store.lock) {
            val currentState: BetSelectionState = store.state.value
            val replacedSelection: BetSelection? = currentState.byCartId.get(cartItemId)
            if (replacedSelection == null) {
                selectionKey = null
            } else {
                val updatedByKey: MutableMap<BetSelectionKey, BetSelection> =
                    currentState.byKey.toMutableMap()
                updatedByKey.remove(replacedSelection.key)
                // Only the removed selection's key is added to removedKeys, and only its match is
                // passed as pending.
                store.rebuild(
                    oldState = currentState,
                    byKey = updatedByKey,
                    removedKeys = currentState.removedKeys + replacedSelection.key,
                    loadedBallTypes = currentState.loadedBallTypes,
                    pendingMatchIds = setOf(replacedSelection.key.match.id)
                )
                selectionKey = replacedSelection
            }
        }
        // This stays null when the cart id is absent from the store, which lets the key-based
        // removal below run.
        replacedSelection = selectionKey
    } else {
        replacedSelection = null
    }
    // Otherwise drop the locally known selection for the given key
    if (replacedSelection == null && key != null) {
        val store: BetSelectionStore = viewModel.betSelectionStore
        synchronized(store.lock) {
            val oldBetSelectionState: BetSelectionState = store.state.value
            val updatedByKey: MutableMap<BetSelectionKey, BetSelection> =
                oldBetSelectionState.byKey.toMutableMap()
            val currentReplacedSelection: BetSelection? =
                if (cartItemId != null) oldBetSelectionState.byCartId.get(cartItemId) else null
            if (currentReplacedSelection != null) {
                updatedByKey.remove(currentReplacedSelection.key)
            }
            // key is removed and recorded in removedKeys even when byKey holds no entry for it.
            updatedByKey.remove(key)
            val removedKeys: Set<BetSelectionKey> =
                buildSet {
                    addAll(oldBetSelectionState.removedKeys)
                    add(key)
                    if (currentReplacedSelection != null) {
                        add(currentReplacedSelection.key)
                    }
                }
            val pendingMatchIds: Set<String> =
                buildSet {
                    // The set collapses duplicates, so a replaced selection on the same match as
                    // key adds only one pending id.
                    add(key.match.id)
                    if (currentReplacedSelection != null) {
                        val replacedMatchId: String? = currentReplacedSelection.key.match.id
                        if (replacedMatchId != null) {
                            add(replacedMatchId)
                        }
                    }
                }
            store.rebuild(
                oldState = oldBetSelectionState,
                byKey = updatedByKey,
                removedKeys = removedKeys,
                loadedBallTypes = oldBetSelectionState.loadedBallTypes,
                pendingMatchIds = pendingMatchIds
            )
        }
    }
    // A null cartItemId forces replacedSelection to null, so this runs exactly when no selection
    // was removed by cart id.
    if (cartItemId == null || replacedSelection == null) {
        viewModel.requestAuthoritativeShopHistory(viewModel.selectionBallType(params))
    }
    // The result is emitted last, after the count post and any store rebuild.
    collector.emit(result)
}
