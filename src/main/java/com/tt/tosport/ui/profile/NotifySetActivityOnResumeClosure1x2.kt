/*
 * Coroutine body that refreshes the activity's system toggle display; the scope argument is not
 * used.
 */
package com.tt.tosport.ui.profile

import kotlinx.coroutines.CoroutineScope

class NotifySetActivityOnResumeClosure1x2(
    private val activity: NotifySetActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.updateSysToggleUI()
    }
}
