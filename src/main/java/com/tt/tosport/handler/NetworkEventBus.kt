/*
 * Broadcasts connectivity booleans to any collectors of networkStatusFlow through one shared flow.
 */
package com.tt.tosport.handler

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

object NetworkEventBus {
    /**
     * With no replay or buffer, values emitted while nobody collects are lost.
     */
    private val _networkStatusFlow = MutableSharedFlow<Boolean>()
    val networkStatusFlow: SharedFlow<Boolean> = _networkStatusFlow.asSharedFlow()

    suspend fun notifyNetworkChanged(isConnected: Boolean) {
        _networkStatusFlow.emit(isConnected)
    }

    fun notifyNetworkChangedBlocking(isConnected: Boolean) {
        // Returns at once; a new Dispatchers.Default coroutine does the suspending emit.
        CoroutineScope(Dispatchers.Default).launch { _networkStatusFlow.emit(isConnected) }
    }
}
