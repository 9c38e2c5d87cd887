/*
 * Reloads the points screen as a coroutine body: header data first, then the paged history list.
 */
package com.tt.tosport.ui.profile

import kotlinx.coroutines.CoroutineScope

class RedeemPointsActivityOnCreateClosure6x1(
    private val activity: RedeemPointsActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.loadPointData()
        activity.pointAdapter.refresh()
    }
}
