/*
 * Builds Paging 3 Pagers and re-emits their PagingData flow into the receiving collector, with one
 * overload for each kind of source.
 */
package app.viewmodel.flow

import androidx.paging.Pager
import androidx.paging.PagingConfig
import app.debugtools.ResponseDispatcher
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import redeem.ProductQuery

internal suspend fun FlowCollector<Any?>.BetComboPagingFlow(query: ProductQuery) {
    // Pages hold 10 items, the next page is prefetched 10 items ahead, and there is no initial
    // key.
    val flow = Pager(PagingConfig(10, 10), null, ResponseDispatcher(query, 10) as () -> redeem.RedeemProductPagingSource).flow

    emitAll(flow)
}

internal suspend fun FlowCollector<Any?>.BetComboPagingFlow(index: Int) {
    // Pages hold 10 items, with a prefetch distance of 1.
    val flow = Pager(PagingConfig(10, 1), null, IndexedValueProvider(index)).flow

    emitAll(flow)
}
