/*
 * Serves as a factory that builds a new RedeemRecordPagingSource for its fixed index on each call.
 */
package app.viewmodel.flow

import redeem.RedeemRecordPagingSource

class IndexedValueProvider(private val index: Int) : () -> RedeemRecordPagingSource {
    override fun invoke(): RedeemRecordPagingSource {
        return RedeemRecordPagingSource(index)
    }
}
